package com.norrino.pros.home.recommendations.zips.repository

import androidx.datastore.preferences.core.longPreferencesKey
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.pros.utilities.kotlinextensions.isOlderThanDays
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.norrino.pros.home.recommendations.zips.model.HotZipsResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result

/**
 * Emits exactly one result per call, because only the first stored value is read: null when
 * isOlderThanDays(value, 7) is false, otherwise a card built from at most three zips.
 */
internal suspend fun RecommendedZipsRepository.emitRecommendedZipCard(
    flowCollector: FlowCollector<Result<RecommendationViewObject?>>,
    entityId: Long,
    isNextThree: Boolean,
    sendEvent: (RecommendationCardAction) -> Unit,
    isClosable: Boolean
) {
    // The preference key includes entityId, so each entity has its own stored value and its own
    // seven-day check.
    dataStoreInterface
        .observe(
            longPreferencesKey("recommended_zips_nudge_completed_$entityId")
        )
        .map { isOlderThanDays(it, 7) }
        .first()
        .let { isShow ->
            if (!isShow) {
                // No card to show: emit an empty successful result
                flowCollector.emit(Result.success(null))
            } else {
                // This reassigns the repository's list rather than a local copy, so each "next
                // three" call moves further through the zips. subList(3, size) needs at least
                // three entries.
                if (isNextThree) {
                    allRecommendedZips = allRecommendedZips.subList(3, allRecommendedZips.size)
                }

                // The flag is true only when more zips remain than the three shown. For example, 7
                // zips with isNextThree leaves 4, so the flag is true and the first 3 of those 4
                // are shown.
                isThereMoreHotZips = allRecommendedZips.size > 3

                flowCollector.emit(
                    Result.success(
                        buildRecommendation(
                            sendEvent,
                            isClosable,
                            allRecommendedZips.take(3)
                        )
                    )
                )
            }
        }
}

// Turns an upstream error into a failed result for the collector
internal suspend fun FlowCollector<Result<RecommendationViewObject?>>.emitFailure(cause: Throwable) {
    emit(Result.failure(cause))
}

@Suppress("UNCHECKED_CAST")
/**
 * Maps the hot zips responses through [RecommendedZipCardEmitter].
 */
internal class RecommendedZipCardFlow(
    private val upstream: Flow<HotZipsResponse>,
    private val repository: RecommendedZipsRepository,
    private val sendEvent: (action: RecommendationCardAction) -> Unit,
    private val isClosable: Boolean,
    private val flow: FlowCollector<Result<RecommendationViewObject?>>
): Flow<Unit> {
    /**
     * The collect parameter shadows the field, so this.flow passes the stored result collector.
     * Each upstream response goes to an emitter built for this collection.
     */
    override suspend fun collect(flow: FlowCollector<Unit>) =
        upstream.collect(RecommendedZipCardEmitter(flow, repository, sendEvent, isClosable, this.flow))
}
