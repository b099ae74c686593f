/*
 * Drives home's new-leads section. refresh loads one page of uncontacted pipeline leads on the IO
 * dispatcher, sorts it newest first and publishes it with the filtered total in sections, while
 * events carries Loading, then OnLeadsLoaded and Idle, or Collapse on failure. The tap handlers
 * log an analytics event before they emit the matching navigation state on the same events flow.
 * sections keeps the last loaded section for new collectors, while events has no replay, so only
 * current collectors get each state.
 */
package com.norrino.pros.home.newleads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.enrollment.online.EnrollmentEligibility
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The home screen's new-leads section: the newest uncontacted leads, the count behind "view all",
 * and where a tap on either goes.
 */
@HiltViewModel
class HomeNewLeadsViewModel @Inject constructor(
    private val leadDetailsManager: LeadDetailsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val onlineEnrollManager: EnrollmentEligibility,
    private val analyticsInterface: AnalyticsInterface,
    private val splitRepository: SplitRepository
) : ViewModel() {

    /**
     * Replay is 0, so a state emitted with no collector is lost. The extra buffer of 8 lets the
     * click handlers' tryEmit finish without suspending while collectors catch up.
     */
    private val mutableEvents = MutableSharedFlow<NewLeadsState>(extraBufferCapacity = 8)
    val events: SharedFlow<NewLeadsState> = mutableEvents.asSharedFlow()

    /**
     * Holds the last good section; a failed refresh only clears isLoading and keeps the leads
     * already shown.
     */
    private val mutableSections = MutableStateFlow(NewLeadsSection())
    val sections: StateFlow<NewLeadsSection> = mutableSections.asStateFlow()

    fun refresh() {
        // Each call starts a new coroutine in viewModelScope, so overlapping refreshes can each
        // write sections, and the last one to finish wins.
        viewModelScope.launch {
            mutableEvents.emit(NewLeadsState.Loading)
            try {
                // The Rx single is awaited on the IO dispatcher: page 0 of size
                // NEW_LEADS_PAGE_SIZE, filtered to NEW_LEAD_STATUSES.
                val page = withContext(dispatcherProvider.io) {
                    leadDetailsManager.getUncontactedPipelineLeads(0, NEW_LEADS_PAGE_SIZE, NEW_LEAD_STATUSES).await()
                }
                // Newest first; the total can be larger than the leads shown.
                val leads = page.leadList.sortedByDescending { it.leadCreateDateTime }
                // Example: leads created at 12:00, 09:00 and 10:00 become 12:00, 10:00, 09:00, and
                // a filteredLeadCount of 23 is the view-all count even though at most five leads
                // are listed.
                mutableSections.value = NewLeadsSection(
                    isLoading = false,
                    isOnlineEnrolledPro = onlineEnrollManager.isOnlineEnrollmentAllowed(),
                    leads = leads,
                    leadCount = page.filteredLeadCount
                )
                // OnLeadsLoaded comes before Idle; Idle's flag is false for an empty page, so the
                // list can be hidden while the count stays.
                mutableEvents.emit(NewLeadsState.OnLeadsLoaded)
                mutableEvents.emit(NewLeadsState.Idle(showNewLeadsList = leads.isNotEmpty()))
            } catch (e: Exception) {
                // Any exception from the load lands here; it is logged, the section stops loading
                // and Collapse is emitted.
                Timber.e(e)
                mutableSections.value = mutableSections.value.copy(isLoading = false)
                mutableEvents.emit(NewLeadsState.Collapse)
            }
        }
    }

    /**
     * Read from the split repository on each call; true only when the group is OnTreatment.
     */
    fun isComposeDetailEnabled(): Boolean =
        splitRepository.getTestGroup(SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN) == SplitTreatment.OnTreatment

    /**
     * The count comes from the caller and is only logged, then navigation is requested.
     */
    fun viewAllLeads(leadCount: Int) {
        analyticsInterface.trackScreenEvent(
            AnalyticsScreenLocation.HOME.description,
            AnalyticsUserAction.VIEW_ALL_LEADS_CLICKED.description,
            mapOf("leadCount" to leadCount)
        )
        // tryEmit does not suspend, and its result is not checked.
        mutableEvents.tryEmit(NewLeadsState.NavigateToPipeline)
    }

    /**
     * position and total come from the caller and go only into the analytics properties;
     * navigation needs just the lead id.
     */
    fun openLead(lead: PipelineLead, position: Int, total: Int) {
        analyticsInterface.trackScreenEvent(
            AnalyticsScreenLocation.HOME.description,
            AnalyticsUserAction.NEW_LEAD_CLICKED.description,
            mapOf(
                "contextEntityType" to "lead",
                "contextEntityId" to lead.leadId,
                "consumerId" to lead.consumerId,
                "position" to position,
                "total" to total
            )
        )
        mutableEvents.tryEmit(NewLeadsState.NavigateToLead(lead.leadId))
    }

    fun onListScrolled() {
        // Logs a fixed event name with no properties for each scroll callback.
        analyticsInterface.trackEvent(AnalyticsScreenLocation.HOME.description, "new leads carousel scroll")
    }

    private companion object {
        const val NEW_LEADS_PAGE_SIZE = 5
        val NEW_LEAD_STATUSES = listOf(1, 2)
    }
}
