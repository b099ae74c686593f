/*
 * Records per-entity timestamps for a recommended-zips nudge in a preference store and exposes a
 * flow that decides whether to show the nudge. The dismissal time written by markNudgeDismissed is
 * what shouldShowRecommendedZips reads back, so both must build the key the same way.
 */
package com.norrino.pros.home.recommendations.zips.repository

import androidx.datastore.preferences.core.longPreferencesKey
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.kotlinextensions.isOlderThanDays
import com.norrino.pros.utilities.kotlinextensions.nowMillis
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@Singleton
@Instrumented
class RecommendedZipsDisplayRule @Inject constructor(
    private val dataStoreInterface: PreferenceStore,
    private val spInfoRepository: SpInfoRepository
) {

    fun markNudgeCompleted() {
        // The key is the constant, an underscore, then the current entity id; entity 42 gives
        // recommended_zips_nudge_completed_42, so each entity keeps its own timestamp.
        val key = longPreferencesKey("$NUDGE_COMPLETED${'_'}${spInfoRepository.getEntityId()}")
        dataStoreInterface.put(key, nowMillis())
    }

    fun markNudgeDismissed() {
        val key = longPreferencesKey("$NUDGE_DISMISSED${'_'}${spInfoRepository.getEntityId()}")
        dataStoreInterface.put(key, nowMillis())
    }

    fun shouldShowRecommendedZips(): Flow<Boolean> {
        // flatMapLatest drops the observation of the previous entity's key whenever the entity id
        // changes, so emissions follow the current entity.
        return spInfoRepository.getEntityIdFlow().flatMapLatest { entityId ->
            val key = longPreferencesKey("$NUDGE_DISMISSED${'_'}$entityId")
            dataStoreInterface.observe(key).map { lastSeenAt ->
                // Show the nudge if the last dismissal is older than 14 days.
                isOlderThanDays(lastSeenAt, 14L)
            }
        }.catch {
            // Errors end the flow without emitting a value.
        }
    }

    companion object {
        const val NUDGE_COMPLETED = "recommended_zips_nudge_completed"
        const val NUDGE_DISMISSED = "recommended_zips_nudge_dismissed"
    }
}
