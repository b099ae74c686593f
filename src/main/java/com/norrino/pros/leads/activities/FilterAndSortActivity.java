/*
 * Shows either a sort list or a filter list for leads in one RecyclerView, chosen by the SORT_VIEW
 * and IS_LEAD extras that createIntent packs. The incoming LeadSearchContext, or a default one,
 * supplies the current sort type or pipeline filter to the adapter. The adapter forwards to a sort
 * or filter presenter, which reports back through the FilterView and SortView callbacks. Those
 * callbacks finish with RESULT_OK, optionally returning a LeadSearchContext under
 * FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA. The custom date option starts CustomDateFilterActivity and
 * forwards its returned context the same way.
 */
package com.norrino.pros.leads.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.library.logging.EventLogger;
import com.norrino.pros.R;
import com.norrino.pros.activities.ProsBaseActivity;
import com.norrino.pros.database.LeadSearchContext;
import com.norrino.pros.database.SortType;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter;
import com.norrino.pros.leads.filterandsort.adapter.FilterRecyclerViewAdapter;
import com.norrino.pros.leads.filterandsort.adapter.SortRecyclerViewAdapter;
import com.norrino.pros.leads.view.FilterView;
import com.norrino.pros.leads.view.SortView;
import com.norrino.pros.leads.view.factory.LeadsPresenterFactory;
import com.norrino.pros.leads.view.presenter.FilterViewPresenter;
import com.norrino.pros.leads.view.presenter.SortViewPresenter;
import com.norrino.pros.managerfactory.ManagerFactory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FilterAndSortActivity extends ProsBaseActivity implements FilterView, SortView {

    /**
     * The extra key for IS_LEAD is the string ACTIVITY_TYPE, so both senders and readers must go
     * through the constant.
     */
    public static final String IS_LEAD = "ACTIVITY_TYPE";
    public static final String SORT_VIEW = "SORT_VIEW";
    /**
     * One key is shared by the launching intent, both kinds of result intent here, and
     * CustomDateFilterActivity's result.
     */
    public static final String FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA = "FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA";

    /**
     * Matches the custom date activity's result in onActivityResult.
     */
    private static final int CUSTOM_DATE_FILTER_REQUEST = 2;

    /**
     * Resolved once when the class is initialized, so ManagerFactory must be usable before this
     * class is first touched.
     */
    private static final EventLogger eventLogger = ManagerFactory.getInstance().getEventLogger();

    /**
     * Defaults to false, so an intent without SORT_VIEW shows the filter list.
     */
    private boolean loadSortView = false;

    // If the intent is coming from lead tab we use this
    private boolean isLead = false;

    RecyclerView filterRV;

    /**
     * At most one of the two presenters is created in onCreate, and neither is created when isLead
     * is false; onBackPressed treats a null filter presenter as the sort screen.
     */
    FilterViewPresenter filterViewPresenter;

    SortViewPresenter sortViewPresenter;

    /**
     * Packs the extras that onCreate reads; a null searchContext makes onCreate fall back to its
     * default context.
     */
    public static Intent createIntent(final Context packageContext, final boolean isLead, final boolean isSort, final LeadSearchContext searchContext) {
        Intent filterSortActivity = new Intent(packageContext, FilterAndSortActivity.class);
        filterSortActivity.putExtra(SORT_VIEW, isSort);
        filterSortActivity.putExtra(IS_LEAD, isLead);
        filterSortActivity.putExtra(FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA, searchContext);
        return filterSortActivity;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_pipeline_filter_leads;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadSortView = getIntent().getBooleanExtra(SORT_VIEW, false);
        isLead = getIntent().getBooleanExtra(IS_LEAD, false);

        // putExtra always creates the extras bundle, so getExtras() is non-null for intents built
        // by createIntent.
        LeadSearchContext leadSearchContext = (LeadSearchContext) getIntent().getExtras().get(FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA);

        // The default is the first page of 500, the active-pipeline filter and newest first; of
        // these, only the sort type or the pipeline filter is used here, to initialise the
        // adapter.
        if (leadSearchContext == null) {
            leadSearchContext = new LeadSearchContext();
            leadSearchContext.setPageSize(500);
            leadSearchContext.setPageNum(0);
            leadSearchContext.setPipelineFilter(new ActiveLeadsFilter());
            leadSearchContext.setSortType(SortType.NEWEST);
        }

        if (!loadSortView) {
            ManagerFactory.getInstance().getEventLogger().onPageView("Lead Pipeline Filter");
        } else {
            ManagerFactory.getInstance().getEventLogger().onPageView("Lead Pipeline Sort");
        }

        filterRV = findViewById(R.id.filter_rv);
        filterRV.setLayoutManager(new LinearLayoutManager(this));
        // When isLead is false no adapter is set, so the list stays empty.
        if (isLead) {
            if (loadSortView) {
                sortViewPresenter = LeadsPresenterFactory.Companion.getInstance().createSortViewPresenter(this, ManagerFactory.getInstance().getSegmentAnalyticsLogger());
                // The presenter is created and started before the adapter, which receives it along
                // with the four lead sort types and the current sort type.
                sortViewPresenter.onViewCreated();
                SortRecyclerViewAdapter adapter = new SortRecyclerViewAdapter(createLeadSortTypes(), leadSearchContext.getSortType(), sortViewPresenter);
                this.filterRV.setAdapter(adapter);
            } else {
                filterViewPresenter = LeadsPresenterFactory.Companion.getInstance().createFilterViewPresenter(this, ManagerFactory.getInstance().getEventLogger(), ManagerFactory.getInstance().getSegmentAnalyticsLogger());
                filterViewPresenter.onViewCreated();
                // The adapter receives the filter list, the presenter and the current pipeline
                // filter.
                FilterRecyclerViewAdapter adapter = new FilterRecyclerViewAdapter(createLeadFilterList(), filterViewPresenter, leadSearchContext.getPipelineFilter());
                this.filterRV.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.in_left, R.anim.out_right);
        // A null filter presenter is logged as a sort cancel, which also covers the case where
        // isLead was false and no presenter was created.
        if (filterViewPresenter == null) {
            eventLogger.event("Job Center Sort: Cancel");
        } else {
            eventLogger.event("Job Center Filter: Cancel");
        }
        super.onBackPressed();
    }

    private List<SortType> createLeadSortTypes() {
        List<SortType> list = new ArrayList<>();
        list.add(SortType.NEWEST);
        list.add(SortType.OLDEST);
        list.add(SortType.NAME_ASC);
        list.add(SortType.NAME_DESC);
        return list;
    }

    private List<SortType> createJobSortTypes() {
        List<SortType> list = new ArrayList<>();
        list.add(SortType.NEWEST);
        list.add(SortType.OLDEST);
        list.add(SortType.PROJECT_SIZE_HIGHEST);
        list.add(SortType.PROJECT_SIZE_LOWEST);
        return list;
    }

    /**
     * The eighteen entries are handed to the adapter in this order, with the two header types
     * placed before the date group and the status group.
     */
    private List<FilterType> createLeadFilterList() {
        List<FilterType> list = new ArrayList<>();
        list.add(FilterType.ACTIVE_PIPELINE);
        list.add(FilterType.NEW);
        list.add(FilterType.UNCONTACTED);
        list.add(FilterType.NEW_MSG);
        list.add(FilterType.ALL_MSG);
        list.add(FilterType.BY_DATE_HEADER);
        list.add(FilterType.DATE_LAST_7);
        list.add(FilterType.DATE_LAST_30);
        list.add(FilterType.DATE_LAST_60);
        list.add(FilterType.DATE_CUSTOM);
        list.add(FilterType.BY_STATUS_HEADER);
        list.add(FilterType.STATUS_NONE);
        list.add(FilterType.STATUS_INITIAL);
        list.add(FilterType.STATUS_CONTACT);
        list.add(FilterType.STATUS_SELLING);
        list.add(FilterType.STATUS_IN_PROGRESS);
        list.add(FilterType.STATUS_CLOSED_WON);
        list.add(FilterType.STATUS_CLOSED_LOST);

        return list;
    }

    @Override
    public void userClickedFilter() {
        // Finishes with RESULT_OK and no data intent; the Timber call is debug logging only.
        Timber.d("Search context set");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void userClickedFilter(final LeadSearchContext leadSearchContext) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA, leadSearchContext);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void userClickedCustomDateFilter() {
        // Starts the date picker screen without passing the current context; its result comes back
        // in onActivityResult.
        Intent intent = new Intent(this, CustomDateFilterActivity.class);
        startActivityForResult(intent, CUSTOM_DATE_FILTER_REQUEST);
    }

    @Override
    public void userClickedSort() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void userClickedSort(final LeadSearchContext leadSearchContext) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA, leadSearchContext);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a successful custom date result, the returned context is copied into a new result
        // intent and this activity finishes too, so the choice goes straight back to this screen's
        // caller. Any other request code or a cancelled result goes to the base class, and this
        // screen stays open.
        if (requestCode == CUSTOM_DATE_FILTER_REQUEST && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA, (LeadSearchContext) data.getExtras().get(FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA));
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
