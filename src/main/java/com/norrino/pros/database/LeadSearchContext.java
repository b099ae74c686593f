/*
 * Holds the search state for the leads list: a map of extra filters keyed by FilterType, one
 * pipeline filter, a sort order and a page window. A free-text search is not stored in the map but
 * replaces the pipeline filter. getFilteredByText reads both to choose one summary label.
 */
package com.norrino.pros.database;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the filtering, sorting and paging options for a lead search.
 */
@Instrumented
public class LeadSearchContext implements Serializable {

    /**
     * Created lazily by getLeadFilterMap. Insertion order is kept and each FilterType holds at
     * most one filter, so adding a second filter of a type replaces the first.
     */
    private Map<FilterType, LeadFilter> mLeadFilters;
    
    /**
     * Pages start at 1 by default, with 500 leads per page. The setters accept any value without
     * checks.
     */
    private int pageNum = 1;
    private int pageSize = 500;

    private SortType mSortType = SortType.NEWEST;

    /**
     * Defaults to active leads. It becomes null after removePipelineFilter or an empty search, and
     * a FullTextSearchFilter after a non-empty search.
     */
    private LeadFilter mPipelineFilter = new ActiveLeadsFilter();

    private Map<FilterType, LeadFilter> getLeadFilterMap() {
        if (mLeadFilters == null) {
            mLeadFilters = new LinkedHashMap<>();
        }
        return mLeadFilters;
    }

    public void addLeadFilter(LeadFilter leadFilter){
        getLeadFilterMap().put(leadFilter.getType(), leadFilter);
    }

    public LeadFilter getFilterOfType(FilterType type) {
        return getLeadFilterMap().get(type);
    }

    public String getFilteredByText(@NonNull ResourceProvider resourceProvider) {
        // Label priority runs as follows. With no map filters, it uses the pipeline label, or the
        // all-leads label if there is none. With a text search, it uses the search label even when
        // map filters exist. With one map filter it uses that filter's label, and with two or more
        // the custom-filter label. For example, a search for "roof" plus one other filter shows
        // the search label.
        if (getLeadFilterMap().isEmpty()) {
            if (getPipelineFilter() != null) {
                return getPipelineFilter().getDisplayText(resourceProvider);
            } else {
                return resourceProvider.getString(R.string.leads_filter_all_leads);
            }
        } else if (isTextSearch()) {
            return getPipelineFilter().getDisplayText(resourceProvider);
        } else if (getLeadFilterMap().size() == 1) {
            // With exactly one entry, the loop returns on its first pass.
            for (LeadFilter leadFilter : getLeadFilters()) {
                return leadFilter.getDisplayText(resourceProvider);
            }
            return resourceProvider.getString(R.string.leads_filter_all_leads);
        } else {
            return resourceProvider.getString(R.string.leads_filter_custom_filter);
        }
    }

    public Collection<LeadFilter> getLeadFilters() {
        return getLeadFilterMap().values();
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public LeadFilter getPipelineFilter() {
        return mPipelineFilter;
    }

    public SortType getSortType() {
        return mSortType;
    }

    public boolean hasFilterOfType(FilterType type) {
        return getLeadFilterMap().containsKey(type);
    }

    public boolean isTextSearch() {
        return getPipelineFilter() != null && getPipelineFilter().getType() == FilterType.SEARCH;
    }

    public void removeLeadFilter(LeadFilter leadFilter){
        // Removal is by type, so this drops whatever filter of that type is stored, even a
        // different instance.
        getLeadFilterMap().remove(leadFilter.getType());
    }

    public void removePipelineFilter() {
        setPipelineFilter(null);
    }

    public void setLeadFilters(List<LeadFilter> leadFilters) {
        // Replaces all map filters, and null clears them. If the list holds two filters of one
        // type, the later one wins.
        getLeadFilterMap().clear();
        if (leadFilters != null) {
            for (LeadFilter leadFilter : leadFilters) {
                getLeadFilterMap().put(leadFilter.getType(), leadFilter);
            }
        }
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPipelineFilter(LeadFilter pipelineFilter) {
        mPipelineFilter = pipelineFilter;
    }

    public void setSearchTerms(String searchTerms) {
        if (TextUtils.isEmpty(searchTerms)) {
            removePipelineFilter();
        } else {
            setPipelineFilter(new FullTextSearchFilter(searchTerms));
        }
    }

    public void setSortType(SortType sortType) {
        // A null sort falls back to NEWEST, so getSortType never returns null.
        if (sortType == null) {
            sortType = SortType.NEWEST;
        }
        mSortType = sortType;
    }

    @VisibleForTesting
    public LeadSearchContext(String searchTerms) {
        setSearchTerms(searchTerms);
    }

    public LeadSearchContext(){ }

    public void removeLeadFilter(FilterType leadFilterType) {
        getLeadFilterMap().remove(leadFilterType);
    }

}
