/*
 * This ViewModel turns groups of tasks into one flat list of category headers and task rows,
 * filters that list by a search query, and marks the matching text. When the user picks a task or
 * reports that none fits, it submits a credit request and reports loading, navigation and errors
 * as one-off events. The full list is kept in sourceItems and the shown list in _source, so
 * loadData must run before filterTasks has anything to search. Every event goes through postEvent.
 */
package com.norrino.pros.creditreport.searchtask

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.pros.R
import com.norrino.pros.creditreport.repository.CreditRequestRepository
import com.norrino.pros.creditreport.state.CreditReportViewObject as CreditRequest
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestTaskCategoryViewObject
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestTaskSelectionViewObject
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.creditreport.state.highlightMatch
import com.norrino.pros.creditreport.state.toAdditionalMap
import com.norrino.pros.creditreport.state.toTaskItem
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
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
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class SearchTaskViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val spInfoRepository: SpInfoRepository,
    private val repository: CreditRequestRepository,
    private val json: Json,
) : ViewModel() {

    /**
     * spLead may be null; then the analytics maps are empty and the submitted service request id
     * falls back to 0.
     */
    private val args = SearchTaskFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The unfiltered list with positions. Every query filters this list, not _source, so each new
     * query starts from all items rather than narrowing the previous result.
     */
    private val sourceItems = MutableStateFlow<List<CreditRequest>>(emptyList())

    private val _source = MutableStateFlow<List<CreditRequest>>(emptyList())
    val source: StateFlow<List<CreditRequest>> = _source.asStateFlow()

    private val _uiState = MutableStateFlow(UiState())
    /**
     * Holds the empty-state message and whether it is visible.
     */
    val uiState: MutableStateFlow<UiState> = _uiState

    /**
     * With the default replay of zero, an event emitted while nothing is collecting is not kept
     * for a later collector.
     */
    private val _event = MutableSharedFlow<ScreenEvent>()
    val event = _event.asSharedFlow()

    fun trackScreenView() {
        val additionalInfo = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        analyticsInterface.trackScreen(SCREEN, additionalInfo)
    }

    fun navigateBack() {
        postEvent(ScreenEvent.NavigateToExit)
    }

    fun trackBackButtonTap() {
        val additionalInfo = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        analyticsInterface.trackEvent(SCREEN, BACK, additionalInfo)
    }

    /**
     * After the analytics call this submits the same request as choosing a task.
     */
    fun trackTaskNotFound() {
        val additionalInfo = args.spLead?.toAdditionalMap() ?: mutableMapOf()
        analyticsInterface.trackEvent(SCREEN, EXISTING_TASKS_NOT_FOUND, additionalInfo)
        postCreditRequest()
    }

    private fun postTryAgainError() {
        postEvent(ScreenEvent.ShowError(resourceProvider.getString(R.string.credit_request_error_try_again)))
    }
    private fun onItemClick(itemView: CreditRequestTaskSelectionViewObject) {
        // The task id is added only when spLead is present; without it the map is empty and
        // carries no taskId.
        val additionalInfo = args.spLead?.toAdditionalMap()?.plus(SELECTED_TASK_ID to itemView.taskOid)?.toMap() ?: mutableMapOf()
        analyticsInterface.trackEvent(SCREEN, TASKS_SELECTED, additionalInfo)
        postCreditRequest()
    }

    /**
     * Each group adds its header first, then its tasks, and every task row gets onItemClick as its
     * click callback.
     */
    fun loadData(list: List<PwcDisplayDTO>) {
        val startList = mutableListOf<CreditRequest>()
        list.forEach {
            startList.add(CreditRequestTaskCategoryViewObject(name = it.name))
            startList.addAll(it.taskDTOS.map { task ->
                task.toTaskItem(::onItemClick)
            })
        }
        // Record each item's index in the full list
        val positionedList = mutableListOf<CreditRequest>()
        // positionId is the index in the flattened list. For example, group A with two tasks and
        // group B with one give A=0, its tasks 1 and 2, B=3 and its task 4. Items of any other
        // type are dropped.
        startList.forEachIndexed { index, item ->
            when (item) {
                is CreditRequestTaskCategoryViewObject -> positionedList.add(item.copy(positionId = index))
                is CreditRequestTaskSelectionViewObject -> positionedList.add(item.copy(positionId = index))
                else -> false
            }
        }
        // The full list and the shown list start with the same content as two separate lists.
        sourceItems.value = positionedList.toList()
        _source.value = positionedList.toList()
    }

    fun filterTasks(query: String) {
        if (query.isEmpty()) {
            // An empty query hides the empty state and restores the full list.
            _uiState.value = UiState(isVisible = false)
            _source.value = sourceItems.value
            return
        }

        // Both the query and each name are lowercased, so matching ignores case.
        val q = query.lowercase()

        // Headers and tasks match on their own names only. A task can therefore appear without its
        // header, and a header without its tasks.
        val rawFilteredList = sourceItems.value.filter { item ->
            val categoryMatch = item.let {
                it is CreditRequestTaskCategoryViewObject && (it.name?.toString()?.lowercase()?.contains(q) ?: false)
            }

            val selectionMatch = item.let {
                it is CreditRequestTaskSelectionViewObject && (it.name?.toString()?.lowercase()?.contains(q) ?: false)
            }

            categoryMatch || selectionMatch
        }

        // Items are ordered by sortPosition. Each one is then replaced by a copy whose name is
        // passed through highlightMatch with the query as typed, not the lowercased one.
        var displayList: List<CreditRequest> = rawFilteredList.sortedBy { it.sortPosition }.toMutableList()
        rawFilteredList.sortedBy { it.sortPosition }.forEach { item ->
            when (item) {
                is CreditRequestTaskSelectionViewObject -> {
                    displayList = displayList.replaceElement(item, item.copy(name = query.highlightMatch(item.name.toString())))
                }
                is CreditRequestTaskCategoryViewObject -> {
                    displayList = displayList.replaceElement(item, item.copy(name = query.highlightMatch(item.name.toString())))
                }
                else -> false
            }
        }
        // The query text is set every time, but it is shown only when nothing matched.
        _uiState.value = UiState(
            text = resourceProvider.getFormattedString(
                R.string.credit_request_task_search_empty_state_query_text, query
            ),
            isVisible = displayList.isEmpty()
        )

        // The no-results screen is tracked on every call that returns an empty list.
        if (displayList.isEmpty()) {
            val additionalInfo = args.spLead?.toAdditionalMap() ?: mutableMapOf()
            analyticsInterface.trackScreen(
                NO_RESULT_SCREEN,
                additionalInfo
            )
        }

        _source.value = displayList
    }

    /**
     * Each call starts a new collection in viewModelScope. flatMapLatest posts one request per
     * entity id that is emitted, and cancels a request still running if a newer id arrives.
     */
    fun postCreditRequest() {
        spInfoRepository.getEntityIdFlow2()
            .flatMapLatest { entityId ->
                repository.postCreditRequestFlow(
                    CreditRequestSubmit(
                        entityId,
                        args.spLead?.serviceRequestId?.toInt() ?: 0,
                        args.answerId
                    )
                )
            }.onStart {
                // The full-screen loader is shown before the first request begins.
                postEvent(ScreenEvent.FullScreenLoadingEvent(Loading.LOADING))
            }.onEach {
                // Every response that arrives triggers navigation to the result screen with the
                // lead.
                postEvent(ScreenEvent.NavigateToResultScreen(args.spLead, it))
            }.onCompletion {
                // onCompletion sits above catch, so it also runs when the flow fails; on an error,
                // IDLE is therefore posted both here and in catch.
                postEvent(ScreenEvent.FullScreenLoadingEvent(Loading.IDLE))
            }.catch {
                postEvent(ScreenEvent.FullScreenLoadingEvent(Loading.IDLE))
                // IOException maps to the network error, HTTP failures to a server or generic
                // message, and anything else to the generic message.
                when (it) {
                    is IOException -> postEvent(ScreenEvent.ShowNetworkError)
                    is HttpException -> {
                        // Only a 409 response has its error body read; any other status code goes
                        // straight to the generic message.
                        val errorMessage =
                            if (it.code() == 409) it.response()?.errorBody()?.string()
                            else null
                        if (errorMessage != null) {
                            // If the body cannot be decoded, runCatching yields null and the
                            // generic try-again text is shown instead.
                            val status = runCatching { json.decodeFromString(
                                CreditRequestSubmitResponse.serializer(),
                                errorMessage
                            ) }.getOrNull()
                            postEvent(
                                ScreenEvent.ShowError(
                                    status?.responseMessage
                                        ?: resourceProvider.getString(R.string.credit_request_error_try_again)
                                )
                            )
                        } else
                            postTryAgainError()
                    }

                    else -> postTryAgainError()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each emit runs in its own coroutine, so this method returns without waiting for a collector.
     */
    internal fun postEvent(event: ScreenEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * These are the screen names, event names and property key sent to analytics.
     */
    companion object {
        private const val SCREEN = "Credit Request Wrong Task search screen"
        private const val NO_RESULT_SCREEN = "credit request wrong task no results search screen"
        private const val BACK = "back button tapped"
        private const val EXISTING_TASKS_NOT_FOUND =
            "can\u2019t find it in the existing tasks button tapped"
        private const val TASKS_SELECTED = "User clicks a specific task"
        private const val SELECTED_TASK_ID = "taskId"
    }
}
