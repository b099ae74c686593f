/*
 * Drives the leads pipeline screen from one mutable LeadSearchContext that holds the current
 * filter and sort, taken from navigation arguments or built as a default. The context feeds a
 * paging flow of PipelineLead. Persistent screen state, such as the filter label, sort label and
 * empty views, goes out through uiState. One-off commands go out as PipelineAction values on
 * events. onLoad starts the session and lead-update subscriptions, registers the leads-manager
 * callback and rebuilds paging. Filter and sort changes mutate the context in place, and
 * refreshPagingData replaces pagingDataFlow and then emits FetchLeads so the UI collects the new
 * flow.
 */
package com.norrino.pros.leads.pipeline

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.apprating.RateThisAppRepository
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.CustomDateFilter
import com.norrino.pros.leads.LeadActions
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.model.LeadsUiEvent
import com.norrino.pros.leads.model.PipelineAction
import com.norrino.pros.leads.model.PipelineAction.CheckPlayServices
import com.norrino.pros.leads.model.PipelineAction.DismissLoadingMessages
import com.norrino.pros.leads.model.PipelineAction.FetchLeads
import com.norrino.pros.leads.model.PipelineAction.GetBanners
import com.norrino.pros.leads.model.PipelineAction.RefreshAdapter
import com.norrino.pros.leads.model.PipelineAction.RemoveAllBanners
import com.norrino.pros.leads.model.PipelineAction.RetryAdapterFetchCall
import com.norrino.pros.leads.model.PipelineAction.ScrollToTop
import com.norrino.pros.leads.model.PipelineAction.ShowCancelPauseLeadsFailedDialog
import com.norrino.pros.leads.model.PipelineAction.ShowFilterActivity
import com.norrino.pros.leads.model.PipelineAction.ShowLoadingMessages
import com.norrino.pros.leads.model.PipelineAction.ShowMessageLoadFailedDialog
import com.norrino.pros.leads.model.PipelineAction.ShowNoActiveLeadsView
import com.norrino.pros.leads.model.PipelineAction.ShowNoLeadsView
import com.norrino.pros.leads.model.PipelineAction.ShowSortActivity
import com.norrino.pros.leads.model.PipelineAction.StartChatActivity
import com.norrino.pros.leads.model.PipelineAction.StartLeadDetailsActivity
import com.norrino.pros.leads.model.PipelineAction.StartOpportunityLeadDetailsActivity
import com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagerFactory
import com.norrino.pros.leadsmanager.LeadsCallback
import com.norrino.pros.leadsmanager.LeadsManager
import com.norrino.pros.leadsmanager.NoOpLeadsCallback
import com.norrino.pros.network.AlRepository
import com.norrino.pros.notification.NotificationRepository
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import com.norrino.sharedcomponents.analytics.model.events.SearchBarSelect
import com.norrino.sharedcomponents.repromptreview.RatingDecision
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LeadsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val leadsManager: LeadsManager,
    private val resourceProvider: ResourceProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val pushNotificationManager: PushNotificationManager,
    private val pipelineLeadPagingSourceCreator: PipelineLeadPagerFactory,
    private val dateUtility: DateFormatter,
    private val analyticsInterface: AnalyticsInterface,
    private val updateLeadNotificationFlowManager: UpdateLeadNotificationFlowManager,
    private val alRepositoryProvider: AlRepository,
    private val notificationRepository: NotificationRepository,
    private val rateThisAppRepository: RateThisAppRepository,
    private val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider,
    private val splitRepository: SplitRepository
) : ViewModel(),
    LeadActions {

    companion object {
        private const val LEGACY_AUTH_SEGMENT_NAME = "Legacy Authentication"
        /**
         * Page size handed to the pager factory; it is separate from the pageSize of 500 stored in
         * the search context.
         */
        private const val REQUESTED_PAGE_SIZE = 30
    }

    /**
     * When true, onFilterScreenReturned rebuilds the paging flow instead of only asking the
     * adapter to refresh, and then clears the flag.
     */
    private var backFromFilter: Boolean = false
    /**
     * Set through setLeadsBannerPresentFlag and read only by trackNoLeadsShown.
     */
    private var isLeadsBannerPresent = false
    /**
     * Subscription to lead-update notification events; onLoad cancels and replaces it so repeated
     * loads keep one subscription, and onCleared cancels it.
     */
    private var job: Job? = null
    /**
     * Session-validity subscription, replaced on each onLoad; it is launched in viewModelScope, so
     * it ends when the ViewModel is cleared.
     */
    private var sessionJob: Job? = null

    private val safeArgs = LeadsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * One-shot request: onLoad resets it to false the first time it is seen, so the filter is
     * reset on only one load.
     */
    private var clearFilter = safeArgs.clearFilter
    /**
     * applySearchContext and applySortContext write into this object rather than replacing it, so
     * a context received from navigation arguments is itself changed.
     */
    private var leadSearchContext = safeArgs.leadSearchContext ?: LeadSearchContext().apply {
        pageSize = 500
        pageNum = 0
        pipelineFilter = ActiveLeadsFilter()
        sortType = SortType.NEWEST
    }

    /**
     * The split treatment is read once at construction, so a later change in treatment does not
     * affect this ViewModel instance.
     */
    private val showShowLeadDetailsRedesign = splitRepository
        .getTreatment(SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN) == SplitTreatment.OnTreatment

    fun isLeadDetailsRedesignShown() = showShowLeadDetailsRedesign

    /**
     * Stays null until a label or empty-view state is first set; each update replaces the whole
     * value rather than merging with it.
     */
    private val _uiState = MutableStateFlow<LeadsUiEvent?>(null)
    val uiState: StateFlow<LeadsUiEvent?> = _uiState

    fun getSortNameResourceId(): Int {
        return leadSearchContext.sortType?.nameResourceId ?: R.string.sort_by_newest
    }

    fun getRatingDecisionFlow(): Flow<RatingDecision> = rateThisAppRepository.getRatingDecision()

    /**
     * A cold flow, so each collector triggers a new isPushEnabledAndRegistered call and receives
     * exactly one value.
     */
    fun arePushNotificationsEnabled(): Flow<Boolean> = flow {
        val pushEnabled = notificationRepository.isPushEnabledAndRegistered()
        emit(pushEnabled)
    }

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not delivered
     * later.
     */
    private val _events = MutableSharedFlow<PipelineAction>()
    val events: SharedFlow<PipelineAction> = _events

    /**
     * Maps the leads-manager callbacks to screen events: a fetch shows the cancel-pause-failed
     * dialog, and a clear reloads the banners.
     */
    fun createLeadsManagerObserver(): LeadsCallback {
        return object : NoOpLeadsCallback() {
            override fun onLeadsFetched() {
                sendEvent(ShowCancelPauseLeadsFailedDialog)
            }
            override fun onLeadsCleared() {
                sendResetEvents()
            }
        }
    }

    /**
     * Kept as one instance so registerObserver in onLoad and unregisterObserver in onCleared
     * receive the same object.
     */
    private val leadsManagerObserver = createLeadsManagerObserver()

    /**
     * Builds a new pager from the context as it is at call time; cachedIn keeps loaded pages in
     * viewModelScope, so a collector that re-subscribes to the same flow reuses them.
     */
    fun createPagingDataFlow(): Flow<PagingData<PipelineLead>> {
        return pipelineLeadPagingSourceCreator.createPager(
            REQUESTED_PAGE_SIZE, leadSearchContext
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Reassigned by refreshPagingData, so the UI must read it again after each FetchLeads event
     * rather than keep an old reference.
     */
    var pagingDataFlow = createPagingDataFlow()

    fun onFilterChevronClick() {
        analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEADS.description,
                AnalyticsUserAction.LEADS_FILTER_CHEVRON.description)

        sendEvent(ShowFilterActivity(leadSearchContext))
    }

    fun trackLeadClicked(lead: PipelineLead){
        val properties = hashMapOf<String, Any>(
            "lead_id" to lead.leadId,
            "lead_type_id" to lead.leadTypeId,
            "first_to_respond_badge" to lead.firstResponderEligible
        )
        // matchedPros is added only when it is non-null, because the map holds non-null Any
        // values.
        lead.matchedPros?.let {
            properties["matched_pros_param"] = it
        }
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEADS.description,
            AnalyticsUserAction.LEADS_CLICKED.description,
            properties
        )
    }

    fun trackSearchClicked() {
        val screenLocation = AnalyticsScreenLocation.LEADS.description
        analyticsInterface.trackUserAction(
                screenLocation,
                AnalyticsUserAction.LEADS_SEARCH_BUTTON.description
        )
        analyticsInterface.trackComponent(
                event = SearchBarSelect(),
                entities = listOf(ComponentAttributes(componentLocation = screenLocation))
        )
    }

    fun trackNoLeadsShown() {
        // componentSubtype is null unless the paused banner flag was set by setLeadsBannerPresentFlag.
        val leadsUserPaused: String? = if (isLeadsBannerPresent)
            AnalyticsUserAction.LEADS_PAUSED_BANNER.description
        else null

        analyticsInterface.trackComponent(
                event = ComponentDisplay(),
                entities = listOf(
                        ComponentAttributes(
                                label = AnalyticsUserAction.NO_LEADS_AVAILABLE.description,
                                componentLocation = AnalyticsScreenLocation.LEADS.description,
                                componentSubtype = leadsUserPaused
                        )
                )
        )
    }

    fun trackPushBannerShown() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PUSH_NOTIFICATION_BANNER.description)
    }

    fun trackTurnOnNotificationsTapped() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEADS.description,
            AnalyticsUserAction.TURN_ON_NOTIFICATIONS_TAPPED.description
        )
    }

    fun onPullToRefresh() {
        analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEADS.description,
                AnalyticsUserAction.LEAD_PULL_TO_REFRESH.description
        )

        refreshPagingData()
    }

    /**
     * Back press unwinds one level at a time. For example, with sort OLDEST and a date filter, the
     * first back resets sort to NEWEST and returns true. The second resets the filter and returns
     * true. The third returns false, so the caller handles back itself.
     */
    fun handleBackPress(): Boolean {
        if (leadSearchContext.sortType != SortType.NEWEST) {
            leadSearchContext.sortType = SortType.NEWEST
            refreshPagingData()
            updateSortUiState()
            return true
        }

        return if (leadSearchContext.pipelineFilter.type != FilterType.ACTIVE_PIPELINE) {
            resetFilterAndReload()
            true
        } else {
            false
        }
    }

    override fun onLeadClicked(lead: PipelineLead) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEADS.description,
            AnalyticsUserAction.LEAD_VIEW_NEW_MESSAGE_PREVIEW.description
        )

        sendEvent(StartChatActivity(lead))
    }

    fun onLoad() {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.LEADS.description)
        analyticsInterface.trackPageView(AnalyticsScreenLocation.LEADS.description)

        // The reset happens before refreshPagingData below, so the rebuilt pager already uses the
        // default filter.
        if (clearFilter) {
            clearFilter = false
            resetFilterToDefault()
        }

        sessionJob?.cancel()
        // distinctUntilChanged followed by filter means the segment event is tracked on the first
        // true value and on each later change from false to true, not on repeated trues.
        sessionJob = alRepositoryProvider.observeSessionValid()
            .flowOn(dispatcherProvider.IO)
            .distinctUntilChanged()
            .filter { it }
            .onEach {
                if (spInfoManager.isLoggedIn) {
                    analyticsInterface.trackEvent(
                        AnalyticsScreenLocation.LEADS.description,
                        LEGACY_AUTH_SEGMENT_NAME
                    )
                }
            }
            .launchIn(viewModelScope)

        // Registration happens on every onLoad, while unregistration happens only in onCleared.
        leadsManager.registerObserver(leadsManagerObserver)

        refreshPagingData()

        job?.cancel()
        // Each lead-update event runs onPullToRefresh, which records the pull-to-refresh analytics
        // action and rebuilds the paging flow.
        job = updateLeadNotificationFlowManager.event
            .onEach {
                onPullToRefresh()
            }.launchIn(viewModelScope)
        // The event carries a callback. The UI performs the Play Services check and reports back,
        // and notification enabling and push re-registration happen only when the result is true.
        sendEvent(
            CheckPlayServices { isPlayServicesAvailable ->
                if (isPlayServicesAvailable) {
                    pushNotificationManager.enableMessageNotifications()
                    pushNotificationManager.refreshPushRegistration()
                }
            }
        )
    }

    override fun onLeadMenuOpened(lead: PipelineLead) {
        trackLeadClicked(lead)

        // Leads with isPPOL go to the opportunity details screen with the id converted to Int; all
        // other leads go to standard details with the id unchanged.
        if (lead.isPPOL) {
            sendEvent(StartOpportunityLeadDetailsActivity(lead.leadId.toInt()))
            return
        }

        sendEvent(StartLeadDetailsActivity(lead.leadId))
    }

    fun onFilterScreenReturned() {
        // When the user is not logged in, banners, the label and paging are all left unchanged.
        if (!spInfoManager.isLoggedIn) return
        sendResetEvents()
        _uiState.update {
            // Falls back to the all-active label when the context has no filter.
            val displayText = leadSearchContext.pipelineFilter?.getDisplayText(resourceProvider)
                ?: resourceProvider.getString(R.string.lead_filter_all_active_on_page)
            LeadsUiEvent.SetFilterLabel(displayText)
        }

        if (backFromFilter) {
            refreshPagingData()
            backFromFilter = false
        } else {
            sendEvent(RefreshAdapter)
        }
    }

    fun sendResetEvents() {
        sendEvent(RemoveAllBanners)
        sendEvent(GetBanners)
    }

    /**
     * Installs a fresh default context and then passes that same object to applySearchContext,
     * which copies the filter onto itself, scrolls to top and sets the label. It does not rebuild
     * paging; resetFilterAndReload adds that step.
     */
    fun resetFilterToDefault() {
        val defaultContext = LeadSearchContext().apply {
            pageSize = 500
            pageNum = 0
            pipelineFilter = ActiveLeadsFilter()
            sortType = SortType.NEWEST
        }
        leadSearchContext = defaultContext

        applySearchContext(defaultContext)
    }

    fun requestRefresh() {
        sendEvent(RetryAdapterFetchCall)
    }

    fun sendEvent(event: PipelineAction) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * The paging flow is not rebuilt here. The caller must call refreshPagingData, or emit an
     * event the UI treats as a reload, for the new filter to reach the list.
     */
    fun applySearchContext(leadSearchContext: LeadSearchContext) {
        /*
         * Only the pipeline filter is applied here.
         * Sort is handled separately via applySortContext().
         */
        this.leadSearchContext.pipelineFilter = leadSearchContext.pipelineFilter

        sendEvent(ScrollToTop)

        _uiState.update {
            // The label comes from the passed-in context, which holds the same filter just copied
            // into the stored one.
            val displayText = leadSearchContext.pipelineFilter?.getDisplayText(resourceProvider)
                ?: resourceProvider.getString(R.string.lead_filter_all_active_on_page)
            LeadsUiEvent.SetFilterLabel(displayText)
        }
    }

    fun applySortContext(leadSearchContext: LeadSearchContext) {
        // Only sortType is copied; the filter and paging flow stay as they are.
        this.leadSearchContext.sortType = leadSearchContext.sortType

        updateSortUiState()

        sendEvent(ScrollToTop)
    }

    override fun onRefresh() {
        sendEvent(ShowMessageLoadFailedDialog)
    }

    fun onSortChevronClick() {
        analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.LEADS.description,
                AnalyticsUserAction.LEADS_SORT_BY_CHEVRON.description
        )
        sendEvent(ShowSortActivity(leadSearchContext))
    }

    fun requestPushPermission() {
        pushNotificationManager.refreshPushRegistration()
    }

    override fun onCleared() {
        super.onCleared()

        // Uses the same observer instance that onLoad registered.
        leadsManager.unregisterObserver(leadsManagerObserver)
        job?.cancel()
        job = null
    }

    fun trackResumeTapped() {
        val screenLocation = AnalyticsScreenLocation.LEADS.description

        analyticsInterface.trackUserAction(
                screenLocation,
                AnalyticsScreenLocation.UNPAUSE_LEADS.description
        )

        // The tap is tagged as coming from the empty view when the manager reports zero leads in
        // total, and from the lead list otherwise.
        val compLocation = if (leadDetailsManager.totalLeadsCount == 0) {
            AnalyticsUserAction.NO_LEADS_AVAILABLE.description
        } else {
            AnalyticsUserAction.LEAD_LIST.description
        }

        analyticsInterface.trackComponentTap(
                description = AnalyticsUserAction.TAP_TO_RESUME_NOW_TAPPED.description,
                entities = listOf(
                        ComponentAttributes(
                                label = compLocation,
                                componentLocation = screenLocation,
                                componentSubtype = AnalyticsUserAction.LEADS_PAUSED_BANNER.description
                        )
                )
        )

        // Resuming triggers a background fetch; the leads-manager callback then reacts to its
        // result through onLeadsFetched.
        leadsManager.runBackgroundFetch()
    }

    fun resetFilterAndReload() {
        resetFilterToDefault()
        refreshPagingData()
    }

    override fun showLoading() {
        sendEvent(ShowLoadingMessages)
    }

    override fun hideLoading() {
        sendEvent(DismissLoadingMessages)
    }

    /**
     * The flow is replaced before FetchLeads is emitted, so a collector that reacts to the event
     * reads the new flow.
     */
    private fun refreshPagingData() {
        pagingDataFlow = createPagingDataFlow()
        sendEvent(FetchLeads)
    }

    fun updateFilterUiState() {
        // For the active filter, the empty views are chosen from the manager counts. For example,
        // 5 leads with 0 active sends ShowNoActiveLeadsView, and 0 leads sends ShowNoLeadsView. If
        // both counts are nonzero, nothing is sent.
        when (leadSearchContext.pipelineFilter?.type) {
            FilterType.ACTIVE_PIPELINE -> {
                val totalLeads = leadDetailsManager.totalLeadsCount
                val totalActive = leadDetailsManager.totalActiveLeadsCount

                if (totalLeads == 0) sendEvent(ShowNoLeadsView)
                else if (totalActive == 0) sendEvent(ShowNoActiveLeadsView)
            }

            FilterType.DATE_CUSTOM -> {
                // The custom-date empty view is set only when the filter is a CustomDateFilter
                // with both dates present; otherwise uiState is left unchanged.
                val filter = leadSearchContext.pipelineFilter as? CustomDateFilter
                if (filter?.fromDate != null && filter.toDate != null) {
                    val startDate = dateUtility.formatSystemDate(filter.fromDate.time)
                    val endDate = dateUtility.formatSystemDate(filter.toDate.time)
                    _uiState.value = LeadsUiEvent.ShowEmptyViewForCustomDateRange(startDate, endDate)
                }
            }

            else -> _uiState.value = LeadsUiEvent.ShowEmptyViewBasedOn(leadSearchContext)
        }
    }

    fun updateSortUiState() {
        _uiState.update {
            // Falls back to the newest-sort label when no sort type is set, matching
            // getSortNameResourceId.
            val nameId = leadSearchContext.sortType?.nameResourceId
                ?: R.string.sort_by_newest
            LeadsUiEvent.SetSortLabel(nameId)
        }
    }

    fun setLeadsBannerPresentFlag(bannerPresent: Boolean) {
        // Tracking code only reads this flag later, so the banner's presence must be reported
        // before trackNoLeadsShown for the paused subtype to be included.
        isLeadsBannerPresent = bannerPresent
    }
}
