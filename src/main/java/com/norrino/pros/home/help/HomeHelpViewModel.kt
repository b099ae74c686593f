/*
 * Handles the help card's actions: each tap is reported to analytics first. The chat tap then
 * opens the messenger through intercomInterface directly, while the help-center tap is passed back
 * to the UI as a HomeHelpEvent on events. Because events is a SharedFlow with no replay, only a
 * collector active when the event is emitted receives it.
 */
package com.norrino.pros.home.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeHelpViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val intercomInterface: IntercomInterface
) : ViewModel() {
    /**
     * Default MutableSharedFlow with no replay and no buffer: emit waits for active collectors,
     * and an event sent while none is collecting is dropped.
     */
    private val _events = MutableSharedFlow<HomeHelpEvent>()
    val events: SharedFlow<HomeHelpEvent> = _events.asSharedFlow()

    fun onChatWithSupportTapped() {
        analyticsInterface.trackComponentTap(
            HELP_CENTER_CTA_CHAT_TAPPED,
            listOf(
                ComponentAttributes(
                    componentScreen = HELP_CENTER,
                ),
            ),
        )
        // Unlike the help-center tap, this side effect happens here rather than through events, so
        // it does not depend on the UI collecting.
        intercomInterface.showMessenger()
    }

    /**
     * Called each time the screen reaches STARTED, so one display is logged per entry into that
     * state.
     */
    fun trackHelpCenterShown() {
        analyticsInterface.trackComponentDisplay(
            ComponentDisplay(),
            listOf(
                ComponentAttributes(
                    componentScreen = HELP_CENTER,
                ),
            ),
        )
    }

    sealed class HomeHelpEvent {
        data object ShowVisitHelpCenter : HomeHelpEvent()
    }

    fun sendEvent(event: HomeHelpEvent) {
        // Launched in viewModelScope so the caller does not suspend while emit waits for
        // collectors; the launch is cancelled if the view model is cleared first.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Logs the click twice, as a home-screen user action and as a help-center component tap,
     * before requesting navigation.
     */
    fun onGetHelpClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.HOME.description,
            AnalyticsUserAction.HOME_SCREEN_GET_HELP_CLICKED.description
        )

        analyticsInterface.trackComponentTap(
            HELP_CENTER_CTA_HELP_CENTER_TAPPED,
            listOf(
                ComponentAttributes(
                    componentScreen = HELP_CENTER,
                ),
            ),
        )
        sendEvent(HomeHelpEvent.ShowVisitHelpCenter)
    }

    /**
     * These strings are the names sent to analytics, so editing them changes the reported values.
     */
    companion object {
        private const val HELP_CENTER = "Help center"

        private const val HELP_CENTER_CTA_HELP_CENTER_TAPPED =
            "Visit our help center tapped"

        private const val HELP_CENTER_CTA_CHAT_TAPPED =
            "Chat with support tapped"
    }
}
