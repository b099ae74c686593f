/*
 * Backs the check-inbox screen of the migration flow. It reads the email argument once, formats it
 * into body text held in a StateFlow, and reports close and call-support taps to analytics before
 * emitting the matching one-shot event. Every analytics call carries the same source parameter.
 */
package com.norrino.pros.migration.checkinbox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
@Instrumented
internal class CheckInboxForLinkMigrationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    /**
     * This is read once at construction. A missing email key gives an empty email, and a present
     * null key throws here, so view model creation fails.
     */
    private val safeArgs =
        CheckInboxForLinkMigrationFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Builds a fresh one-entry map for each call, namely "source" to "migration".
     */
    private fun analyticsParams(): Map<String, Any> = mapOf(SOURCE to MIGRATION)

    /**
     * Declared after safeArgs because property initializers run in order. The body text is
     * formatted once and never updated afterward.
     */
    private val _uiState =
        MutableStateFlow<String>(
            resourceProvider.getFormattedString(
                R.string.check_inbox_body,
                safeArgs.email
            )
        )

    fun getUiState() = _uiState.asStateFlow()
    fun onCallSupport() {
        // Tracking runs before postEvent, so analytics records the tap even if no collector
        // receives the event.
        analyticsInterface.trackEvent(SCREEN, CALL_SUPPORT_EVENT, analyticsParams())
        postEvent(CheckInboxEvent.CallSupportEvent)
    }

    /**
     * The flow has no replay or buffer. An event emitted while nobody collects is dropped, and
     * otherwise emit suspends until the collectors take it.
     */
    private val _eventsFlow = MutableSharedFlow<CheckInboxEvent>()
    fun getEvents() = _eventsFlow.asSharedFlow()


    fun onClose() {
        analyticsInterface.trackEvent(SCREEN, CLOSE_EVENT, analyticsParams())
        postEvent(CheckInboxEvent.GoToDefaultLoginEvent)
    }

    fun trackScreenView() {
        analyticsInterface.trackScreenView(SCREEN, analyticsParams())
    }


    fun postEvent(event: CheckInboxEvent) {
        // Launching lets non-suspending callers emit, and the launch is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            _eventsFlow.emit(event)
        }
    }

    companion object {
        const val MIGRATION = "migration"
        const val SCREEN = "user migration check inbox"
        const val CALL_SUPPORT_EVENT = "call support"
        const val CLOSE_EVENT = "close"
        const val SOURCE = "source"

    }

}
