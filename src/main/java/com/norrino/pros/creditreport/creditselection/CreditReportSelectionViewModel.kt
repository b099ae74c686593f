/*
 * Drives a screen where the user picks a reason for a credit request from radio-button answers,
 * plus an extra Other row that opens a drop-down of further answers. Selection state lives in
 * _source, _uiState and _dropDownState, which the view collects, while one-off navigation, loading
 * and error signals go out through the event SharedFlow via postEvent. loadInitialState must run
 * first to fill the rows from the navigation arguments. Taps then go through onItemClick and
 * selectDropDownAnswer, and onContinueButtonClick either opens a follow-up question or passes the
 * chosen id to routeAnswer. routeAnswer sends one answer id, under a split test, to a
 * task-selection screen backed by a cached ServicesOffered, and sends the rest to
 * postCreditRequest.
 */
package com.norrino.pros.creditreport.creditselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.creditreport.loading.LoadingType
import com.norrino.pros.creditreport.repository.CreditRequestRepository
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestSelectionObject
import com.norrino.pros.creditreport.state.LeadInfo
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.creditreport.state.replaceAt
import com.norrino.pros.creditreport.state.toAdditionalMap
import com.norrino.pros.creditreport.state.toLeadInfo
import com.norrino.pros.data.creditrequestdata.CreditRequestAnswer
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@HiltViewModel
class CreditReportSelectionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: CreditRequestRepository,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val segmentAnalyticsInterface: AnalyticsInterface,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val splitRepository: SplitRepository,
    private val json: Json
) : ViewModel() {

    /**
     * Navigation arguments are read from the SavedStateHandle, so question, spLead and bodyText
     * come back with the ViewModel's saved state instead of being passed in by the view.
     */
    private val args = CreditReportSelectionFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Cache for routeAnswer: an empty pwcDisplayDTOs list is taken to mean the tasks were not
     * fetched yet, so the next routed answer triggers fetchTasks.
     */
    private val servicesOffered = MutableStateFlow(ServicesOffered())

    /**
     * Rows shown as choices; at most one should have isChecked set, which onItemClick keeps by
     * unchecking the old row before checking the new one.
     */
    private val _source = MutableStateFlow<List<CreditRequestSelectionObject>>(emptyList())
    val source: StateFlow<List<CreditRequestSelectionObject>> = _source.asStateFlow()

    private val _uiState = MutableStateFlow(
        CreditSelectionUiState(
            leadInfo = LeadInfo(),
            title = resourceProvider.getString(R.string.credit_selection_title)
        )
    )

    val uiState: StateFlow<CreditSelectionUiState> = _uiState.asStateFlow()
    private val _dropDownState = MutableStateFlow(DropDownState())
    val dropDownState: StateFlow<DropDownState> = _dropDownState.asStateFlow()

    private val _event = MutableSharedFlow<CreditSelectionEvent>()
    val event: SharedFlow<CreditSelectionEvent> = _event.asSharedFlow()

    /**
     * Same DROP_LIST filter that loadInitialState uses for the drop-down texts;
     * selectDropDownAnswer matches the chosen text back to an answer in this list.
     */
    val dropDownItems: List<CreditRequestAnswer> by lazy {
        args.question?.answerElements?.filter {
            it.answerPresentationType == "DROP_LIST"
        } ?: emptyList()
    }

    fun fetchTasks(answerId: Int) {
        // onCompletion also runs when the flow fails, so the loading overlay is cleared before
        // catch shows the retry error. flowOn moves the upstream operators, including catch, onto
        // the IO dispatcher.
        tasksAndGeosManager.getServicesOffered().toObservable().asFlow()
            .onStart { postEvent(CreditSelectionEvent.FullScreenLoadingEvent(Loading.LOADING, LoadingType.TASKS)) }
            .onCompletion { postEvent(CreditSelectionEvent.FullScreenLoadingEvent(Loading.IDLE)) }
            .onEach { servicesOffered ->
                this.servicesOffered.value = servicesOffered
                // The fetched tasks travel with the event, so the next screen needs no second
                // request.
                postEvent(CreditSelectionEvent.ShowAdjacentTaskSelectionScreen(args.spLead, servicesOffered, answerId))
            }
            .catch {
                showTryAgainError()
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    private fun showTryAgainError() {
        postEvent(
            CreditSelectionEvent.ShowError(
                resourceProvider.getString(R.string.credit_request_error_try_again)
            )
        )
    }

    /**
     * Entry point for a final answer, meaning one with no follow-up question. Only
     * ANSWER_ID_UNDER_THE_TEST with the split treatment on leaves the credit-request path.
     */
    fun routeAnswer(answerId: Int) {
        // Check if split test is for the right answer
        if (answerId == ANSWER_ID_UNDER_THE_TEST.toInt()) {
            // Check for split treatment
            val treatment = splitRepository.getTreatment(SplitTest.LEADS_CREDIT_REQUEST_TASK_INFORMATION_TEST)
            if (treatment == SplitTreatment.OnTreatment) {
                // If already fetched tasks, then show next screen without API call
                if (servicesOffered.value.pwcDisplayDTOs.isEmpty()) {
                    // Call API to fetch tasks and pass them to the next screen if successful
                    fetchTasks(answerId)
                } else {
                    // Cached tasks, either from an earlier fetch or set through
                    // setServicesOffered, skip the network call.
                    postEvent(
                        CreditSelectionEvent.ShowAdjacentTaskSelectionScreen(
                            args.spLead,
                            servicesOffered.value,
                            answerId
                        )
                    )
                }
            } else {
                // Refer to default case below
                postCreditRequest(answerId)
            }
        } else {
            // Not within split bounds, so do default
            postCreditRequest(answerId)
        }
    }

    /**
     * Runs on the main dispatcher, so taps are handled one at a time and each one's writes stay
     * together.
     */
    fun onItemClick(itemView: CreditRequestSelectionObject) {
        viewModelScope.launch {
            if (!itemView.isChecked) {
                // The Other row has answerId -1 and no childItem, so picking it disables Continue
                // until selectDropDownAnswer fills its childItem. Any real answer enables Continue
                // at once.
                val buttonEnable = itemView.answerId != -1 || itemView.childItem != null
                _uiState.update { it.copy(continueButtonEnable = buttonEnable) }
                // The drop-down is shown only while the Other row is the one being selected.
                _dropDownState.update { it.copy(dropDownVisibility = itemView.answerId == -1) }
                val currentSource = _source.value
                // The old checked row is cleared first, so after the next step exactly one row is
                // checked. When nothing was checked yet, the list is used as it is.
                val uncheckedSource = currentSource.firstOrNull { it.isChecked }?.let { checkedItem ->
                    currentSource.replaceElement(
                        checkedItem,
                        checkedItem.copy(isChecked = false)
                    )
                } ?: currentSource
                val updatedSource = uncheckedSource.replaceElement(itemView, itemView.copy(isChecked = true))
                _source.update { updatedSource }
            }
        }
    }

    fun loadInitialState() {
        // The guard keeps a second call, for example after the view is recreated, from wiping the
        // current selection.
        if (_source.value.isEmpty()) {
            args.question?.let { question ->
                _source.update { question.answerElements.toSelectionItems() }
            }
            // Header info, title and drop-down texts are set only when a lead was passed. A
            // DROP_LIST answer with no text shows as an empty entry.
            args.spLead?.let { lead ->
                _uiState.update { it.copy(leadInfo = lead.toLeadInfo(resourceProvider), title = args.bodyText) }
                _dropDownState.update { state ->
                    state.copy(
                        dropDownItems = (args.question?.answerElements?.filter {
                            it.answerPresentationType == "DROP_LIST"
                        } ?: emptyList()).map { it.answerText ?: "" }
                    )
                }
            }
        }
    }

    fun selectDropDownAnswer(text: String) {
        val sourceValue = _source.value
        // Does nothing when no Other row exists, which toSelectionItems creates only when the
        // question has a DROP_LIST answer.
        sourceValue.find { it.answerId == -1 }?.let { otherItem ->
            val answer = dropDownItems.find { it.answerText == text }
            _source.update {
                // The drop-down answer is stored as the Other row's childItem.
                // onContinueButtonClick later reads its answerID and any follow-up questions from
                // there.
                sourceValue.replaceAt(_source.value.indexOf(otherItem), otherItem.copy(childItem = answer))
            }
            _uiState.update { it.copy(continueButtonEnable = true) }
        }
    }

    /**
     * Each event is emitted in its own coroutine so callers never suspend. A SharedFlow built with
     * no replay drops events sent while nothing collects.
     */
    fun postEvent(event: CreditSelectionEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun postCreditRequest(answerId: Int) {
        // flatMapLatest cancels a request still in flight if the entity id flow emits again, and
        // resends with the new id.
        spInfoRepository.getEntityIdFlow()
            .flatMapLatest { spId ->
                val srOid = args.spLead?.serviceRequestId?.toInt() ?: 0
                repository.postCreditRequestFlow(CreditRequestSubmit(spId, srOid, answerId))
            }.onStart {
                postEvent(CreditSelectionEvent.FullScreenLoadingEvent(Loading.LOADING))
            }.onEach { response ->
                postEvent(
                    CreditSelectionEvent.ShowResultScreen(args.spLead, response, answerId)
                )
            }.onCompletion {
                postEvent(CreditSelectionEvent.FullScreenLoadingEvent(Loading.IDLE))
            }.catch {
                // IDLE is posted here as well as in onCompletion, which also runs on failure. The
                // view therefore gets IDLE twice after an error.
                postEvent(CreditSelectionEvent.FullScreenLoadingEvent(Loading.IDLE))
                when (it) {
                    is IOException -> postEvent(CreditSelectionEvent.ShowNetworkError)
                    is HttpException -> {
                        // Only a 409 body is read for a server message. Example: a 409 whose body
                        // decodes to a CreditRequestSubmitResponse shows its responseMessage,
                        // while a 500 shows the generic retry text.
                        val errorMessage = if (it.code() == 409) {
                            it.response()?.errorBody()?.string()
                        } else null

                        errorMessage?.let { message ->
                            val errorResponse = runCatching {
                                json.decodeFromString(
                                    CreditRequestSubmitResponse.serializer(),
                                    message
                                )
                            }.getOrNull()
                            val errorMessageDisplayString =
                                errorResponse?.responseMessage
                                    ?: resourceProvider.getString(R.string.credit_request_error_try_again)
                            postEvent(CreditSelectionEvent.ShowError(errorMessageDisplayString))
                        } ?: postEvent(
                            CreditSelectionEvent.ShowError(
                                resourceProvider.getString(R.string.credit_request_error_try_again)
                            )
                        )
                    }
                    else -> {
                        postEvent(
                            CreditSelectionEvent.ShowError(
                                resourceProvider.getString(R.string.credit_request_error_try_again)
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun onExitClick() {
        // Lead details become extra analytics properties; with no lead an empty map is sent.
        val properties = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        segmentAnalyticsInterface.trackEvent(
            AnalyticsScreenLocation.CREDIT_REQUEST_REASON_SELECTION.description,
            AnalyticsUserAction.CREDIT_REQUEST_REASON_SELECTION_EXIT_BUTTON.description,
            additionalProperties = properties
        )
        postEvent(CreditSelectionEvent.Exit)
    }

    fun onLearnMoreClick() {
        val properties = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        segmentAnalyticsInterface.trackEvent(
            AnalyticsScreenLocation.CREDIT_REQUEST_REASON_SELECTION.description,
            AnalyticsUserAction.CREDIT_REQUEST_LEARN_MORE_BUTTON.description,
            additionalProperties = properties
        )
        postEvent(CreditSelectionEvent.ShowLearnMoreWebView)
    }

    /**
     * Lets a caller prime the task cache that routeAnswer checks before fetching.
     */
    fun setServicesOffered(item: ServicesOffered) {
        this.servicesOffered.value = item
    }

    fun onContinueButtonClick() {
        // The drop-down child wins over the row's own id. Example: Other row (-1) with a drop-down
        // answer of answerID 42 gives 42. A radio row keeps its own id, since its childItem is
        // that same answer. No checked row gives 0.
        val checkedItem = _source.value.firstOrNull {
            it.isChecked
        }

        val answerId = if (checkedItem?.childItem != null) {
            checkedItem.childItem.answerID
        } else checkedItem?.answerId ?: 0

        val properties = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        // On a duplicate key the lead properties win, because the right-hand map of plus overrides
        // the left.
        val analyticsProperties = (mapOf(
            "serviceRequestId" to (args.spLead?.serviceRequestId
                ?: 0L),
            "answerId" to answerId
        ) + properties).toMutableMap()

        segmentAnalyticsInterface.trackEvent(
            AnalyticsScreenLocation.CREDIT_REQUEST_REASON_SELECTION.description,
            AnalyticsUserAction.CREDIT_REQUEST_REASON_SELECTION_CONTINUE_BUTTON.description,
            additionalProperties = analyticsProperties
        )

        // A chosen answer with follow-up questions opens the next selection with the first child
        // question. Its display text becomes the title, or the default title when it is null.
        if (checkedItem?.childItem?.childQuestionList?.isNotEmpty() == true) {
            postEvent(
                CreditSelectionEvent.ShowNextSelection(
                    args.spLead,
                    checkedItem.childItem.childQuestionList.firstOrNull(),
                    checkedItem.childItem.childQuestionList.firstOrNull()?.questionDisplayText
                        ?: resourceProvider.getString(R.string.credit_selection_title)
                )
            )
        } else {
            // routeAnswer starts its own flows in viewModelScope and posts events by launching
            // coroutines, so calling it from an IO coroutine does not block the main thread.
            viewModelScope.launch(dispatcherProvider.IO) {
                routeAnswer(answerId)
            }
        }
    }

    fun trackScreenView() {
        val properties = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        // Two calls go out: a screen view for the reason-selection location with the lead
        // properties, then a screen call for the details location without them.
        segmentAnalyticsInterface.trackScreenView(
            AnalyticsScreenLocation.CREDIT_REQUEST_REASON_SELECTION.description, additionalProperties = properties
        )
        segmentAnalyticsInterface.trackScreen(AnalyticsScreenLocation.CREDIT_REQUEST_DETAILS.description)
    }

    fun trackBackClick() {
        val properties = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        segmentAnalyticsInterface.trackEvent(
            AnalyticsScreenLocation.CREDIT_REQUEST_REASON_SELECTION.description,
            AnalyticsUserAction.CREDIT_REQUEST_BACK.description,
            additionalProperties = properties
        )
    }

    /**
     * Only RADIO_BUTTON answers become rows. childItem is set only when the answer has follow-up
     * questions. Taps on an already checked row are ignored before onItemClick is reached.
     */
    fun List<CreditRequestAnswer>.toSelectionItems() = this.filter {
        it.answerPresentationType == "RADIO_BUTTON"
    }.map {
        CreditRequestSelectionObject(
            text = it.answerText.orEmpty(),
            isChecked = false,
            answerId = it.answerID,
            childItem = if (it.childQuestionList.isEmpty()) null else it,
            onClick = { itemView -> if (!itemView.isChecked) onItemClick(itemView) }
        )
    }.let { items ->
        this.takeIf { it.isNotEmpty() }?.find { it.answerPresentationType == "DROP_LIST" }
            ?.let {
                // One synthetic Other row with answerId -1 is appended when the answers hold any
                // DROP_LIST entry. The real drop-down answers are offered through dropDownState
                // instead of as rows.
                items + CreditRequestSelectionObject(
                    text = resourceProvider.getString(R.string.credit_request_answer_other),
                    isChecked = false,
                    answerId = -1,
                    childItem = null,
                    onClick = { itemView -> if (!itemView.isChecked) onItemClick(itemView) }
                )
            } ?: items
    }

    companion object {
        // Answer ID for what needs new screen to show tasks in under split test
        const val ANSWER_ID_UNDER_THE_TEST = 209653
    }
}
