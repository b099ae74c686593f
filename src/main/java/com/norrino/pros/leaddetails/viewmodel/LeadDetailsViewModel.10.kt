package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.isClosed
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.data.LeadDetailsUiState
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber
import javax.inject.Inject

@Instrumented
@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
    private val localPushNotificationManager: LocalPushNotificationManager
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private val _uiState = MutableStateFlow<LeadDetailsUiState>(LeadDetailsUiState.Initial)
    /**
     * With no replay, an event emitted while nobody collects is dropped.
     */
    private val _events = MutableSharedFlow<LeadDetailsAction>()

    private var leadData: LeadData? = null

    val events: SharedFlow<LeadDetailsAction>
        get() = _events

    val uiState: StateFlow<LeadDetailsUiState>
        get() = _uiState

    fun shouldShowContactNowBottomSheet(): Flow<Boolean> {
        return leadData?.let {
            combine(
                localPushNotificationManager.hasGuidedSuccessCallReminderOverdueByLessThan24Hours(it.spLead.leadId),
                localPushNotificationManager.hasCallRecordAfterSchedulingGuidedSuccessCallReminder(it.spLead)
            ) { isReminderOverdue, hasCallRecord ->
                isReminderOverdue && hasCallRecord.not()
            }.catch { emit(false) }
        } ?: flow { emit(false) }
    }

    override fun onAddNoteClick() {
        logEvent("Lead Details: Add Note")
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToAddNote(it.spLead))
        } ?: Timber.d("no lead data")

        // Analytics are tracked even when no lead data exists and no navigation happens.
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.NOTES.description,
            leadAnalyticsProperties()
        )
        analyticsInterface.trackEvent(MobileItemClick(AnalyticsUserAction.ADD_NOTE_TAPPED.description))
    }

    override fun onEmailClick() {
        logLeadEvent("Lead Details: Email")
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.EMAIL.description,
            leadAnalyticsProperties()
        )
    }

    fun leadHasMessages(): Flow<Boolean> {
        return flow {
            leadData?.let {
                // blockingGet holds the thread until the fetch completes, so flowOn keeps it on
                // the io dispatcher instead of the collector's thread.
                emit(leadDetailsManager.fetchMessages(it.spLead.leadId).blockingGet())
            } ?: throw Exception("no lead data")
        }.catch { emit(false) }.flowOn(dispatcherProvider.io)
    }

    fun shouldShowNextStepsBottomSheet(): Flow<Boolean> {
        return flow {
            // With no lead data the lead counts as not closed.
            val leadClosed = leadData?.spLead?.isClosed() == true
            emit(
                if (isNextStepsBottomSheetRequested()) true
                else isLeadContacted().first() && leadClosed.not()
            )
        }.catch { emit(false) }.flowOn(dispatcherProvider.io)
    }

    /*
        * Determine which bottom sheet to show based on the lead state
        * */
    fun determineWhichBottomSheetToShow() {
        flow<Unit> {
        // Branches are checked in order and only the first match shows a sheet, so a review or
        // booked transition wins even on a closed lead.
        when {
            hasReviewOrBookedTransition() -> showReviewRequestedOrBookedBottomSheet() // If the lead has a review requested or booked request...display review bottom sheet
            leadData?.spLead?.isClosed() == true -> showBottomSheetWithDefaults(LeadDetailsBottomSheetItem.Empty) // If the lead is closed...display nothing
            isNearbyOptedOut().first() -> showBottomSheetWithDefaults(LeadDetailsBottomSheetItem.Empty)
            // firstOrNull treats an empty flow as not eligible, while the first calls around it
            // throw on an empty flow and end the evaluation with no sheet shown.
            isEligibleForContactNowBottomSheet().firstOrNull() == true -> showContactNowBottomSheet(true)
            isEligibleForReferralBottomSheet().first() -> showContactNowBottomSheet(false)
            showNearbyLeadBottomSheetEligibilty().first() -> showNearbyLeadBottomSheet()

        }
        }.catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }
}
