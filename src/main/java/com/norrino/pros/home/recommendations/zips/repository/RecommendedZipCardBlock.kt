/*
 * Decides whether to show the recommended zip card for one entity and emits the outcome as a
 * Result on the given collector. The stored nudge value is read first. Hot zips are loaded only
 * when no value is stored, with that loading run on the IO dispatcher and failures emitted as
 * Result.failure.
 */
package com.norrino.pros.home.recommendations.zips.repository

import androidx.datastore.preferences.core.longPreferencesKey
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlin.Result

/**
 * Flow builder block for the recommended zip card.
 */
internal class RecommendedZipCardBlock(private val repository: RecommendedZipsRepository, private val entityId: Long, private val sendEvent: (action: RecommendationCardAction) -> Unit, private val isClosable: Boolean): suspend (FlowCollector<Result<RecommendationViewObject?>>) -> Unit {
    override suspend operator fun invoke(flow: FlowCollector<Result<RecommendationViewObject?>>) {
        // firstOrNull reads only the current stored value. A stored value maps to false and an
        // empty datastore flow gives null, and both skip the card with success(null).
        if (RecommendedZipCardBooleanFlow(repository.dataStoreInterface.observe(longPreferencesKey("recommended_zips_nudge_completed_$entityId"))).firstOrNull() != true) {
            flow.emit(Result.success(null as RecommendationViewObject?))
        } else {
            // Loading exceptions are emitted as Result.failure rather than thrown, and firstOrNull
            // ends collection after the first element.
            RecommendedZipCardFlow(repository.recommendedZips(), repository, sendEvent, isClosable, flow)
                .catch { flow.emit(Result.failure(it)) }
                .flowOn(repository.dispatcherProvider.IO)
                .firstOrNull()
        }
    }
}
