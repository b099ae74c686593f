/*
 * Fetches engagement stats from the webservice and saves each value in the key-value store, so the
 * public properties always read from the store rather than from memory. syncStats builds the
 * request, and a completed response writes all four values in one step. The stored values are
 * wiped when the logged-in relay emits false. The private setters are only reached through a sync
 * or the ForTesting methods.
 */
package com.norrino.pros.stats

import android.content.Context
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.stats.network.EngagementResponse
import com.norrino.pros.stats.network.StatsWebservice
import com.norrino.pros.utilities.di.KeyValueStore
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

class StatsManager(
    private val app: Context,
    private val webserviceFactory: StatsWebservice.Factory,
    private val spInfoManager: SpInfoManager,
    private val kvStore: KeyValueStore
){

    /**
     * The getter runs on every access, so each sync builds a new webservice from the factory.
     */
    private val webservice: StatsWebservice
            get() = webserviceFactory.create(app)


    // Stored stats are dropped when the user logs out
    private val logInListener: Disposable = spInfoManager.loggedInRelay.subscribe { loggedIn ->
        if (!loggedIn) clearStats()
    }

    fun syncStats(): Completable {
        return syncOlEngagementStats()
    }

    private fun syncOlEngagementStats(): Completable {
        return webservice
            .getEngagementStats()
            .flatMapCompletable { response ->
                Completable.fromAction {
                    // This runs only after a successful response. A failed request skips it and
                    // leaves the stored values as they were.
                    recordOlEngagementStats(response)
                }
            }
    }

    private fun recordOlEngagementStats(engagementStats: EngagementResponse) {
        isEligibleForOppLeads = engagementStats.oppLeadsEligible
        hasActiveOppLeads = engagementStats.hasActiveOpportunityLeads
        isTenured = engagementStats.tenuredSp
        daysWithoutOppLeadOptIn = engagementStats.numOfDaysWithoutOptIn
    }

    /**
     * Reads false when nothing is stored, such as before the first sync or after logout.
     */
    var isEligibleForOppLeads: Boolean
        get() = kvStore.get(OPPLEADS_ELIGIBLE, false)
        private set(eligible) {
            kvStore.put(OPPLEADS_ELIGIBLE, eligible)
        }

    /**
     * Writes the value without a network call.
     */
    fun setIsEligibleForOppLeadsForTesting(eligible: Boolean) {
        isEligibleForOppLeads = eligible
    }

    var hasActiveOppLeads: Boolean
        get() = kvStore.get(OPPLEADS_ACTIVE, false)
        private set(hasActive) {
            kvStore.put(OPPLEADS_ACTIVE, hasActive)
        }

    fun setHasActiveOppLeadsForTesting(hasActive: Boolean) {
        hasActiveOppLeads = hasActive
    }

    var isTenured: Boolean
        get() = kvStore.get(TENURED, false)
        private set(isTenured) {
            kvStore.put(TENURED, isTenured)
        }

    fun setIsTenuredForTesting(tenured: Boolean) {
        isTenured = tenured
    }

    var daysWithoutOppLeadOptIn: Int
        get() = kvStore.get(DAYS_WITHOUT_OL_OPTIN, 0)
        private set(daysWithoutOptIn) {
            kvStore.put(DAYS_WITHOUT_OL_OPTIN, daysWithoutOptIn)
        }

    fun setDaysWithoutOppLeadOptInForTesting(days: Int) {
        daysWithoutOppLeadOptIn = days
    }

    private fun clearStats() {
        kvStore.clear()
    }

    companion object {
        const val KVSTORE_NAME = "STATS_MANAGER"

        /**
         * The keys stay private, so only this class reads or writes them.
         */
        private const val OPPLEADS_ELIGIBLE = "OPPLEADS_ELIGIBLE"
        private const val OPPLEADS_ACTIVE = "OPPLEADS_ACTIVE"
        private const val TENURED = "TENURED"
        private const val DAYS_WITHOUT_OL_OPTIN = "DAYS_WITHOUT_OL_OPTIN"
    }
}
