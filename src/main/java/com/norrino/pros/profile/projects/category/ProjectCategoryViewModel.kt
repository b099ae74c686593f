/*
 * Keeps a master list of category items and publishes a possibly filtered, highlighted view of it
 * as UI state, while confirm and cancel results go out through an events flow. setItems or
 * replaceList seeds the master list. Selection changes update the master items in place and swap
 * in copies in the shown list. Each change rebuilds the state through buildUiState.
 */
package com.norrino.pros.profile.projects.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.creditreport.state.highlightMatch
import com.norrino.pros.profile.webservice.data.ProjectCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Instrumented
@HiltViewModel
class ProjectCategoryViewModel @Inject constructor() : ViewModel() {

    /**
     * Source of truth: selectedList and the confirmed categories come from here, not from the
     * shown list.
     */
    private val _list = mutableListOf<ProjectCategoryItem>()

    /**
     * Built with an empty list, so the state starts with isLoading false rather than its default
     * true.
     */
    private val _uiState = MutableStateFlow(buildUiState(listOf()))
    val uiState: StateFlow<ProjectCategoryUiState> get() = _uiState

    /**
     * With no replay, an event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<ProjectCategoryEvent>()
    val events: SharedFlow<ProjectCategoryEvent> get() = _events

    fun confirmSelection() {
        val event = ProjectCategoryEvent.AddProjectCategoryTapped(
            _list.filter { it.selected }
                .map { it.projectCategory }
        )
        sendEvent(event)
    }

    fun cancel() {
        sendEvent(ProjectCategoryEvent.NavigateToBack)
    }

    fun buildUiState(
        list: List<ProjectCategoryItem>,
        isFilterOn: Boolean = false
    ): ProjectCategoryUiState {
        // Reading the master list keeps items hidden by a filter in selectedList.
        val selectedItems = _list.filter { it.selected }
        return ProjectCategoryUiState(
            list = list,
            selectedList = selectedItems,
            isLoading = false,
            isFilteredListEmpty = list.isEmpty() && _list.isNotEmpty(),
            isActivated = !isFilterOn && selectedItems.isNotEmpty()
        )
    }

    fun filter(text: String?) {
        val list = if (text == null || text.isEmpty()) {
            _list
        } else {
            // Matching items are copied with the matched text highlighted in the title
            _list.filter { it.title.contains(text, true) }.map {
                it.copy(
                    title = text.highlightMatch(it.title.toString())
                )
            }
        }
        _uiState.value = buildUiState(
            list = list,
            isFilterOn = !(text == null || text.isEmpty())
        )
    }

    fun setItemSelected(selected: Boolean, pwdId: Long) {
        // Filtered entries are copies, so the master item and the shown item are updated
        // separately.
        _list.firstOrNull { it.id == pwdId }?.apply {
            this.selected = selected
        }
        val list = _uiState.value.list.map { item ->
            if (item.id == pwdId) {
                item.copy(selected = selected)
            } else item
        }
        _uiState.value = buildUiState(
            list = list
        )
    }

    fun setItems(list: List<ProjectCategory>, selectedList: List<ProjectCategory>) {
        val items = list.map { item ->
            ProjectCategoryItem(
                id = item.pwcId,
                title = item.pwcDescription,
                selected = selectedList.contains(item),
                projectCategory = item
            )
        }
        replaceList(items)
    }

    fun clearSelection() {
        _list.forEach { it.selected = false }
        val list = _uiState.value.list.map { item ->
            item.copy(selected = false)
        }
        _uiState.value = buildUiState(
            list = list
        )
    }

    fun sendEvent(event: ProjectCategoryEvent) {
        // Emitting in viewModelScope keeps callers from suspending.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun replaceList(list: List<ProjectCategoryItem>) {
        // Replacing the contents resets the shown list to the full, unfiltered items.
        _list.clear()
        _list.addAll(list)

        _uiState.value = buildUiState(
            list = list
        )
    }
}
