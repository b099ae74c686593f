/*
 * A lead filter of type SEARCH that holds the query as a list of words, with one fixed localized
 * label for display.
 */
package com.norrino.pros.database;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

@Instrumented
public class FullTextSearchFilter implements LeadFilter {

    public static final String SEARCH_TOKEN = "SEARCH";

    private List<String> searchTerms;

    public FullTextSearchFilter(String queryTerms) {
        setSearchTerms(queryTerms);
    }

    /**
     * The given list is stored as is, not copied, so later changes to it show through
     * getSearchTerms.
     */
    public FullTextSearchFilter(List<String> searchTerms) {
        this.searchTerms = searchTerms;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider resourceProvider) {
        return resourceProvider.getString(R.string.leads_filter_full_text);
    }

    public List<String> getSearchTerms() {
        return searchTerms;
    }

    @Override
    public FilterType getType() {
        return FilterType.SEARCH;
    }

    public void setSearchTerms(List<String> searchTerms) {
        this.searchTerms = searchTerms;
    }
    
    // Splits the query on spaces into individual search terms
    public void setSearchTerms(String queryTerms){
        // Only the space character separates terms. Tabs stay inside a term and runs of spaces
        // yield no empty terms, so "  roof   repair " gives [roof, repair]. An empty query gives
        // an empty list, and a null query throws NullPointerException.
        StringTokenizer st = new StringTokenizer(queryTerms," ", false);
        List<String> termsList = new ArrayList<>();
        while (st.hasMoreTokens()){
            termsList.add(st.nextToken());
        }
        setSearchTerms(termsList);
    }

}
