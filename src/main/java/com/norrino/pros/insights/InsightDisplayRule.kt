/*
 * Records when insights were dismissed for each entity and reports whether they should be shown
 * again. dismissInsight stores the current time under a key built from the current entity id.
 * showShowInsights follows the entity id flow, observes that entity's key, and maps the stored
 * time through isOlderThanDays with a limit of 30 days.
 */
package com.norrino.pros.insights

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.kotlinextensions.isOlderThanDays
import com.norrino.pros.utilities.kotlinextensions.nowMillis
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@Singleton
@Instrumented
class InsightDisplayRule @Inject constructor(
    private val dataStoreInterface: PreferenceStore,
    private val spInfoRepository: SpInfoRepository
)  {
    companion object {
        const val INSIGHT_DISMISS_KEY = "insights_dismiss_key"
    }

    /**
     * Each entity id gets its own key, so id 42 gives "insights_dismiss_key_42" and a dismissal
     * affects only that entity.
     */
    private fun insightDismissKey(dismissId: Long): Preferences.Key<Long> =
        longPreferencesKey("${INSIGHT_DISMISS_KEY}_$dismissId")

    fun dismissInsight() {
        // With no entity id, the time is written under the key ending in -1.
        val entityId = spInfoRepository.getEntityId() ?: -1
        dataStoreInterface.put(insightDismissKey(entityId),nowMillis())
    }

    fun showShowInsights(): Flow<Boolean> {
        // flatMapLatest cancels the observation of the previous entity's key when the id changes,
        // so the emitted value always belongs to the current entity.
        return spInfoRepository.getEntityIdFlow().flatMapLatest {
            dataStoreInterface.observe(insightDismissKey(it)).map { dismissedAt ->
                isOlderThanDays(dismissedAt, 30)
            }
        }
    }
}
