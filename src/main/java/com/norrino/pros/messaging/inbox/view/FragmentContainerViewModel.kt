/*
 * Holds the state of the inbox container screen. The navigation argument and the entity id
 * collected from SpInfoRepository meet in uiState, which emits a navigation event only when both
 * allow it. Tab taps are reported to analytics with the tab bar as location.
 */
package com.norrino.pros.messaging.inbox.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileNavClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class FragmentContainerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    private val safeArgs = InboxFragmentContainerArgs.fromSavedStateHandle(savedStateHandle)
    val navigateToAutomations: Boolean by lazy { safeArgs.navigateToAutomationsTab }
    /**
     * Evaluated on first read, not at construction, so spInfo only has to be available by then.
     */
    val timeZoneString: String by lazy { spInfoManager.requireSpInfo().timeZoneString }

    /**
     * -1 means no id has arrived yet, and uiState ignores it.
     */
    private val _entityId = MutableStateFlow(-1L)
    val entityId: StateFlow<Long> get() = _entityId

    /**
     * Once the entity id is known, a container opened for the automations tab is sent there; a
     * plain open shows the inbox alone.
     */
    val uiState: Flow<InboxUiState> = entityId
        .filter { it != -1L && navigateToAutomations }
        .map { InboxUiState.Navigation.NavigateWithEntityId(it) }

    /**
     * Null until the screen stores a tab; kept in the ViewModel so it survives configuration
     * changes but not process death.
     */
    var selectedTabIndex: Int? = null

    init {
        loadEntityId()
    }

    /**
     * Each call starts another collection in viewModelScope; an error is logged and ends that
     * collection, leaving the last id in place.
     */
    fun loadEntityId() {
        spInfoRepository.getEntityIdFlow2()
            .onEach { _entityId.value = it }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    fun trackTabTapped(isInboxTab: Boolean) {

        // False means the automations tab was tapped.
        val description = if (isInboxTab) AnalyticsScreenLocation.INBOX_TAPPED.description
        else AnalyticsScreenLocation.AUTOMATIONS_TAPPED.description

        analyticsInterface.trackClick(
            MobileNavClick(
                clickLocation = AnalyticsScreenLocation.TAB_BAR.description,
                clickDescription = description,
            )
        )
    }
}
