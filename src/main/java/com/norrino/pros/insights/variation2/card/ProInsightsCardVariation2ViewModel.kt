/*
 * Drives a response-time insight card. It joins a display rule with the representative's support
 * level, then fetches the pro's and competitors' response times. It turns them into a
 * ResponseTimeData with a message and color, published through data, while loadingState reports
 * LOADING, IDLE or COLLAPSE. Call fetchSpAndCompetitorResponseTime first. trackResponseTimeCard
 * then reads the current data and insightRecommendations to build analyticsProperties. The three
 * tap handlers reuse that map, so taps before a tracked, visible card send an empty map.
 */
package com.norrino.pros.insights.variation2.card

import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.insights.InsightDisplayRule
import com.norrino.pros.insights.ProInsightsBaseViewModel
import com.norrino.pros.insights.network.ResponseTimeRepository
import com.norrino.pros.insights.network.model.InsightRecommendationPriority
import com.norrino.pros.insights.network.model.ResponseTimeData
import com.norrino.pros.insights.timeText
import com.norrino.pros.insights.toMinutes
import com.norrino.pros.insights.variation2.details.NavigationTarget
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.notification.NotificationRepository
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.pros.representative.model.SupportLevel
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@HiltViewModel
class ProInsightsCardVariation2ViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val responseTimeRepository: ResponseTimeRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val notificationRepository: NotificationRepository,
    private val insightDisplayRule: InsightDisplayRule,
    private val representativeManager: RepresentativeManager,
) : ProInsightsBaseViewModel(
    dispatcherProvider,
    resourceProvider,
    leadDetailsManager,
    notificationRepository,
    responseTimeRepository
) {

    /**
     * Written in flatMapLatest from the second element of the pair and read in onEach to choose
     * the message, so it always reflects the most recent pair.
     */
    private var isProEligible = false

    /**
     * Kept so that calling the fetch again cancels the earlier collection instead of running two
     * at once.
     */
    private var fetchJob: Job? = null

    /**
     * Built with no replay, so states emitted before a collector subscribes are not delivered to
     * it.
     */
    private val _loadingState = MutableSharedFlow<State>()
    val loadingState: SharedFlow<State> = _loadingState.asSharedFlow()

    private val _data = MutableStateFlow(ResponseTimeData())
    val data: StateFlow<ResponseTimeData> = _data

    /**
     * Empty until trackResponseTimeCard assigns it. Each tap handler sends whatever map it holds
     * at the moment of the tap.
     */
    private var analyticsProperties: Map<String, Any> = mutableMapOf()

    /**
     * Sends the navigation event first, then records the tap with the current analytics
     * properties.
     */
    override fun enablePushNotifications() {
        sendEvent(NavigationTarget.NavigateToPush)
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.HOME.description,
            AnalyticsScreenLocation.RESPONSE_TIME_CARD_V2_NOTIFICATION_TAPPED.description,
            additionalProperties = analyticsProperties
        )
    }

    /**
     * Same order as enablePushNotifications: navigate to leads, then track the tap.
     */
    override fun openReplyToLeads() {
        sendEvent(NavigationTarget.NavigateToLeads)
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.HOME.description,
            AnalyticsScreenLocation.RESPONSE_TIME_CARD_V2_REPLY_TO_LEADS_TAPPED.description,
            additionalProperties = analyticsProperties
        )
    }

    /**
     * Every call cancels the previous collection and starts a new one in viewModelScope.
     */
    fun fetchSpAndCompetitorResponseTime() {
        // Cancelling first stops a prior collection from emitting into the same state flows.
        fetchJob?.cancel()
        fetchJob = getInsightCardData()
            .onStart { _loadingState.emit(State.LOADING) }
            .flatMapLatest { (viewData, proEligible) ->
                if (viewData.not()) {
                    // When the rule says to hide the card, this throw skips the fetch and reaches
                    // catch, which emits COLLAPSE. The flow then completes, so later rule changes
                    // are ignored until the next fetch call.
                    throw Exception()
                }
                isProEligible = proEligible
                // Because of flatMapLatest, a new pair from the combined source cancels any fetch
                // still running for the previous pair.
                responseTimeRepository.fetchSpAndCompetitorResponseTime()
            }
            .onEach {
                // Example: 30 minutes for the pro against 45 for competitors takes the first
                // branch (green, fast message). 90 against 45 takes the second (yellow, try-faster
                // message).
                val responseTimeData = if (isProEligible) {
                    when {
                        it.spRespTimeDto.toMinutes() <= it.compRespTimeDto.toMinutes() ->
                            ResponseTimeData(
                                it.spRespTimeDto.timeText(resourceProvider),
                                it.compRespTimeDto.timeText(resourceProvider),
                                resourceProvider.getString(R.string.you_are_fast_with_reply_to_leads),
                                resourceProvider.getColor(com.belnomex.ui.R.color.green_100),
                                true,
                                it.spRespTimeDto,
                                it.compRespTimeDto
                            )

                        it.spRespTimeDto.toMinutes() > it.compRespTimeDto.toMinutes() ->
                            ResponseTimeData(
                                it.spRespTimeDto.timeText(resourceProvider),
                                it.compRespTimeDto.timeText(resourceProvider),
                                resourceProvider.getString(R.string.insight_try_responding_faster),
                                resourceProvider.getColor(com.belnomex.ui.R.color.yellow_100),
                                true,
                                it.spRespTimeDto,
                                it.compRespTimeDto
                            )

                        else -> null
                    }
                } else {
                    // Pros that are not eligible get the gray new-insights message whatever the
                    // comparison would show.
                    ResponseTimeData(
                        it.spRespTimeDto.timeText(resourceProvider),
                        it.compRespTimeDto.timeText(resourceProvider),
                        resourceProvider.getString(R.string.new_pro_insights),
                        resourceProvider.getColor(com.belnomex.ui.R.color.gray_100),
                        true,
                        it.spRespTimeDto,
                        it.compRespTimeDto
                    )
                }

                responseTimeData ?: throw Exception()

                // IDLE is emitted before the new data, and recommendations load only after data
                // holds a visible value.
                _loadingState.emit(State.IDLE)
                _data.emit(responseTimeData)
                loadInsightRecommendations()
            }
            .catch {
                // Catches failures from the rule, the fetch or the mapping. Each one is logged and
                // the card collapses.
                Timber.e(it)
                _loadingState.emit(State.COLLAPSE)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * combine emits only once both sources have produced a value, then again whenever either
     * changes. F28_WITH_REP and F28_NO_REP map to not eligible, and POST_28 maps to eligible.
     */
    fun getInsightCardData(): Flow<Pair<Boolean, Boolean>> {
        return combine(
            flow = insightDisplayRule.showShowInsights(),
            flow2 = representativeManager.observeRepresentativeInfo()
        ) { viewData, repInfo ->
            when (repInfo.getOrThrow().supportLevel) {
                SupportLevel.F28_WITH_REP,
                SupportLevel.F28_NO_REP -> Pair(viewData, false)

                SupportLevel.POST_28 -> Pair(viewData, true)
            }
        }.catch {
            // A failed representative Result makes getOrThrow throw. Emitting (false, false) here
            // then makes the fetch hide the card, and this combined flow stops observing.
            emit(Pair(false, false))
        }.flowOn(dispatcherProvider.io)
    }

    /**
     * Does nothing until data is visible, which every value emitted by the fetch sets.
     */
    fun trackResponseTimeCard() {
        val data = _data.value
        val recommendation = insightRecommendations.value
        if (data.visible) {
            // 60 minutes is the threshold: 45 minutes counts as good, 75 does not.
            val goodResponseTime =
                data.spTimeDto.toMinutes() <= 60f
            val betterThanCompetitor =
                data.spTimeDto.toMinutes() <= data.compTimeDto.toMinutes()
            // True when a PUSH_NOTIFICATIONS recommendation is present; the map stores its
            // negation, so such a recommendation reports false.
            val notificationsEnabled =
                recommendation.any { it.priority == InsightRecommendationPriority.PUSH_NOTIFICATIONS }
            val replyLeads =
                recommendation.any { it.priority == InsightRecommendationPriority.REPLY_LEADS }

            // Replaces the whole map. Later tap events reuse this snapshot until the next call.
            analyticsProperties = mapOf(
                "isGoodResponseTime" to goodResponseTime,
                "averageResponseTime" to data.spTimeDto.toMinutes(),
                "areNotificationsEnabled" to notificationsEnabled.not(),
                "respondToLeads" to replyLeads,
                "isBetterThanCompetitor" to betterThanCompetitor,
                "competitorResponseTime" to data.compTimeDto.toMinutes()
            )

            analyticsInterface.trackScreen(
                AnalyticsScreenLocation.RESPONSE_TIME_CARD_V2.description,
                params = analyticsProperties
            )
        }
    }

    /**
     * Sends the card tap with the properties from the most recent trackResponseTimeCard call, or
     * an empty map if none has run.
     */
    fun onCardTapped() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.HOME.description,
            AnalyticsScreenLocation.RESPONSE_TIME_CARD_V2_TAPPED.description,
            additionalProperties = analyticsProperties
        )
    }

    /**
     * These constants hold the same strings as two of the keys in analyticsProperties.
     */
    companion object {
        // Analyticas
        const val COMPETITOR_RESPONSE_TIME = "competitorResponseTime"
        const val IS_BETTER_THAN_COMPETITOR = "isBetterThanCompetitor"
    }
}
