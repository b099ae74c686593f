/*
 * Reads and writes one long preference under a fixed key through the data source. The update
 * stores the id returned by SpInfoRepository, and the read returns that stored id, or 1 when
 * nothing is set.
 */
package com.norrino.pros.subscriptionbudget

import androidx.datastore.preferences.core.longPreferencesKey
import com.norrino.pros.spinfomanager.SpInfoRepository
import jakarta.inject.Inject

class SubscriptionBudgetManager @Inject constructor(
    private val subscriptionBudgetDataSource: SubscriptionBudgetDataSource,
    private val spInfoRepository: SpInfoRepository
) {
    // Falls back to 1 when no id has been stored yet
    suspend fun getSubscriptionBudgetPreferenceSpId() =
        subscriptionBudgetDataSource.getPreference(
            longPreferencesKey(
                SUBSCRIPTION_BUDGET_DISMISSED_SP_ID
            )
        ) ?: 1L

    /**
     * The key name must match the read above. Renaming it makes stored ids unreadable, so the read
     * falls back to 1.
     */
    suspend fun updateSubscriptionBudgetPreference() =
        subscriptionBudgetDataSource.setPreference(
            longPreferencesKey(
                SUBSCRIPTION_BUDGET_DISMISSED_SP_ID
            ), spInfoRepository.getSuspendEntityId()
        )

    companion object {
        const val SUBSCRIPTION_BUDGET_DISMISSED_SP_ID =
            "SUBSCRIPTION_BUDGET_DISMISSED_SP_ID"
    }
}
