package com.norrino.pros.insights.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.insights.InsightDisplayRule
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * View model for the Response Time Feedback Bottom Sheet [ResponseTimeFeedbackFragment]
 * @param analyticsInterface for tracking analytics events
 * @param savedStateHandle for reading the survey arguments
 * @param insightDisplayRule for interacting with the insight display rule
 * */
@HiltViewModel
@Instrumented
class ResponseTimeFeedbackViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val savedStateHandle: SavedStateHandle,
    private val insightDisplayRule: InsightDisplayRule,
) : ViewModel() {
    companion object {
        private const val THUMBS_UP_PROPERTY = "thumbsUp"
        private const val FEEDBACK_PROPERTY = "feedback"
        private const val AVERAGE_RESPONSE_TIME_PROPERTY = "averageResponseRate"
    }
    /**
     * No replay and no extra buffer, so an event emitted while nothing collects is lost, and emit
     * suspends until current collectors take it.
     */
    private val _event = MutableSharedFlow<FeedbackEvent>()

    val event: SharedFlow<FeedbackEvent> = _event.asSharedFlow()

    /**
     * Every tracking call reports this location; when the argument is absent it falls back to the
     * V1 survey location.
     */
    private val analyticsScreenLocation: String = savedStateHandle["ANALYTICS_SCREEN_LOCATION"]
        ?: AnalyticsScreenLocation.RESPONSE_TIME_V1_SURVEY.description

    /**
     * Only an explicit true counts as thumbs up; a missing THUMBS_UP argument is treated as thumbs
     * down.
     */
    val isThumbsDown: Boolean = savedStateHandle.get<Boolean>("THUMBS_UP") != true

    /**
     * Send [FeedbackEvent.Submitted] after the feedback has been tracked in analytics
     * @param [feedback] Text the user entered into the Response Time Feedback Bottom Sheet
     */
    fun submitFeedback(feedback: String) {
        // Missing arguments are reported as false and 0 rather than omitted. The response time
        // goes out under the "averageResponseRate" key.
        val property: Map<String, Any> = mapOf(
            THUMBS_UP_PROPERTY to (savedStateHandle.get<Boolean>("THUMBS_UP") ?: false),
            FEEDBACK_PROPERTY to feedback,
            AVERAGE_RESPONSE_TIME_PROPERTY to (savedStateHandle.get<Int>("RESPONSE_TIME") ?: 0)
        )

        analyticsInterface.trackSurveySubmit(
            analyticsScreenLocation,
            AnalyticsScreenLocation.RESPONSE_TIME_SURVEY_SUBMIT_BUTTON.description,
            property
        )
        // Posted only after the tracking call returns, so if tracking throws, no Submitted event
        // is sent.
        postEvent(FeedbackEvent.Submitted)
    }

    /**
     * Emit the [FeedbackEvent] triggered by interacting with the view [ResponseTimeFeedbackFragment]
     * @param [event] The [FeedbackEvent] to be emitted and handled by [ResponseTimeFeedbackFragment]
     */
    fun postEvent(event: FeedbackEvent) {
        // Launched in viewModelScope so callers need not suspend; an emit still pending when the
        // view model is cleared is cancelled.
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Tracks the click on "close" on the bottom sheet UI
     * */
    fun onClose() {
        // This only records the close. Dismissing the sheet goes through onDismiss.
        analyticsInterface.trackSurveyClose(
            analyticsScreenLocation,
            AnalyticsScreenLocation.RESPONSE_TIME_SURVEY_CLOSE.description
        )
    }

    /**
     * Posts the [FeedbackEvent.Dismissed] event to dismiss the bottom sheet
     * */
    fun onDismiss() {
        postEvent(FeedbackEvent.Dismissed)
    }

    /**
     * Track when the survey is shown to the user
     * */
    fun onShown() {
        analyticsInterface.trackScreenShown(analyticsScreenLocation)
    }

    /**
     * Hides the insight through the [insightDisplayRule]
     */
    fun dismissInsight() {
        insightDisplayRule.dismissInsight()
    }
}
