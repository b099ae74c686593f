/*
 * Drives the credit request result screen. It reads the submit response, lead and answer id from
 * the navigation arguments held in SavedStateHandle, turns the decision into CreditResultUiState
 * and sends analytics for screen views and taps. Taps that need the screen to react go out once on
 * the event SharedFlow. load() fills uiState and also starts a coroutine on the IO dispatcher that
 * writes the decision status into the stored lead record and then asks LeadDetailsManager to fetch
 * the lead again.
 */
package com.norrino.pros.creditreport.creditresult

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditResultViewObject
import com.norrino.pros.creditreport.state.LeadInfo
import com.norrino.pros.creditreport.state.toAdditionalMap
import com.norrino.pros.creditreport.state.toLeadInfo
import com.norrino.pros.data.creditrequestdata.CreditRequestTestResults
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
@HiltViewModel
class CreditResultViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val segmentAnalyticsInterface: AnalyticsInterface,
    private val splitRepository: SplitRepository,
    private val spLeadDao: SpLeadDAO,
    private val spInfoRepository: SpInfoRepository,
) : ViewModel() {
    /**
     * Parsed once when the ViewModel is built; every method below reads this same snapshot of the
     * arguments.
     */
    private val args = CreditResultFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState = MutableStateFlow(CreditResultUiState())
    val uiState = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<CreditResultEvent>()
    val event = _event.asSharedFlow()

    /**
     * Both checks must pass: the answer id must equal 209653 and the split treatment must be On.
     * Otherwise the feedback section is GONE.
     */
    fun computeVisibility(): Int {
        val isAdvancedPros = splitRepository.getTreatment(SplitTest.LEADS_CREDIT_REQUEST_TASK_INFORMATION_TEST) == SplitTreatment.OnTreatment
        return if (args.answerId == 209653 &&
            isAdvancedPros
        ) View.VISIBLE else View.GONE
    }

    /**
     * A null status (no response or no decision) takes the else branch, as does any unlisted code.
     * For example, status 3 gives the under-review description and status 5 gives the generic
     * submission-result one.
     */
    fun getResultDescription() = when (args.submitResponse?.decision?.status) {
        1 ->
            AnalyticsScreenLocation.CREDIT_REQUEST_APPROVED.description
        3 ->
            AnalyticsScreenLocation.CREDIT_REQUEST_UNDER_REVIEW.description
        7 ->
            AnalyticsScreenLocation.CREDIT_REQUEST_WARNING_THRESHOLD_CONFIRMED.description
        else -> AnalyticsScreenLocation.CREDIT_REQUEST_SUBMISSION_RESULT.description
    }

    /**
     * Maps one to one and keeps the order of the test results. It is declared inside the
     * ViewModel, so it is only usable within it.
     */
    fun List<CreditRequestTestResults>.toAdapterItems(): List<CreditResultViewObject> = map {
        CreditResultViewObject(
            testName = it.testName,
            testId = it.testId,
            passed = it.passed,
            testDescription = it.testDescription
        )
    }

    //Data Functions
    fun load() {
        // Starts first and runs alongside the state update below on its own IO coroutine. The two
        // are not ordered against each other.
        updateLeadInBackground()
        val submitResponse = args.submitResponse
        viewModelScope.launch {
            // update applies the copy atomically against the current state. Missing decision
            // fields fall back to empty strings or an empty list. The success icon shows only for
            // status 1 or 7, so status 3 gives false.
            _uiState.update {
                it.copy(
                    title = submitResponse?.decision?.decisionText ?: "",
                    subtitle = submitResponse?.decision?.message ?: "",
                    showSuccessIcon = submitResponse?.decision?.status == 1 ||
                        submitResponse?.decision?.status == 7,
                    source = submitResponse?.decision?.testResults?.toAdapterItems() ?: listOf(),
                    leadInfo = args.spLead?.let { it.toLeadInfo(resourceProvider) } ?: LeadInfo(),
                    feedbackVisibility = computeVisibility()
                )
            }
        }
    }

    /**
     * Sends two separate events: a close action with the lead's attributes, then a flow-exit click
     * labelled with the decision-specific description.
     */
    fun trackFlowExited() {
        segmentAnalyticsInterface.trackUserAction(
            AnalyticsScreenLocation.CREDIT_REQUEST_SUBMISSION_RESULT.description,
            AnalyticsUserAction.CREDIT_REQUEST_SUBMISSION_CLOSE_BUTTON.description,
            args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
        segmentAnalyticsInterface.trackEvent(
            MobileItemClick(AnalyticsUserAction.CREDIT_REQUEST_FLOW_EXITED.description),
            listOf(
                ComponentAttributes(label = getResultDescription())
            )
        )
    }

    /**
     * The Dismiss event is emitted on the ViewModel scope after the analytics call. If no
     * collector is active at that moment, the default SharedFlow drops it.
     */
    fun onLearnMoreClick() {
        segmentAnalyticsInterface.trackUserAction(
            AnalyticsScreenLocation.CREDIT_REQUEST_SUBMISSION_RESULT.description,
            AnalyticsUserAction.CREDIT_REQUEST_LEARN_MORE_BUTTON.description,
            args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
        viewModelScope.launch {
            _event.emit(CreditResultEvent.Dismiss)
        }
    }

    /**
     * The typed text is added under FEEDBACK. If the lead map already holds that key, plus
     * replaces it. When there is no lead, the map holds only the feedback.
     */
    fun submitFeedBackButtonTapped(input: String) {
        segmentAnalyticsInterface.trackUserAction(
            AnalyticsScreenLocation.CREDIT_REQUEST_SUBMISSION_RESULT.description,
            AnalyticsUserAction.CREDIT_REQUEST_RESULT_SCREEN_FEEDBACK_BUTTON_TAPPED.description,
            args.spLead?.toAdditionalMap()?.plus(FEEDBACK to input)?.toMutableMap() ?: mutableMapOf(
                FEEDBACK to input
            )
        )
        viewModelScope.launch {
            _event.emit(CreditResultEvent.ShowSuccessTellUsMoreToast)
        }
    }

    /**
     * decisionStatus is added only when a lead exists, with 0 if the status is missing. With no
     * lead, the screen is tracked with an empty map.
     */
    fun trackSubmissionResult() {
        segmentAnalyticsInterface.trackScreen(
            AnalyticsScreenLocation.CREDIT_REQUEST_SUBMISSION_RESULT.description,
            args.spLead?.toAdditionalMap()?.let {
                val decisionStatus = args.submitResponse?.decision?.status ?: 0
                it.plus("decisionStatus" to decisionStatus)
            }?.toMutableMap() ?: mutableMapOf()
        )
        segmentAnalyticsInterface.trackPageView(getResultDescription())
    }

    fun updateLeadInBackground() {
        // Stays 0 when there is no status, and 0 fails the positive check below, so nothing is
        // written or refreshed.
        var decisionInternal = 0
        viewModelScope.launch(dispatcherProvider.IO) {
            args.submitResponse?.decision?.status?.let { decision ->
                decisionInternal = decision
            }
            var leadIdInternal: Long? = null
            args.spLead?.leadId?.let { leadId ->
                leadIdInternal = leadId
            }
            with(leadIdInternal) {
                // Needs a positive status and a lead id. For example, status 7 with lead 42 goes
                // ahead, while status 7 with no lead does nothing.
                if (decisionInternal > 0 && this != null) {
                    val entityId = spInfoRepository.getSuspendEntityId()
                    // If the lead is not in the local database, the upsert is skipped but the
                    // server refresh below still runs.
                    val leadInDatabase = spLeadDao.getFromDB(this, entityId)
                    leadInDatabase?.let { lead ->
                        lead.leadCreditStatus = decisionInternal
                        spLeadDao.upsert(lead)
                    }
                    Timber.d("Calling out to refresh the lead")
                    // Fire and forget: the fetched lead is discarded, errors are completed
                    // silently, and the returned disposable is not stored.
                    leadDetailsManager
                        .getLead(this)
                        .subscribeOn(Schedulers.io())
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                }
            }
        }
    }

    companion object {
        /**
         * Analytics map key for the text entered in the feedback field.
         */
        const val FEEDBACK = "feedback"
    }
}
