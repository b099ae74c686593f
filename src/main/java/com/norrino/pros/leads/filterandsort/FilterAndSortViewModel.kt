/*
 * Backs a leads screen that shows either a sort list or a filter list, chosen once from the
 * navigation argument isSortIntent. constructItems fills the source flow with adapter rows; the
 * current LeadSearchContext passed in the arguments decides which row is marked selected. Each row
 * carries a click callback that routes to onSortSelect, onFilterSelect or onCustomDateRangeClick.
 * Those handlers log analytics and emit one-shot events on the event flow through postEvent. A
 * chosen sort or filter is returned as a fresh LeadSearchContext, built by buildSortContext or
 * buildFilterContext, inside NavigateBackWithResult.
 */
package com.norrino.pros.leads.filterandsort

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.LeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllMessageLeadFilterCCP
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllStatusesFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ConnectedFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.CustomDateFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.DaysAgoFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.JobStatusesLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewLeadsFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewMessageLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.StatusesLeadFilter
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model; resourceProvider resolves row labels and dateUtility formats the
 * custom date range subtitle.
 */
@HiltViewModel
@Instrumented
class FilterAndSortViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        private val analyticsInterface: AnalyticsInterface,
        private val dateUtility: DateFormatter,
        private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Navigation arguments read from the saved state; only isSortIntent and leadSearchContext are
     * used.
     */
    private val safeArgs = FilterAndSortFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Empty until constructItems runs; each build replaces the whole list rather than merging.
     */
    private val _source = MutableStateFlow<List<FilterSortAdapterItem>>(listOf())
    val source = _source.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped rather than delivered later.
     */
    private val _event = MutableSharedFlow<FilterAndSortEvent>()
    val event = _event.asSharedFlow()

    /**
     * Read once on first use; every later sort-or-filter branch in this class sees the same value.
     */
    private val isSortView by lazy { safeArgs.isSortIntent }

    /**
     * When no context was passed, a default LeadSearchContext stands in, and its pipelineFilter
     * and sortType decide which row shows as selected.
     */
    private val leadContext: LeadSearchContext by lazy {
        safeArgs.leadSearchContext ?: LeadSearchContext()
    }

    /**
     * Builds one row per filterTypes entry. Header rows get their label as both title and name,
     * and other rows get an empty title. A row is selected when the incoming filter's type equals
     * its FilterType. Only the DATE_CUSTOM row, and only while it is the active filter, gets a
     * subtitle from formatCustomDateRange. Each row's action carries its FilterType together with
     * the incoming pipelineFilter.
     */
    private fun constructFilterItems() {
        val items = filterTypes().map {
            FilterSortAdapterItem(
                    if(it.isHeader) resourceProvider.getString(it.nameResourceIdInList) else "",
                    it.isHeader,
                    resourceProvider.getString(it.nameResourceIdInList),
                    if(leadContext.pipelineFilter.type == it && it == FilterType.DATE_CUSTOM) formatCustomDateRange(
                            leadContext.pipelineFilter) else "",
                    it.isUseFullBleedDivider,
                    leadContext.pipelineFilter.type == it,
                    FilterSortAction.Filter(it, leadContext.pipelineFilter)
            ) { action ->
                if(action is FilterSortAction.Filter) {
                    // Custom dates need a second screen to pick the range, so this row navigates
                    // instead of returning a result.
                    if (action.filterType == FilterType.DATE_CUSTOM) {
                        onCustomDateRangeClick()
                    } else {
                        // Every other type, including a header type if its callback is invoked,
                        // goes to onFilterSelect; a header falls to the else branch of
                        // buildFilterContext and yields ActiveLeadsFilter.
                        onFilterSelect(action.filterType)
                    }
                }
            }
        }
        // Replaces the current list, so switching between sort and filter modes leaves no stale
        // rows.
        _source.update { items }
    }

    /**
     * Sort rows have no headers, subtitles or full-bleed dividers; a row is selected when its
     * SortType equals the incoming context's sortType. The click reference passes the row's own
     * Sort action to onSortSelect.
     */
    private fun constructSortItems() {
        val items = sortTypes().map {
            FilterSortAdapterItem(
                    "",
                    false,
                    resourceProvider.getString(it.nameResourceId),
                    "",
                    false,
                    leadContext.sortType == it,
                    FilterSortAction.Sort(it),
                    click = ::onSortSelect
            )
        }
        // Same whole-list replacement as the filter build.
        _source.update { items }
    }

    /**
     * Display order of the filter rows; each header entry sits directly above the group it titles.
     */
    private fun filterTypes(): List<FilterType> {
        return listOf(
                FilterType.ACTIVE_PIPELINE,
                FilterType.NEW,
                FilterType.NEW_MSG,
                FilterType.ALL_MSG,
                FilterType.BY_DATE_HEADER,
                FilterType.DATE_LAST_7,
                FilterType.DATE_LAST_30,
                FilterType.DATE_LAST_60,
                FilterType.DATE_CUSTOM,
                FilterType.BY_STATUS_HEADER,
                FilterType.STATUS_NONE,
                FilterType.STATUS_CONNECTED,
                FilterType.STATUS_INITIAL,
                FilterType.STATUS_CONTACT,
                FilterType.STATUS_SELLING,
                FilterType.STATUS_IN_PROGRESS,
                FilterType.STATUS_CLOSED_WON,
                FilterType.STATUS_CLOSED_LOST
        )
    }

    /**
     * Only these two sorts appear on screen, with NEWEST first.
     */
    private fun sortTypes(): List<SortType> {
        return listOf(
                SortType.NEWEST,
                SortType.OLDEST
        )
    }

    /**
     * Returns an empty string for any filter that is not a CustomDateFilter. For a custom filter
     * it joins the two formatted dates with " to ", giving "<formatted from> to <formatted to>".
     */
    @VisibleForTesting
    fun formatCustomDateRange(leadFilter: LeadFilter): String {
        // buildString starts empty, so the non-custom case falls through without appending
        // anything.
        return buildString {
            if (leadFilter is CustomDateFilter) {
                // Formatting uses the .time value of each end of the range, passed to the injected
                // DateFormatter.
                append(dateUtility.formatDate(leadFilter.fromDate.time))
                append(" to ")
                append(dateUtility.formatDate(leadFilter.toDate.time))
            }
        }
    }

    /**
     * Logs the cancel action under the sort or filter screen location, then closes the screen with
     * no result.
     */
    fun onCancelClick() {
        if(isSortView) {
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEADS_SORT.description,
                AnalyticsScreenLocation.LEADS_SORT_OR_FILTER_CANCEL.description
            )
        } else {
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEADS_FILTER.description,
                AnalyticsScreenLocation.LEADS_SORT_OR_FILTER_CANCEL.description
            )
        }

        // Finish carries no context, so the caller's current search stays unchanged.
        postEvent(FilterAndSortEvent.Finish)
    }

    /**
     * Public only for tests; in production it is reached through the click reference set in
     * constructSortItems.
     */
    @VisibleForTesting
    fun onSortSelect(type: FilterSortAction) {
        // Only a sort row posts a result; any other action leaves the screen open.
        if (type is FilterSortAction.Sort) {
            // A Sort action with a null sortType posts nothing. Otherwise buildSortContext logs
            // the choice and the resulting context goes back as the result.
            type.sortType?.let { postEvent(FilterAndSortEvent.NavigateBackWithResult(buildSortContext(it))) }
        }
    }

    /**
     * Logs the custom-range tap and asks the UI to open the date picker. No search context is
     * built or returned here.
     */
    @VisibleForTesting
    fun onCustomDateRangeClick() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEADS_FILTER.description,
            AnalyticsUserAction.LEADS_FILTER_CUSTOM_DATE_RANGE_ITEM.description
        )
        postEvent(FilterAndSortEvent.NavigateToCustomDateFilter)
    }

    /**
     * For NEW_MSG and ALL_MSG this logs an action here, and buildFilterContext logs a second,
     * item-level action for the same tap. Other types log only inside buildFilterContext.
     */
    @VisibleForTesting
    fun onFilterSelect(filterType: FilterType) {
        when (filterType) {
            FilterType.NEW_MSG -> analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEADS_FILTER.description,
                AnalyticsUserAction.LEADS_FILTER_NEW_MESSAGE.description
            )
            FilterType.ALL_MSG -> analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEADS_FILTER.description,
                AnalyticsUserAction.LEADS_FILTER_ALL_MESSAGES.description
            )
            else -> { /**do nothing**/ }
        }

        // Builds the context, including its analytics, and posts it as the screen's result in one
        // step.
        postEvent(FilterAndSortEvent.NavigateBackWithResult(buildFilterContext(filterType)))
    }

    /**
     * Reports the sort or filter screen name, matching the mode fixed by isSortView.
     */
    fun onScreenShown() {
        val screenName = if (isSortView) AnalyticsScreenLocation.LEADS_SORT.description
                        else AnalyticsScreenLocation.LEADS_FILTER.description
        analyticsInterface.trackScreen(screenName)
    }


    /**
     * Emits on viewModelScope because emit is a suspending call. With no active collector, the
     * event is lost, as noted on _event.
     */
    fun postEvent(event: FilterAndSortEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Builds a fresh context rather than editing leadContext. Paging restarts at page 0 with 500
     * per page, and sortType is reset to NEWEST, so picking a filter discards any earlier sort
     * choice. Each matched type logs its own item action before its filter object is returned.
     */
    fun buildFilterContext(filterType: FilterType): LeadSearchContext {
        val filterLeadSearchContext = LeadSearchContext()
        filterLeadSearchContext.pageSize = 500
        filterLeadSearchContext.pageNum = 0
        // Default value only; the when expression below always overwrites it.
        filterLeadSearchContext.pipelineFilter = ActiveLeadsFilter()
        filterLeadSearchContext.sortType = SortType.NEWEST


        // Maps the chosen FilterType to the filter object the search uses; for example,
        // DATE_LAST_30 logs its item action and yields DaysAgoFilter(30).
        filterLeadSearchContext.pipelineFilter = when (filterType) {
            FilterType.NEW_MSG -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_NEW_MESSAGES_ITEM.description
                )
                NewMessageLeadFilter()
            }
            FilterType.ALL_MSG -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_ALL_MESSAGES_ITEM.description
                )
                AllMessageLeadFilterCCP()
            }
            FilterType.ACTIVE_PIPELINE -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_ALL_ACTIVE_ITEM.description
                )
                ActiveLeadsFilter()
            }
            FilterType.NEW -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_NEW_ITEM.description
                )
                NewLeadsFilter()
            }
            FilterType.STATUS_CONNECTED -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_CONNECTED_ITEM.description
                )
                ConnectedFilter()
            }
            FilterType.DATE_LAST_7 -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_LAST_7_DAYS_ITEM.description
                )
                // The argument is the day count matching the row's label, here 7.
                DaysAgoFilter(7)
            }
            FilterType.DATE_LAST_30 -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_LAST_30_DAYS_ITEM.description
                )
                DaysAgoFilter(30)
            }
            FilterType.DATE_LAST_60 -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_LAST_60_DAYS_ITEM.description
                )
                DaysAgoFilter(60)
            }
            FilterType.STATUS_NONE -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_NOT_SET_ITEM.description
                )
                // STATUS_NONE maps to the unassigned status filter rather than to no filter.
                StatusesLeadFilter(LeadStatusFilter.UNASSIGNED)
            }
            FilterType.STATUS_INITIAL -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_INITIAL_ITEM.description
                )
                StatusesLeadFilter(LeadStatusFilter.INITIAL)
            }
            FilterType.STATUS_CONTACT -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_CONTACT_ITEM.description
                )
                StatusesLeadFilter(LeadStatusFilter.CONTACT)
            }
            FilterType.STATUS_SELLING -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_SELLING_ITEM.description
                )
                StatusesLeadFilter(LeadStatusFilter.SELLING)
            }
            FilterType.STATUS_IN_PROGRESS -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_FILTER.description,
                    AnalyticsUserAction.LEADS_FILTER_IN_PROGRESS_ITEM.description
                )
                StatusesLeadFilter(LeadStatusFilter.IN_PROGRESS)
            }
            FilterType.STATUS_ESTIMATE_SENT -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_ESTIMATE_SENT.description
                )
                StatusesLeadFilter(LeadStatusFilter.ESTIMATE_SENT)
            }
            FilterType.STATUS_INVOICE_SENT -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_INVOICE_SENT.description
                )
                StatusesLeadFilter(LeadStatusFilter.INVOICE_SENT)
            }
            FilterType.STATUS_PAYMENT_RECEIVED -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_PAYMENT_RECEIVED.description
                )
                StatusesLeadFilter(LeadStatusFilter.PAYMENT_RECEIVED)
            }
            FilterType.STATUS_CLOSED_WON -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_CLOSED_JOB_ITEM.description
                )
                // Closed-won and closed-lost map to two distinct closed status constants, passed
                // through as they stand.
                StatusesLeadFilter(LeadStatusFilter.CLOSED_901)
            }
            FilterType.STATUS_CLOSED_LOST -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_CLOSED_JOB_NOT_WON_ITEM.description
                )
                StatusesLeadFilter(LeadStatusFilter.CLOSED_902)
            }
            FilterType.STATUS_ALL_STATUSES -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_ALL_STATUSES.description
                )
                AllStatusesFilter()
            }
            FilterType.STATUS_IN_PROGRESS_ACCEPTED -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_IN_PROGRESS_ACCEPTED.description
                )
                // Names the FilterType directly, which here equals filterType; the branches below
                // pass filterType for the same purpose.
                JobStatusesLeadFilter(FilterType.STATUS_IN_PROGRESS_ACCEPTED, LeadStatusFilter.IN_PROGRESS)
            }
            FilterType.STATUS_IN_PROGRESS_INVOICE -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_IN_PROGRESS_INVOICE.description
                )
                // Pairs the job filter type with the invoice-sent status.
                JobStatusesLeadFilter(filterType, LeadStatusFilter.INVOICE_SENT)
            }
            FilterType.STATUS_CLOSED_PAYMENT -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_CLOSED_PAYMENT.description
                )
                JobStatusesLeadFilter(filterType, LeadStatusFilter.PAYMENT_RECEIVED)
            }
            FilterType.STATUS_CLOSED_CANCELED -> {
                analyticsInterface.trackUserAction(
                        AnalyticsScreenLocation.LEADS_FILTER.description,
                        AnalyticsUserAction.LEADS_FILTER_CLOSED_CANCELLED.description
                )
                // Pairs the closed-canceled type with its own closed status constant.
                JobStatusesLeadFilter(filterType, LeadStatusFilter.CLOSED_905)
            }

            else -> ActiveLeadsFilter()
        }

        // Returns the context with the chosen filter, page 0, page size 500 and sort NEWEST.
        return filterLeadSearchContext
    }

    /**
     * Builds a fresh context like buildFilterContext, but it keeps the chosen sort and resets the
     * filter to ActiveLeadsFilter, so picking a sort discards any earlier filter. For example,
     * OLDEST logs its item action and returns page 0, size 500, active leads, sorted oldest first.
     */
    fun buildSortContext(selectedSortType: SortType): LeadSearchContext {
        val sortLeadSearchContext = LeadSearchContext()
        sortLeadSearchContext.pageSize = 500
        sortLeadSearchContext.pageNum = 0
        sortLeadSearchContext.pipelineFilter = ActiveLeadsFilter()
        sortLeadSearchContext.sortType = selectedSortType

        // The branches return the same context and differ only in the logged event; the sorts this
        // screen does not offer log none.
        return when (selectedSortType) {
            // Logs the newest-first choice under the sort screen location.
            SortType.NEWEST -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_SORT.description,
                    AnalyticsUserAction.LEADS_SORT_NEWEST_ITEM.description
                )
                sortLeadSearchContext
            }
            // Logs the oldest-first choice; the returned context is the same object as in the
            // other branches.
            SortType.OLDEST -> {
                analyticsInterface.trackUserAction(
                    AnalyticsScreenLocation.LEADS_SORT.description,
                    AnalyticsUserAction.LEADS_SORT_OLDEST_ITEM.description
                )
                sortLeadSearchContext
            }
            else -> sortLeadSearchContext
        }
    }

    /**
     * Entry point for the UI to fill source. isSortView picks the builder, and the result is
     * written to source in either mode.
     */
    fun constructItems() {
        if(isSortView) {
            constructSortItems()
        } else {
            constructFilterItems()
        }
    }
}
