/*
 * Works out which subscription product a service provider has, as a ProType. fetchProType follows
 * the repository's entity-id flow and calls the subscription package API for each id. It maps the
 * returned productId through the companion constants. Lookup failures are logged to Crashlytics
 * and Timber and replaced by OPPORTUNITY_LEADS. parseProType separately maps display strings to
 * the same enum.
 */
package com.norrino.pros.spinfomanager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The repository and API are injected as Providers and resolved with get() only when a lookup
 * actually runs.
 */
@Singleton
class ProTypeManager @Inject constructor(
    private val spInfoRepository: Provider<SpInfoRepository>,
    private val proTypeWebservice: Provider<SubscriptionPackageApi>,
    private val crashlytics: FirebaseCrashlytics
) {

    /**
     * These ids are matched against productId; any unmatched id falls through to
     * OPPORTUNITY_LEADS.
     */
    companion object {
        const val BUDGET: String = "83a020a9-ff54-4501-9316-3dfd67f0a77e"
        const val SUBSCRIPTION: String = "9cf9e64d-fa59-41e5-8e33-8f8989aad868"
        const val OPPORTUNITY_LEADS_ONLY: String = "dc63fc4b-927e-49dc-94a0-cdb9ffe14f20"
    }

    /**
     * flatMapLatest cancels an unfinished lookup when a new id arrives: if ids 1 and 2 arrive
     * before id 1's response, only id 2's result is emitted.
     */
    fun fetchProType(): Flow<ProType> = spInfoRepository.get().getEntityIdFlow2().flatMapLatest { propId ->
        flow<ProType> {
            crashlytics.log("ProTypeManager.fetchProType")
            val response = proTypeWebservice.get().getProType(spId = propId)
            val mappedProType = when (response.productId) {
                BUDGET -> ProType.MONTHLY_BUDGET
                SUBSCRIPTION -> ProType.SUBSCRIPTION
                OPPORTUNITY_LEADS_ONLY -> ProType.OPPORTUNITY_LEADS
                else -> ProType.OPPORTUNITY_LEADS
            }
            emit(mappedProType)
        }.catch {
            crashlytics.log("ProTypeManager.fetchProType Exception: $it")
            Timber.e(it)
            emit(ProType.OPPORTUNITY_LEADS) // fallback
        }
    }

    /**
     * Matching is exact: "Budget" gives MONTHLY_BUDGET, but "budget" gives NONE.
     */
    fun parseProType(proType: String): ProType {
        return when (proType) {
            ProType.SUBSCRIPTION.value -> ProType.SUBSCRIPTION
            ProType.MONTHLY_BUDGET.value -> ProType.MONTHLY_BUDGET
            ProType.OPPORTUNITY_LEADS.value -> ProType.OPPORTUNITY_LEADS
            // Any other type is not assigned to one of the pro types
            else -> ProType.NONE
        }
    }

    /**
     * fetchProType never emits NONE; only parseProType produces it.
     */
    enum class ProType(val value: String) {
        MONTHLY_BUDGET("Budget"),
        SUBSCRIPTION("Subscription"),
        OPPORTUNITY_LEADS("Opportunity Leads Only"),
        NONE("None");
    }

    enum class ProTypeLegecy {SPP, MONTHLY_BUDGET, OL, NONE}
}
