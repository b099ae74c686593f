/*
 * Runs a lead-volume survey sheet. On creation it logs a screen view, fetches how many leads
 * arrived in the last seven days to fill the subtitle, and builds one unselected option for each
 * MangeLeadSurvey entry. The screen observes three streams: uiState holds loading, subtitle,
 * visibility and button state; source holds the option list; and event carries one-shot dismiss
 * actions. An option tap clears the previous selection before marking the tapped item and enabling
 * the positive button. If the count request fails, the sheet is hidden.
 */
package com.norrino.pros.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.DaysAgoFilter
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
@Instrumented
class SurveyViewModel @Inject constructor(
    private val leadDetailsManager: LeadDetailsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {
    companion object {
        const val SURVEY_RESULT_KEY = "SURVEY_RESULT_KEY"
        /**
         * Day window passed to DaysAgoFilter, so the subtitle counts leads from the last 7 days.
         */
        private const val LEADS_DAYS_CRITERIA = 7
        private const val SCREEN_NAME = "lead flow intercept survey"
        private const val POSITIVE_BUTTON_TAPPED_EVENT =
            "user clicks share feedback on lead volume nudge"
        private const val CANCEL_BUTTON_TAPPED_EVENT =
            "user clicks cancel on lead volume nudge"
        private const val CANCEL_DIALOG_EVENT =
            "user clicks outside of nudge on lead volume nudge"
        private const val SELECTED_OPTION_KEY = "selectedOption"
    }

    private val _uiState = MutableStateFlow(SurveyUiState())
    val uiState: StateFlow<SurveyUiState> = _uiState.asStateFlow()

    private val _source = MutableStateFlow<List<SurveyViewObject>>(emptyList())
    val source = _source.asStateFlow()

    /**
     * With no replay or buffer, emit waits until every current collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<SurveyAction>()
    val event: SharedFlow<SurveyAction> = _event.asSharedFlow()

    /**
     * loadLeadsNumber only launches a flow and returns at once, so buildSource runs without
     * waiting for the count request.
     */
    init {
        trackScreenView()
        loadLeadsNumber()
        buildSource()
    }

    private fun trackScreenView() {
        analyticsInterface.trackScreen(SCREEN_NAME)
    }

    private fun loadLeadsNumber() {
        // Page size 0: only the total count of recent leads is needed
        val searchContext = LeadSearchContext().apply {
            pageSize = 0
            pageNum = 0
            pipelineFilter = DaysAgoFilter(LEADS_DAYS_CRITERIA)
            sortType = SortType.NEWEST
        }

        // flowOn below moves everything upstream of it onto the io dispatcher: the request, the
        // state updates, and the catch block.
        flow {
            // await suspends on the Rx source until it yields a response, and component1 of that
            // response is used as the lead count.
            val leadsResponse = leadDetailsManager.getPipelineLeads(
                0,
                0,
                emptyList(),
                searchContext,
            ).await()
            emit(leadsResponse.component1())
        }.onStart {
            // Shows loading before the request starts, and onCompletion resets it to IDLE after
            // success, failure or cancellation.
            _uiState.update { currentState ->
                currentState.copy(loadingState = LoadingState.LOADING)
            }
        }.onCompletion {
            _uiState.update { currentState ->
                currentState.copy(loadingState = LoadingState.IDLE)
            }
        }.onEach { leadsNumber ->
            _uiState.update { currentState ->
                currentState.copy(
                    subtitle = resourceProvider.getQuantityString(
                        R.plurals.bottom_sheet_survey_sub_title,
                        leadsNumber,
                        leadsNumber,
                    )
                )
            }
        }.catch {
            // catch sits below onCompletion, so the loading state is already IDLE when the sheet
            // is hidden here.
            _uiState.update { currentState ->
                currentState.copy(isVisible = false)
            }
            Timber.e(it)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)

    }

    /**
     * Every option starts unselected and routes taps to onItemClick, so calling this again
     * discards any current selection.
     */
    fun buildSource() {
        _source.update {
            MangeLeadSurvey.entries.map {
                SurveyViewObject(
                    title = resourceProvider.getString(it.resId),
                    isSelected = false,
                    click = this::onItemClick
                )
            }
        }
    }

    fun onCancelClicked() {
        analyticsInterface.trackEvent(SCREEN_NAME, CANCEL_BUTTON_TAPPED_EVENT)
        postEvent(SurveyAction.Dismiss)
    }

    /**
     * Only records analytics; unlike onCancelClicked it posts no Dismiss event.
     */
    fun onDialogDismissed() {
        analyticsInterface.trackEvent(SCREEN_NAME, CANCEL_DIALOG_EVENT)
    }

    /**
     * Example: with options A, B and C and B selected, tapping C replaces B with an unselected
     * copy and then C with a selected copy. The button is then enabled only if the result still
     * contains a selected item.
     */
    fun onItemClick(surveyViewObject: SurveyViewObject) {
        viewModelScope.launch {
            val currentSource = _source.value
            val selected = currentSource.firstOrNull { it.isSelected }
            val deselectedSource =
                selected?.let { currentSource.replaceElement(it, it.copy(isSelected = false)) }
                    ?: currentSource
            val selectedSource =
                deselectedSource.replaceElement(
                    surveyViewObject,
                    surveyViewObject.copy(isSelected = true)
                )

            _source.update { selectedSource }

            val isAnySelected = selectedSource.any { it.isSelected }
            _uiState.update { it.copy(positiveButtonEnabled = isAnySelected) }
        }
    }

    fun onPositiveButtonClicked() {
        // Reads the selection at tap time; with nothing selected no analytics event is sent, but
        // DismissWithResult is still posted.
        val selected = source.value.firstOrNull { it.isSelected }
        if (selected != null) {
            analyticsInterface.trackEvent(
                SCREEN_NAME, POSITIVE_BUTTON_TAPPED_EVENT,
                mapOf(SELECTED_OPTION_KEY to selected.title)
            )
        }
        postEvent(SurveyAction.DismissWithResult)
    }

    /**
     * Launching in viewModelScope lets non-suspending callers emit, and the launch is cancelled
     * when the ViewModel is cleared.
     */
    fun postEvent(event: SurveyAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
