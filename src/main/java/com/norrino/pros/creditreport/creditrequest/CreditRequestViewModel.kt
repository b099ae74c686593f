/*
 * Loads the credit request settings for the pro's entity id, checks whether the lead passed in the
 * screen arguments is still eligible, and reports each user action to analytics. onLoad subscribes
 * to the entity id flow, switches to the repository's properties for that id, stores the latest
 * result in creditRequestProperty, then updates the eligibility fields of the UI state and
 * rebuilds the guideline list; a failure shows the error view instead. creditRequestProperty is
 * set only by that pipeline, so onContinueClicked needs a loaded result first. One-shot navigation
 * happens through the event flow.
 */
package com.norrino.pros.creditreport.creditrequest

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.creditreport.repository.CreditRequestRepository
import com.norrino.pros.creditreport.state.CreditReportViewObject
import com.norrino.pros.creditreport.state.CreditReportViewType
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.creditreport.state.toAdditionalMap
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class CreditRequestViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: CreditRequestRepository,
    private val spInfoRepository: SpInfoRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsReporter: AnalyticsInterface
) : ViewModel() {

    /**
     * Assigned only in onLoad's onEach; reading it before any result arrives throws
     * UninitializedPropertyAccessException, which onContinueClicked depends on not happening.
     */
    private lateinit var creditRequestProperty: CreditRequestProperty

    private val args = CreditRequestFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * An empty list stands for "not loaded yet", and onLoad relies on that to skip fetching again.
     */
    private val _source = MutableStateFlow<List<CreditReportViewObject.CreditRequestViewObject>>(emptyList())
    val source: StateFlow<List<CreditReportViewObject.CreditRequestViewObject>> = _source.asStateFlow()

    private val _uiState = MutableStateFlow(CreditRequestUiState())
    /**
     * Exposed as a SharedFlow, but the backing StateFlow still hands each new collector the
     * current state first.
     */
    val uiState: SharedFlow<CreditRequestUiState> = _uiState.asSharedFlow()

    /**
     * No replay or buffer, so an event emitted while nobody collects is dropped rather than
     * delivered later.
     */
    private val _event = MutableSharedFlow<CreditRequestEvent?>()
    val event: SharedFlow<CreditRequestEvent?> = _event.asSharedFlow()

    // A lead without a creation date, or older than the cutoff, is not eligible for a credit request.
    private fun updateEligibilityState() {
        // Without a lead argument, the continue button and insight box keep their default values.
        val spLead = args.spLead ?: return
        val maxLeadAgeCutoff = creditRequestProperty.maxLeadAgeCutoff
        // With a cutoff of 30, a lead created 31 days ago is before now minus 30 days, so continue
        // is disabled and the insight box shown; a lead created 10 days ago enables continue.
        val isLeadTooOld = spLead.leadCreateDateTime == null
                || DateTime(spLead.leadCreateDateTime?.time)
            .isBefore(DateTime.now().minusDays(maxLeadAgeCutoff))

        _uiState.update {
            it.copy(
                continueButtonEnabled = !isLeadTooOld,
                insightBoxVisible = isLeadTooOld,
            )
        }
    }

    // The call tracking guideline is only shown when the pro has active call tracking.
    private fun toCreditRequestViewObjectList(property: CreditRequestProperty) = property
        .copyGuideLines.filter {
            // A false or null flag removes every guideline whose text contains the constant,
            // matched as an exact, case-sensitive substring.
            if (property.hasActiveCallTracking != true) {
                !it.contains(CALL_TRACKING_RELATED_MESSAGE)
            } else {
                true
            }
        }
        .map {
            // Each remaining guideline string becomes one view object, keeping its original order.
            CreditReportViewObject.CreditRequestViewObject(
                type = CreditReportViewType.CREDIT_REQUEST_VIEW_TYPE,
                text = it
            )
        }


    fun trackFlowExited() {
        // Both analytics calls fall back to an empty map when there is no lead.
        analyticsReporter.trackUserAction(
            screenLocation = AnalyticsScreenLocation.CREDIT_REQUEST.description,
            userAction = AnalyticsUserAction.CREDIT_REQUEST_BACK.description,
            additionalDataMap = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
        analyticsReporter.trackEvent(
            event = MobileItemClick(clickDescription = AnalyticsUserAction.CREDIT_REQUEST_FLOW_EXITED.description),
            listOf(
                ComponentAttributes(
                    componentScreen = AnalyticsScreenLocation.CREDIT_REQUEST.description,
                )
            )
        )
    }


    fun onContinueClicked() {
        analyticsReporter.trackUserAction(
            screenLocation = AnalyticsScreenLocation.CREDIT_REQUEST.description,
            userAction = AnalyticsUserAction.CREDIT_REQUEST_CONTINUE_BUTTON.description,
            additionalDataMap = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
        analyticsReporter.trackEvent(
            event = MobileItemClick(clickDescription = AnalyticsUserAction.CREDIT_REQUEST_STARTED.description),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.CONTINUE.description,
                    componentScreen = AnalyticsScreenLocation.CREDIT_REQUEST.description
                )
            )
        )

        // Only the first question is used; with an empty question list the question is null and
        // the body text falls back to the string resource.
        postEvent(
            CreditRequestEvent.ShowCreditReportSelection(
                spLead = args.spLead,
                question = creditRequestProperty.creditRequestReasons.question.firstOrNull(),
                bodyText = creditRequestProperty.creditRequestReasons.question.firstOrNull()?.questionDisplayText
                    ?: resourceProvider.getString(R.string.credit_selection_title)
            )
        )
    }

    fun onLearnMoreClicked() {
        analyticsReporter.trackUserAction(
            screenLocation = AnalyticsScreenLocation.CREDIT_REQUEST_ERROR_SCREEN.description,
            userAction = AnalyticsUserAction.CREDIT_REQUEST_LEARN_MORE_BUTTON.description,
            additionalDataMap = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
        analyticsReporter.trackEvent(
            event = ComponentDisplay(),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.CREDIT_INELIGIBLE_BANNER.description
                )
            )
        )
        // Posted after both analytics calls are made.
        postEvent(CreditRequestEvent.Dismissal)
    }

    fun onLoad() {
        // Runs the pipeline only while the guideline list is still empty, so calling onLoad again
        // after a success doesn't fetch again.
        if (_source.value.isEmpty()) {
            spInfoRepository.getEntityIdFlow()
                .flatMapLatest {
                    // flatMapLatest cancels the pending properties request whenever a new entity
                    // id arrives.
                    repository.getCreditRequestProperties(it)
                }
                .onStart {
                    // Runs once per collection, before any entity id is received, and clears an
                    // error shown by an earlier failed attempt.
                    _uiState.update {
                        it.copy(
                            loadingState = Loading.LOADING,
                            errorViewVisible = false
                        )
                    }
                }
                .onEach { result ->
                    creditRequestProperty = result
                    // The property must be assigned first, because updateEligibilityState reads
                    // creditRequestProperty.
                    updateEligibilityState()
                    _source.update { toCreditRequestViewObjectList(result) }
                }
                .catch {
                    // After catch the flow completes, so no further entity ids are handled; since
                    // the list is still empty, a later onLoad call builds a new pipeline.
                    trackErrorScreenView()
                    _uiState.update {
                        it.copy(
                            loadingState = Loading.IDLE,
                            errorViewVisible = true
                        )
                    }
                }
                .flowOn(dispatcherProvider.IO)
                .launchIn(viewModelScope)
        }else{
            // Cached data is already in source, so only the loading indicator is cleared.
            _uiState.update {
                it.copy(
                    loadingState = Loading.IDLE
                )
            }
        }
    }

    fun onErrorRefreshClicked() {
        // Only reports the click to analytics.
        analyticsReporter.trackUserAction(
            screenLocation = AnalyticsScreenLocation.CREDIT_REQUEST_ERROR_SCREEN.description,
            userAction = AnalyticsUserAction.CREDIT_REQUEST_ERROR_REFRESH_BUTTON.description,
            additionalDataMap = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
    }

    private fun postEvent(event: CreditRequestEvent?) {
        // Emitting needs a coroutine, so non-suspending callers go through viewModelScope.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun trackErrorScreenView() {
        // Called from onLoad's catch, each time the error view is shown.
        analyticsReporter.trackScreenView(
            screenName = AnalyticsScreenLocation.CREDIT_REQUEST_ERROR_SCREEN.description,
            additionalProperties = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
    }

    fun trackScreenView() {
        // Sends both a screen view with the lead's data and a separate screen-shown call.
        analyticsReporter.trackScreenView(
            screenName = AnalyticsScreenLocation.CREDIT_REQUEST.description,
            additionalProperties = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        )
        analyticsReporter.trackScreenShown(
            screenName = AnalyticsScreenLocation.CREDIT_REQUEST.description,
        )
    }

    fun setIdleState() {
        // On a successful load, loadingState stays LOADING until this method or the cached branch
        // of onLoad sets it to IDLE.
        _uiState.update {
            it.copy(
                loadingState = Loading.IDLE
            )
        }
    }

    companion object {
        /**
         * Guidelines containing this text are hidden from pros without active call tracking.
         */
        private const val CALL_TRACKING_RELATED_MESSAGE = "You tried to contact the lead within 24 hours"
    }
}
