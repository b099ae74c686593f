/*
 * Drives the additional-feedback screen by reading which entry point opened it, reporting user
 * actions to analytics and telling the screen when to enable submit or close. loadSource fills
 * uiState from the saved ordinal, and every tracking call reads the source label from that state,
 * so calls made earlier send an empty source. Close, dismiss and submit log an event and then emit
 * Dismiss, while outside taps only log.
 */
package com.norrino.pros.survey.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
@Instrumented
internal class FeedbackViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {
    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiState: StateFlow<FeedbackUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is lost.
     */
    private val _event = MutableSharedFlow<FeedbackEvent>()
    val event: SharedFlow<FeedbackEvent> = _event.asSharedFlow()

    fun onCloseTapped() {
        analyticsInterface.trackEvent(
            SCREEN_EVENT,
            CLOSE_BUTTON_TAPPED_EVENT,
            mutableMapOf(SOURCE to _uiState.value.source)
        )
        postEvent(FeedbackEvent.Dismiss)
    }

    companion object {
        const val ORDINAL = "ORDINAL"
        private const val SOURCE = "source"
        private const val FEEDBACK = "feedback"
        private const val CLOSE_BUTTON_TAPPED_EVENT = "user clicks close on additional feedback submission"
        private const val POSITIVE_BUTTON_TAPPED_EVENT = "user clicks submit on additional feedback submission"
        private const val CANCEL_EVENT = "user clicks outside on additional feedback submission"
        private const val SCREEN_EVENT = "additional feedback submission"
    }

    /**
     * A missing ORDINAL argument selects the default source, and fromOrdinal also falls back, so
     * any stored integer yields a valid source.
     */
    fun loadSource() {
        val ordinal =
            savedStateHandle.get<Int>(ORDINAL) ?: FeedbackSource.MANAGE_LEAD_VOLUME_SOURCE.ordinal
        val source = FeedbackSource.fromOrdinal(ordinal)
        _uiState.update {
            // The third argument is the analytics label, passed by position into source.
            FeedbackUiState(title = source.title, subtitle = source.subtitle, source.source)
        }
    }

    fun trackScreenView() {
        analyticsInterface.trackScreen(
            SCREEN_EVENT,
            mutableMapOf(SOURCE to _uiState.value.source)
        )
    }

    /**
     * Logs the same close event name as onCloseTapped before asking the screen to close.
     */
    fun onDismissed() {
        analyticsInterface.trackEvent(
            SCREEN_EVENT,
            CLOSE_BUTTON_TAPPED_EVENT,
            mutableMapOf(SOURCE to _uiState.value.source)
        )
        postEvent(FeedbackEvent.Dismiss)
    }

    /**
     * Only logs the tap and emits no Dismiss.
     */
    fun onOutsideTapped() {
        analyticsInterface.trackEvent(
            SCREEN_EVENT,
            CANCEL_EVENT,
            mutableMapOf(SOURCE to _uiState.value.source)
        )
    }

    fun onFeedbackTextChanged(input: CharSequence?) {
        // Null or an empty string disables the button, and any character, even a single space,
        // enables it.
        val state = !(input.isNullOrEmpty())
        postEvent(FeedbackEvent.PrimaryButtonState(state))
    }

    /**
     * The user's feedback text itself is sent to analytics along with the source label.
     */
    fun onSubmitTapped(feedbackText: String) {
        analyticsInterface.trackEvent(
            SCREEN_EVENT,
            POSITIVE_BUTTON_TAPPED_EVENT,
            mutableMapOf(
                SOURCE to _uiState.value.source,
                FEEDBACK to feedbackText
            )
        )
        postEvent(FeedbackEvent.Dismiss)
    }

    fun postEvent(event: FeedbackEvent) {
        // Each emit runs in its own coroutine, so callers never suspend, and posts made after the
        // view model is cleared are not emitted.
        viewModelScope.launch { _event.emit(event) }
    }
}
