package com.norrino.pros.migration

import androidx.datastore.preferences.core.longPreferencesKey
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.network.AlRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import com.norrino.sharedcomponents.split.SplitTreatmentWithConfig
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Business logic for determining which native user migration scenario applies to the current user.
 */
@Singleton
class NativeUserMigrationUseCase @Inject constructor(
    private val splitRepository: SplitRepository,
    private val dataStoreInterface: PreferenceStore,
    private val spInfoManager: SpInfoManager,
    private val alRepository: AlRepository,
    private val json: Json
) {

    /**
     * Migration Scenario Trigger Descriptions.
     * [Phase1ForcedLogout] - The phase 1 migration split is on for a migrated user.
     * [Optional] - The phase 3/4 split is "encouraged" and the next time to show has passed.
     * [Forced] - The phase 3/4 split is "required".
     * [Off] - No migration is requested.
     */
    enum class NativeUserMigration {
        Phase1ForcedLogout,
        Optional,
        Forced,
        Off
    }

    companion object {
        const val ENCOURAGED = "encouraged"
        const val REQUIRED = "required"

        /**
         * Preferences key used to cache the next time to show the native migration data.
         */
        const val NATIVE_USER_MIGRATION_TIME_OF_NEXT_SHOW = "NativeUserMigrationTimeOfNextShow"
    }

    @Serializable
    data class UserMigrationConfiguration(val dynamicDateString: String)

    /**
     * The second element is always empty for phase 1.
     */
    private fun evaluatePhase1Migration(): Pair<NativeUserMigration, String> {
        val phase1Treatment = splitRepository.getTreatment(SplitTest.PRO_LEADS_USER_MIGRATION_PHASE_1)

        return if (phase1Treatment == SplitTreatment.OnTreatment)
            Pair(NativeUserMigration.Phase1ForcedLogout, "")
        else
            Pair(NativeUserMigration.Off, "")
    }

    private suspend fun evaluateForcedMigration(): Pair<NativeUserMigration, String> {
        val dateInfo: SplitTreatmentWithConfig = splitRepository.getTestGroupWithConfig(SplitTest.PRO_LEADS_USER_MIGRATION_PHASE_3_4)
        val splitTreatment = dateInfo.splitTreatment

        return when (splitTreatment) {
            SplitTreatment.CustomTreatment(ENCOURAGED) -> {
                // Store if user is in optional phase the current time + 1 week
                // Only allowed to set the "next time of show" 1 time every 7 days
                val value = dataStoreInterface.observe(longPreferencesKey(NATIVE_USER_MIGRATION_TIME_OF_NEXT_SHOW))
                    .firstOrNull() ?: 0L
                // The stored value is the epoch-millisecond time of the next allowed show; a
                // missing key reads as 0, so the first check always passes.
                return if (value < Instant.now().toEpochMilli()) {
                    val config = dateInfo.config
                    val configExists: String = if (config.isEmpty()) {
                        ""
                    } else {
                        // A malformed config throws here, before the timestamp is written, and the
                        // flow's catch turns it into Off.
                        val migrationData = json.decodeFromString(UserMigrationConfiguration.serializer(), config)
                        migrationData.dynamicDateString
                    }

                    // Written only on the Optional path, so Optional is returned at most once per
                    // 7 days, e.g. a show at time T stores T + 604,800,000 ms.
                    dataStoreInterface.put(
                        longPreferencesKey(NATIVE_USER_MIGRATION_TIME_OF_NEXT_SHOW),
                        Instant.now().plus(7, ChronoUnit.DAYS).toEpochMilli()
                    )
                    Pair(NativeUserMigration.Optional, configExists)
                } else {
                    Pair(NativeUserMigration.Off, "")
                }
            }
            // Forced is never throttled and ignores the stored time and the config.
            SplitTreatment.CustomTreatment(REQUIRED) -> Pair(NativeUserMigration.Forced, "")
            else -> Pair(NativeUserMigration.Off, "")
        }
    }

    /**
     * Emits exactly one pair per collection. Every exception thrown in the chain (not logged in,
     * ineligible, failed sync, bad config) ends as Off. Each collection re-runs the checks and may
     * write the next-show time.
     */
    fun evaluateMigrationScenario(): Flow<Pair<NativeUserMigration, String>> = flow {

        // Is the user logged in
        if (!spInfoManager.isLoggedIn()) {
            throw Exception()
        }

        emit(Unit)
    }.map {

        // Eligibility check: users for whom this reports true are not eligible for migration.
        val eligible = alRepository.isAdsRealmUser().firstOrNull()

        // Only an explicit true blocks the user; a null or missing value lets the check pass.
        if (eligible == true) throw Exception()
    }.map {

        // Abort if syncing the user attributes failed
        val syncResult = spInfoManager.syncUserAttributesFlow().first()
        // Without a successful sync, the MigratedPro attribute read below could be stale.
        if (syncResult.isFailure) throw Exception()

        // Whether the user is flagged as a migrated pro
        spInfoManager.userAttribute(UserAttribute.MigratedPro)
    }.map { isMigrated ->

        // Migrated users are checked against phase 1, all others against phase 3/4.
        if (isMigrated) {
            evaluatePhase1Migration()
        } else {
            evaluateForcedMigration()
        }
    }.catch {

        // If anything goes wrong then we don't want to allow the scenario to occur.
        emit(Pair(NativeUserMigration.Off, ""))
    }
}
