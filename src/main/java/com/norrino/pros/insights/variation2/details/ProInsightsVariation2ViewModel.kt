/*
 * Builds the response-time details screen from a TimeDtoVariation2 kept in SavedStateHandle under
 * "TIME_DTO", with times read as minutes. updateHeadline and updateResponseTimeProgress read that
 * object and push a title and a progress-bar state into two StateFlows. toHourBuckets and
 * formatTimeText turn the times into hour bounds and labels for the bar's scale. One-shot
 * FeedbackAction events go out through a SharedFlow. trackResponseTimeViewed fills
 * analyticsProperties, which the two recommendation tap handlers then send, so it must run first
 * or those taps carry an empty map.
 */
package com.norrino.pros.insights.variation2.details

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.insights.ProInsightsBaseViewModel
import com.norrino.pros.insights.network.ResponseTimeRepository
import com.norrino.pros.insights.network.TimeType
import com.norrino.pros.insights.network.model.InsightRecommendationPriority
import com.norrino.pros.insights.timeText
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.NotificationRepository
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.views.MultiphaseProgressBarState
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProInsightsVariation2ViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    leadDetailsManager: LeadDetailsManager,
    notificationRepository: NotificationRepository,
    responseTimeRepository: ResponseTimeRepository
) : ProInsightsBaseViewModel(
    dispatcherProvider,
    resourceProvider,
    leadDetailsManager,
    notificationRepository,
    responseTimeRepository
) {

    /**
     * Holds the headline resource, help footer visibility and loading state; changed field by
     * field through copy.
     */
    private val _uiState = MutableStateFlow(ResponseTimeVariation2State())
    val uiState: StateFlow<ResponseTimeVariation2State> = _uiState.asStateFlow()

    /**
     * Replaced wholesale by each updateResponseTimeProgress call, so nothing from an earlier state
     * carries over.
     */
    private val _responseTimeProgressState = MutableStateFlow(ResponseTimeVariation2ProgressState())
    val responseTimeProgressState: StateFlow<ResponseTimeVariation2ProgressState> = _responseTimeProgressState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing collects is lost rather than delivered
     * later.
     */
    private val _event = MutableSharedFlow<FeedbackAction>()
    val event: SharedFlow<FeedbackAction> = _event.asSharedFlow()

    /**
     * Stays empty until trackResponseTimeViewed assigns it; enablePushNotifications and
     * openReplyToLeads send whatever it holds at that moment.
     */
    private var analyticsProperties: Map<String, Any> = mutableMapOf()

    companion object {
        // Address sent to the screen by openIntercomArticle; the other constants are keys in the
        // analytics property maps.
        const val INTERCOM_ARTICLE = "https://help.example/en/articles/how-to-make-the-most-of-your-leads"
        const val COMPETITOR_RESPONSE_TIME = "competitorResponseTime"
        const val IS_BETTER_THAN_COMPETITOR = "isBetterThanCompetitor"
        const val IS_THUMBS_UP = "thumbsUp"
    }

    fun openIntercomArticle() = postEvent(FeedbackAction.ShowIntercomArticle(INTERCOM_ARTICLE))

    /**
     * Both feedback posts send the competitor's time in minutes, or 0 when no TIME_DTO is stored,
     * and differ only in the boolean flag.
     */
    fun postCompetitorDetailsEvent() {
        val timeDto = savedStateHandle.get<TimeDtoVariation2>("TIME_DTO")
        postEvent(FeedbackAction.ShowFeedbackForm(false, timeDto?.toAverageMinutes() ?: 0))
    }

    fun postProDetailsEvent() {
        val timeDto = savedStateHandle.get<TimeDtoVariation2>("TIME_DTO")
        postEvent(FeedbackAction.ShowFeedbackForm(true, timeDto?.toAverageMinutes() ?: 0))
    }

    /**
     * emit suspends, so each event is posted from its own coroutine in viewModelScope.
     */
    private fun postEvent(event: FeedbackAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun resetUiState() {
        _uiState.update { it.copy(helpFooterVisibility = false) }
    }

    /**
     * Does nothing when no TIME_DTO is stored. Examples: pro 10 and competitor 12 give quick, pro
     * 30 and competitor 20 give slow, and equal times of 30 give quick.
     */
    fun updateHeadline() {
        savedStateHandle.get<TimeDtoVariation2>("TIME_DTO")?.run {
            val headline = when {
                proTime < 15 && competitorTime < 15 -> R.string.response_time_quick
                proTime > competitorTime -> R.string.response_time_slow
                else -> R.string.response_time_quick
            }
            _uiState.update { it.copy(title = headline) }
        }

    }

    fun updateResponseTimeProgress() {
        val timeDto = savedStateHandle.get<TimeDtoVariation2>("TIME_DTO")
        timeDto?.let {
            // Times are truncated to whole minutes before bucketing.
            val hoursBuckets = toHourBuckets(
                timeDto.proTime.toInt(),
                timeDto.competitorTime.toInt()
            )
            // The type is forced to MINUTES here, but formatTimeText reads only the two times.
            val timesText = formatTimeText(
                TimeDtoVariation2(
                    timeDto.proTime,
                    timeDto.competitorTime,
                    TimeType.MINUTES
                )
            )
            // The pro label is formatted with the stored type, unlike the scale above.
            val proTime = TimeDto(timeDto.proTime, timeDto.type).timeText(resourceProvider)
            // A competitor time under 15 is shown as "<" followed by the 15-minute plural text,
            // not as its real value.
            val competitorTime = if (timeDto.competitorTime < 15) {
                "< ${resourceProvider.getQuantityString(R.plurals.response_time_text_minutes, 15, 15)}"
            } else {
                TimeDto(timeDto.competitorTime, timeDto.type).timeText(resourceProvider)
            }

            // Example: pro 90 and competitor 240 give buckets 0 and 10, bar positions 1.5 and 4.0
            // hours, minText as the "0 hours" text and maxText as "10 hours".
            _responseTimeProgressState.update {
                ResponseTimeVariation2ProgressState(
                    minTime = hoursBuckets.first.toFloat(),
                    maxTime = hoursBuckets.second.toFloat(),
                    proTime = (timeDto.proTime.toDouble() / 60f).toFloat(),
                    competitorTime = (timeDto.competitorTime.toDouble() / 60f).toFloat(),
                    proTimeText = proTime,
                    competitorTimeText = competitorTime,
                    maxText = timesText.second,
                    minText = timesText.first,
                    multiphaseProgressBarState = getProgressBarState(timeDto.proTime, timeDto.competitorTime)
                )
            }
        }
    }

    /**
     * The state returns to IDLE as soon as loadInsightRecommendations returns.
     */
    fun refreshData() {
        _uiState.update { it.copy(loadingState = LoadingState.LOADING) }
        loadInsightRecommendations()
        _uiState.update { it.copy(loadingState = LoadingState.IDLE) }
    }

    /**
     * Converts only competitorTime, truncating the result; for example, 1.5 with HOURS gives 90
     * and 12.7 with MINUTES gives 12.
     */
    private fun TimeDtoVariation2.toAverageMinutes(): Int {
        return when (type) {
            TimeType.HOURS -> competitorTime * 60
            TimeType.MINUTES -> competitorTime
        }.toInt()
    }

    // Rounds both times (in minutes) to hour bounds in steps of ten hours.
    @VisibleForTesting
    fun toHourBuckets(proTime: Int, competitorTime: Int): kotlin.Pair<Int, Int> {
        // Only the smaller time sets the lower bound and only the larger sets the upper, so the
        // argument order does not matter.
        val lowerBucket = min(proTime, competitorTime)
        val biggerBucket = max(proTime, competitorTime)
        // Up to 600 minutes (10 h) the scale starts at 0; above that, hours round down to a
        // multiple of ten, so 1500 minutes (25 h) gives 20.
        val lower: Int = if (lowerBucket <= 600) {
            0
        } else {
            val lowerHours = (lowerBucket / 60)
            val lowerMin = lowerHours % 10
            lowerHours - lowerMin
        }

        // Short spans use fixed tops of 3 or 10 hours; longer ones round up to the next multiple
        // of ten hours.
        val upper: Int = when {
            biggerBucket <= 180 -> 3
            biggerBucket <= 600 -> 10
            else -> {
                val upperHours = biggerBucket / 60
                val upperMin = upperHours % 10
                // An exact multiple still moves up a full step: 1200 minutes (20 h) gives 30, and
                // 1500 minutes (25 h) also gives 30.
                if (upperMin == 0) {
                    upperHours + 10
                } else {
                    upperHours + 10 - upperMin
                }
            }
        }

        return Pair(lower, upper)
    }

    /**
     * Sends the navigation target, then tracks the tap with the properties captured by
     * trackResponseTimeViewed.
     */
    override fun enablePushNotifications() {
        sendEvent(NavigationTarget.NavigateToPush)
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_V2.description,
            eventName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_NOTIFICATION_RECOMMENDATION_TAPPED.description,
            additionalProperties = analyticsProperties
        )
    }

    /**
     * Same pattern as enablePushNotifications, with the leads target and event.
     */
    override fun openReplyToLeads() {
        sendEvent(NavigationTarget.NavigateToLeads)
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_V2.description,
            eventName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_LEADS_RECOMMENDATION_TAPPED.description,
            additionalProperties = analyticsProperties
        )
    }

    /**
     * Returns the lower-end label first, which may be null, and the upper-end label second.
     * Example: 700 and 1500 minutes give buckets 10 and 30, so the labels are "10 hours" and "30
     * hours".
     */
    @VisibleForTesting
    fun formatTimeText(timeDto: TimeDtoVariation2): kotlin.Pair<String?, String> {
        var backgroundText: String? = null
        val foregroundText: String =
            if (timeDto.proTime <= 180 && timeDto.competitorTime <= 180) {
                resourceProvider.getFormattedString(R.string.response_time_text_hours, 3)
            } else if (timeDto.proTime <= 600 && timeDto.competitorTime <= 600) {
                backgroundText =
                    resourceProvider.getFormattedString(R.string.response_time_text_hours, 0)
                resourceProvider.getFormattedString(R.string.response_time_text_hours, 10)
            } else {
                // Reached when either time exceeds 600 minutes; the lower label stays null when
                // the smaller time is at most 600, since its bucket is then 0.
                val hourBuckets = toHourBuckets(timeDto.proTime.toInt(), timeDto.competitorTime.toInt())
                if (hourBuckets.first != 0) {
                    backgroundText = resourceProvider.getFormattedString(
                        R.string.response_time_text_hours,
                        hourBuckets.first
                    )
                }
                resourceProvider.getFormattedString(
                    R.string.response_time_text_hours,
                    hourBuckets.second
                )
            }
        return Pair(backgroundText, foregroundText)
    }

    /**
     * Both times under 15 count as positive. Otherwise only a strictly smaller pro time does, so
     * equal times of 20 give NEGATIVE even though updateHeadline calls them quick.
     */
    fun getProgressBarState(proTime: Float, competitorTime: Float): MultiphaseProgressBarState {
        return if (proTime < 15 && competitorTime < 15) {
            MultiphaseProgressBarState.POSITIVE
        } else {
            if (proTime < competitorTime) {
                MultiphaseProgressBarState.POSITIVE
            } else MultiphaseProgressBarState.NEGATIVE
        }
    }

    fun trackIntercomTapped() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_V2.description,
            description = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_INTERCOM_TAPPED.description
        )
    }

    fun trackResponseTimeViewed(trend: Int) {
        // Reads the recommendations current at call time; ones loaded later are not reflected in
        // the saved properties.
        val insightRecommendations = insightRecommendations.value
        savedStateHandle.get<TimeDtoVariation2>("TIME_DTO")?.let {
            // Good means at most 60 minutes. Notifications count as enabled when no push
            // recommendation is present.
            val isGoodResponseTime = it.proTime <= 60
            val isBetterThanCompetitor = it.proTime <= it.competitorTime
            val shouldEnablePush = insightRecommendations.any { insightInfo ->
                insightInfo.priority == InsightRecommendationPriority.PUSH_NOTIFICATIONS
            }
            val shouldReplyToLeads = insightRecommendations.any { insightInfo ->
                insightInfo.priority == InsightRecommendationPriority.REPLY_LEADS
            }
            // Replaces the map the recommendation tap handlers send, so calling this again changes
            // what later taps report.
            analyticsProperties = mutableMapOf(
                "isGoodResponseTime" to isGoodResponseTime,
                "averageResponseTime" to it.proTime,
                "areNotificationsEnabled" to !shouldEnablePush,
                "respondToLeads" to shouldReplyToLeads,
                "trend" to trend,
                IS_BETTER_THAN_COMPETITOR to isBetterThanCompetitor,
                COMPETITOR_RESPONSE_TIME to it.competitorTime
            )
            analyticsInterface.trackScreenView(
                screenName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_V2.description,
                additionalProperties = analyticsProperties
            )
        }
    }

    fun trackCloseTapped() {
        analyticsInterface.trackClick(
            screenName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_V2.description,
            description = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_CLOSE.description
        )
    }

    /**
     * Sends its own map with only the thumbs flag, not analyticsProperties.
     */
    fun trackFeedback(isUp: Boolean) {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_V2.description,
            eventName = AnalyticsScreenLocation.RESPONSE_TIME_DETAILS_FEEDBACK_TAPPED.description,
            additionalProperties = mutableMapOf(IS_THUMBS_UP to isUp)
        )
    }
}
