package com.norrino.pros.leadsfeedbacknudge

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.norrino.pros.datastore.PreferenceStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the lead volume feedback nudge shows for an account: it shows until the pro dismisses it
 * (closes it or finishes the survey), and stays dismissed for that account.
 */
@Singleton
class LeadsFeedbackNudgeUseCase @Inject constructor(
    private val dataStore: PreferenceStore,
) {
    fun observeFeedbackNudge(entityId: Long): Flow<Boolean> =
        dataStore.observe(dismissedKey(entityId)).map { dismissed -> dismissed != true }

    fun dismissFeedbackNudge(entityId: Long?) {
        dataStore.put(dismissedKey(entityId), true)
    }

    private fun dismissedKey(entityId: Long?) = booleanPreferencesKey("LEADS_FEEDBACK_NUDGE_DISMISSED_$entityId")
}
