/*
 * Backs a screen where the user picks one task from a list and then submits or skips a request to
 * the credit request repository. loadSource flattens the service groups into a sorted list of task
 * rows with a header in front and stores it in _source, which the screen observes. Tapping a row
 * goes through onItemClick, which keeps at most one row checked and enables submit. Skip and
 * submit both run postCreditRequestFlow, and its results and errors reach the screen as one-shot
 * ScreenEvent values on event. Navigation args from the saved state give the optional lead and the
 * answer id used throughout.
 */
package com.norrino.pros.creditreport.adjacenttaskselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.creditreport.repository.CreditRequestRepository
import com.norrino.pros.creditreport.state.CreditReportViewObject as CreditRequest
import com.norrino.pros.creditreport.state.LeadInfo
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.creditreport.state.toAdditionalMap
import com.norrino.pros.creditreport.state.toLeadInfo
import com.norrino.pros.creditreport.state.toTaskItem
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@HiltViewModel
class AdjacentTaskSelectionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoRepository: SpInfoRepository,
    private val repository: CreditRequestRepository,
    private val json: Json
) : ViewModel() {
    /**
     * Args are read once at construction. spLead may be null, so every use has a fallback: an
     * empty analytics map, a default LeadInfo, or srOid 0.
     */
    private val args: AdjacentTaskSelectionFragmentArgs =
        AdjacentTaskSelectionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState: MutableStateFlow<AdjacentTaskUiState> =
        MutableStateFlow(AdjacentTaskUiState())
    val uiState: StateFlow<AdjacentTaskUiState> = _uiState.asStateFlow()
    /**
     * Holds the header at index 0 followed by the task rows, and it is the only copy of which row
     * is checked.
     */
    private val _source: MutableStateFlow<List<CreditRequest>> =
        MutableStateFlow(listOf())
    val source = _source.asStateFlow()
    /**
     * Has no replay and no extra buffer, so an event posted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val _event = MutableSharedFlow<ScreenEvent>()
    val event = _event.asSharedFlow()

    fun showTryAgainError() {
        postEvent(ScreenEvent.ShowError(resourceProvider.getString(R.string.credit_request_error_try_again)))
    }

    fun loadSource(list: List<PwcDisplayDTO>) {
        // The list is built only while _source is empty, so calling this again keeps the existing
        // rows and the current selection.
        if(_source.value.isEmpty()){
            // Tasks from every group are merged and inactive ones dropped. Duplicates by taskOid
            // keep their first occurrence, so two groups both listing taskOid 7 give one row. Rows
            // are sorted by the text of their name.
            val items = list.asSequence()
                .flatMap {
                    it.taskDTOS
                }
                .filter { task ->
                    task.active
                }
                .distinctBy { it: TaskDTO->
                    it.taskOid
                }
                .map {category->
                    category.toTaskItem {item ->
                        onItemClick(item)
                    }
                }.sortedWith(compareBy { it.name.toString() }).toList()
            val leadInfo = args.spLead?.toLeadInfo(resourceProvider)?: LeadInfo()
            val header = CreditRequest.CreditRequestHeaderViewObject(
                leadInfo = leadInfo,
                onClick = {
                    onLinkTvClick()
                }
            )
            // Puts the header ahead of the tasks, which is why selection code filters by row type.
            _source.value = listOf(header) + items
        }
    }

    fun trackScreenView() {
        val additionalDetails = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        analyticsInterface.trackScreen(SCREEN, additionalDetails)
    }

    fun trackBackTapped() {
        val additionalDetails = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        analyticsInterface.trackEvent(SCREEN, BACK,additionalDetails )
    }

    fun dismissScreen() {
        postEvent(ScreenEvent.NavigateToExit)
    }

    /**
     * A tap on a row that is already checked does nothing. A selection therefore cannot be
     * cleared, and submit stays enabled once any row has been chosen.
     */
    fun onItemClick(itemView: CreditRequest.CreditRequestTaskSelectionViewObject) {
        viewModelScope.launch {
                if(!itemView.isChecked){
                _uiState.update { it.copy(submitButtonEnable = true) }
                val items = _source.value
                // Only one row can be checked at a time, so the first checked task row found is
                // the previous selection, if there is one.
                val checkedItem = items.firstOrNull{it is CreditRequest.CreditRequestTaskSelectionViewObject && it.isChecked} as? CreditRequest.CreditRequestTaskSelectionViewObject

                val updateCheckedItem = if(checkedItem != null) {
                    items.replaceElement(
                        oldValue = checkedItem,
                        newValue = checkedItem.copy(isChecked = false)
                    )
                }
                else{
                    items
                }
                // The clicked row is swapped for a checked copy in the list where the old
                // selection is already unchecked. Both changes reach observers in a single write
                // to _source.
                _source.value = updateCheckedItem.replaceElement(
                    oldValue =  itemView,
                    newValue =  itemView.copy(isChecked = true)
                )

                analyticsInterface.trackEvent(
                    MobileItemClick(AnalyticsUserAction.CREDIT_REASON_SELECTED.description),
                    listOf(ComponentAttributes(itemView.name.toString()))
                )

                // taskId is added to a mutable copy of the lead's analytics map. With no lead, the
                // event is sent with an empty map and carries no taskId.
                analyticsInterface.trackEvent(
                    SCREEN, SELECTED_TASK,
                    args.spLead?.toAdditionalMap()?.toMutableMap()?.apply {
                        set(SELECTED_TASK_ID, itemView.taskOid)
                    } ?: mutableMapOf()
                )
            }
        }
    }

    /**
     * Records the skip and then sends the same request as submit.
     */
    fun trackSkipTapped() {
        analyticsInterface.trackEvent(SCREEN, SKIP, args.spLead?.toAdditionalMap() ?: mutableMapOf())
        postCreditRequestFlow()
    }

    /**
     * Records the submit and then sends the request. The request body holds only spId, srOid and
     * answerId.
     */
    fun trackSubmitTapped() {
        analyticsInterface.trackEvent(SCREEN, SUBMIT, args.spLead?.toAdditionalMap() ?: mutableMapOf())
        postCreditRequestFlow()
    }

    private fun onLinkTvClick(){
        analyticsInterface.trackEvent(SCREEN, DO_NOT_SEE_THE_RIGHT_TASK, args.spLead?.toAdditionalMap() ?: mutableMapOf())
        postEvent(ScreenEvent.NavigateToTaskSearchScreen(
            args.spLead,
            args.answerId
        ))
    }

    /**
     * Each call starts a new collection in viewModelScope. flatMapLatest cancels a pending post if
     * the entity id flow emits a new id. Loading is shown on start, every response emits a
     * navigation event, and onCompletion sets IDLE. Because onCompletion sits upstream of catch, a
     * failure posts IDLE from both.
     */
    fun postCreditRequestFlow() {
            spInfoRepository.getEntityIdFlow2()
                .flatMapLatest { spId ->
                    repository.postCreditRequestFlow(
                        CreditRequestSubmit(
                            spId = spId,
                            srOid = args.spLead?.serviceRequestId?.toInt() ?: 0,
                            answerId = args.answerId
                        )
                    )
                }
                .onStart { postEvent(ScreenEvent.FullScreenLoadingEvent(Loading.LOADING)) }
                .onEach { postEvent(ScreenEvent.NavigateToResultScreen(
                    args.spLead,
                    it
                )) }
                .onCompletion { postEvent(ScreenEvent.FullScreenLoadingEvent(Loading.IDLE)) }
                .catch { ex ->
                    postEvent(ScreenEvent.FullScreenLoadingEvent(Loading.IDLE))
                    // IOException, such as no connection, shows the network error, and a 409 uses
                    // the server's message. Every other failure gets the generic try-again text.
                    when {
                        ex is IOException -> {
                            postEvent(ScreenEvent.ShowNetworkError)
                        }

                        // A conflict response carries its message in the error body
                        ex is HttpException && ex.code() == 409 -> {
                            // A 409 without an error body falls through to showTryAgainError. If
                            // the body is not valid JSON for CreditRequestSubmitResponse, or has
                            // no responseMessage, the generic string is posted instead.
                            ex.response()?.errorBody()?.string()?.let { errorBody ->
                                val errorResponse = runCatching {
                                    json.decodeFromString<CreditRequestSubmitResponse>(errorBody)
                                }.getOrNull()
                                val message =
                                    errorResponse?.responseMessage
                                        ?: resourceProvider.getString(R.string.credit_request_error_try_again)
                                postEvent(ScreenEvent.ShowError(message))
                            } ?: showTryAgainError()
                        }

                        else -> showTryAgainError()
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * Returns at once. The emit runs in a coroutine tied to viewModelScope, so events still
     * pending when the ViewModel is cleared are cancelled.
     */
    fun postEvent(event: ScreenEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Screen name, event labels and the map key sent to analytics with every event from this
     * screen.
     */
    companion object {
        private const val SCREEN = "credit request better fit screen"
        private const val BACK = "back button tapped"
        private const val SUBMIT = "submit button tapped"
        private const val SKIP = "skip tapped"
        private const val DO_NOT_SEE_THE_RIGHT_TASK = "User clicks don’t see the right task below button on the better task screen"
        private const val SELECTED_TASK = "task tapped"
        private const val SELECTED_TASK_ID = "taskId"
    }
}
