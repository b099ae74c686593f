/*
 * Backs a no-access dialog that comes in one of two variants, chosen from an integer saved under
 * "PAGE_TYPE". The chosen variant is held as state, and its screen-view label is used for every
 * analytics call. Each click handler first records a click with its own label and then emits a
 * one-shot event on a shared flow. The UI collects that flow to navigate or dismiss.
 */
package com.norrino.pros.settings.team.noaccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.R
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NoAccessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    /**
     * A missing key yields null, which fromOrdinal maps to NO_ACCESS_TO_PAGE.
     */
    private val uiState: MutableStateFlow<NoAccessType> =
        MutableStateFlow(NoAccessType.fromOrdinal(savedStateHandle.get<Int>("PAGE_TYPE")))
    fun getUiState() = uiState

    /**
     * Read once at construction, so later writes to uiState do not change the analytics label.
     */
    private val screenView = uiState.value.screenView

    /**
     * There is no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<NoAccessEvent>()
    val events: SharedFlow<NoAccessEvent>
        get() = _events

    companion object {
        private const val GO_TO_YOUR_BUSINESS = "go to your business"
        private const val START_CHAT = "start chat"
        private const val BACK_TO_HOME = "back to home"
        private const val SCREEN_VIEW_BUSINESS = "no access to spid"
        private const val SCREEN_VIEW_PAGE = "you don’t have access"
    }

    fun trackScreenView() {
        analyticsInterface.trackScreenView(screenView)
    }

    fun closeDialog() {
        sendEvent(NoAccessEvent.CloseDialog)
    }

    fun onGoToYourBusinessClicked() {
        analyticsInterface.trackClick(screenView, GO_TO_YOUR_BUSINESS)
        sendEvent(NoAccessEvent.GoToYourBusiness)
    }

    fun onStartChatClicked() {
        analyticsInterface.trackClick(screenView, START_CHAT)
        sendEvent(NoAccessEvent.StartChat)
    }

    /**
     * Emits the same CloseDialog event as closeDialog; only this handler logs a click.
     */
    fun onBackToHomeClicked() {
        analyticsInterface.trackClick(screenView, BACK_TO_HOME)
        sendEvent(NoAccessEvent.CloseDialog)
    }

    fun sendEvent(event: NoAccessEvent) {
        // Emitting inside viewModelScope lets a suspending emit run without blocking the caller,
        // and it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * title and subTitle are string resource ids; a null subTitle means no subtitle.
     */
    enum class NoAccessType(val title: Int, val subTitle: Int?, val cancellable: Boolean, val screenView: String) {
        NO_ACCESS_TO_PAGE(R.string.no_access_title_page, R.string.no_access_content, true, SCREEN_VIEW_PAGE),
        NO_ACCESS_TO_BUSINESS(R.string.no_access_title_business, null, false, SCREEN_VIEW_BUSINESS);

        /**
         * Matching is by declaration order: index 1 gives NO_ACCESS_TO_BUSINESS, and 0, 5 or null
         * give NO_ACCESS_TO_PAGE. Reordering the entries changes which saved value maps to which
         * variant.
         */
        companion object {
            // Unknown or missing index falls back to NO_ACCESS_TO_PAGE
            fun fromOrdinal(index: Int?) = entries.firstOrNull { it.ordinal == index } ?: NO_ACCESS_TO_PAGE
        }
    }

    /**
     * Sealed, so a when over these events can be exhaustive.
     */
    sealed class NoAccessEvent {
        data object GoToYourBusiness: NoAccessEvent()
        data object StartChat: NoAccessEvent()
        data object CloseDialog: NoAccessEvent()
    }
}
