/*
 * Builds the card list and response-time trend that insights screens show, and relays navigation
 * events to them. loadInsightRecommendations asks the lead manager and the notification repository
 * which cards apply, sorts the cards by priority and publishes them on a state flow. A card's
 * click calls an abstract hook that each subclass implements. fetchTrendResponseTime compares a
 * repository response time, converted to minutes, with a time the caller supplies, and falls back
 * to a blank trend on error.
 */
package com.norrino.pros.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.insights.network.ResponseTimeRepository
import com.norrino.pros.insights.network.model.InsightsRecommendation
import com.norrino.pros.insights.network.model.InsightRecommendationPriority
import com.norrino.pros.insights.network.model.TrendingTimeResponse
import com.norrino.pros.insights.variation2.details.NavigationTarget
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.NotificationRepository
import com.norrino.pros.utilities.di.ResourceProvider
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ProInsightsBaseViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val notificationRepository: NotificationRepository,
    private val responseTimeRepository: ResponseTimeRepository,
) : ViewModel() {


    /**
     * Starts empty, so collectors see no cards until the first loadInsightRecommendations run has
     * finished.
     */
    private val _insightRecommendations = MutableStateFlow<List<InsightsRecommendation>>(emptyList())
    val insightRecommendations = _insightRecommendations.asStateFlow()

    /**
     * With no replay or buffer, emit waits until current subscribers take the event, and an event
     * sent while nobody collects is dropped.
     */
    private val _insightRecommendationEvent = MutableSharedFlow<NavigationTarget>()
    val insightRecommendationEvent = _insightRecommendationEvent.asSharedFlow()

    protected fun calculateResponseTimeTrend(
        oldResponseTime: Float,
        currentResponseTime: Float,
    ): TrendingTimeResponse {
        // The change is measured against the current time. Old 90 and current 60 give 30 / 60 *
        // 100 = 50, which takes the first branch. Old 30 and current 60 give -50. A current time
        // of zero divides by zero, and roundToInt then throws on NaN or clamps infinity.
        val percentageChange =
            ((oldResponseTime - currentResponseTime) / currentResponseTime * 100).roundToInt()
        return when {
            percentageChange > 0 -> TrendingTimeResponse(
                resourceProvider.getFormattedString(
                    R.string.increased_trending_response_time,
                    percentageChange
                ), true, percentageChange
            )

            // The string gets the magnitude, 50 for -50, but the returned value keeps the sign.
            percentageChange < 0 -> TrendingTimeResponse(
                resourceProvider.getFormattedString(
                    R.string.decreased_trending_response_time,
                    percentageChange.absoluteValue
                ), true, percentageChange
            )

            else -> TrendingTimeResponse(
                EMPTY_STRING,
                false,
                0
            )
        }
    }

    /**
     * Each value the repository emits yields one trend. flowOn moves the repository work and the
     * calculation onto the io dispatcher.
     */
    fun fetchTrendResponseTime(currentResponseTime: Float): Flow<TrendingTimeResponse> {
        return responseTimeRepository.fetchTrendResponseTime()
            .flatMapLatest {
                flowOf(
                    calculateResponseTimeTrend(
                        oldResponseTime = it.responseTime.toMinutes(),
                        currentResponseTime = currentResponseTime
                    )
                )
            }
            .catch {
                // Catches failures from the repository and from calculateResponseTimeTrend, since
                // both run upstream. It emits one blank trend, after which the flow completes.
                emit(
                    TrendingTimeResponse(
                        EMPTY_STRING,
                        false,
                        0
                    )
                )
            }
            .flowOn(dispatcherProvider.io)
    }

    fun loadInsightRecommendations() {
        viewModelScope.launch {
            // The order of adding does not matter, because the list is sorted by priority before
            // it is published.
            val recommendations = mutableListOf<InsightsRecommendation>()
            getReplyToLeadCard()?.let {
                recommendations.add(it)
            }
            getPushNotificationCard()?.let {
                recommendations.add(it)
            }
            // Each call replaces the whole list, so a card whose condition no longer holds
            // disappears.
            _insightRecommendations.emit(recommendations.sortedBy { it.priority })

        }
    }

    /**
     * Returns a card only when push is not both enabled and registered.
     */
    protected suspend fun getPushNotificationCard() =
        if (notificationRepository.isPushEnabledAndRegistered()) {
            null
        } else {
            InsightsRecommendation(
                priority = InsightRecommendationPriority.PUSH_NOTIFICATIONS,
                title = resourceProvider.getString(R.string.recommendations_push_notifications_title),
                subtitle = resourceProvider.getString(R.string.recommendations_push_notifications_sub_title),
                cardInfoText = resourceProvider.getString(R.string.insight_enable_push),
                icon = R.drawable.ic_push_notifications,
                onClick = { enablePushNotifications() }
            )
        }

    protected suspend fun getReplyToLeadCard(): InsightsRecommendation? {
        // first() reads only the lead list's current value, so later lead changes need another
        // load. A null list or a zero filtered count means no card.
        with(leadDetailsManager.getLeadListFlow().first()) {
            return if (this == null || this.filteredLeadCount == 0)
                null
            else
                InsightsRecommendation(
                    priority = InsightRecommendationPriority.REPLY_LEADS,
                    title = resourceProvider.getFormattedString(
                        R.string.insight_reply_leads_recommendation_title,
                        this.filteredLeadCount
                    ),
                    cardInfoText = resourceProvider.getFormattedString(
                        R.string.insight_reply_leads_card_title,
                        this.filteredLeadCount
                    ),
                    icon = R.drawable.ic_subtract,
                    onClick = { openReplyToLeads() }
                )
        }
    }

    abstract fun enablePushNotifications()

    abstract fun openReplyToLeads()

    /**
     * Suspends the caller while function runs on the io dispatcher, and returns its result.
     */
    protected suspend fun <T> io(function: () -> T): T = withContext(dispatcherProvider.io) {
        function()
    }

    /**
     * Launched in viewModelScope, so the emit is cancelled if the ViewModel is cleared before a
     * collector takes it.
     */
    fun sendEvent(event: NavigationTarget) {
        viewModelScope.launch {
            _insightRecommendationEvent.emit(event)
        }
    }

    /**
     * This class itself reads only EMPTY_STRING from these constants.
     */
    companion object {
        const val INSIGHTS_DISMISS_REQUEST_KEY = "insightsDismissRequestKey"
        const val INSIGHTS_DISMISS_BUNDLE_KEY = "insightsDismissBundleKey"
        const val AVERAGE_RESPONSE_TIME = "averageResponseTime"
        const val IS_GOOD_RESPONSE_TIME = "isGoodResponseTime"
        const val TREND = "trend"
        const val RESPOND_TO_LEADS = "respondToLeads"
        const val ARE_NOTIFICATIONS_ENABLED = "areNotificationsEnabled"
        const val GOOD_RESPONSE_TIME_MINUTES = 60f
        const val EMPTY_STRING = ""
    }
}
