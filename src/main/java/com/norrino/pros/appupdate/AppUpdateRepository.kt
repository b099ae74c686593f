/*
 * Turns a split-test treatment and its JSON config into an app-update UI state, dropping
 * soft-update dialogs and banners the user dismissed within the snooze window.
 * getAppUpdateTreatment asks the split repository for the treatment, parses the config and
 * reformats its date, then passes the treatment to shouldShowAppUpdate. shouldShowAppUpdate reads
 * dismissal timestamps from the preference store. dismissSoftUpdate and dismissUpdateBanner write
 * those timestamps under keys built from the current spInfo, so the snooze state is kept
 * separately for each spInfo value. A failure anywhere in the chain is logged and becomes a null
 * emission.
 */
package com.norrino.pros.appupdate

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.google.gson.Gson
import com.norrino.pros.appupdate.data.AppUpdateSplitConfig
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment.APP_UPDATE_SPLIT_FORCE_UPDATE
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment.APP_UPDATE_SPLIT_NONE
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment.APP_UPDATE_SPLIT_SOFT_UPDATE
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment.APP_UPDATE_SPLIT_UPDATE_BANNER
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment.Companion.fromTestGroup
import com.norrino.pros.appupdate.data.AppUpdateUiState
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.isOlderThanSeconds
import com.norrino.pros.utilities.kotlinextensions.nowMillis
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest.LEADS_APP_UPDATE
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Singleton
class AppUpdateRepository @Inject constructor(
    private val dataStoreInterface: PreferenceStore,
    private val splitRepository: SplitRepository,
    private val dateUtility: DateFormatter,
    private val spInfoManager: SpInfoManager
) {

    /**
     * Read again on every access, so both keys follow whichever SpInfo the manager returns at that
     * moment.
     */
    private val spInfo: SpInfo
        get() = spInfoManager.requireSpInfo()

    /**
     * The key name joins the constant, an underscore and spInfo's string form.
     */
    private val updateBannerDismissedKey: Preferences.Key<Long>
        get() = longPreferencesKey("${UPDATE_BANNER_DISMISSED}_${spInfo}")

    private val softUpdateDismissedKey: Preferences.Key<Long>
        get() = longPreferencesKey("${SOFT_UPDATE_DISMISSED}_${spInfo}")

    /**
     * Stores the current time in milliseconds, which shouldShowUpdateBanner later compares against
     * the snooze duration.
     */
    fun dismissUpdateBanner() {
        dataStoreInterface.put(updateBannerDismissedKey, nowMillis())
    }

    fun dismissSoftUpdate() {
        dataStoreInterface.put(softUpdateDismissedKey, nowMillis())
    }

    /**
     * Returns null when the JSON cannot be parsed. Callers then fall back to no update date and
     * the default snooze.
     */
    private fun parseConfig(config: String): AppUpdateSplitConfig? {
        return try {
            Gson().fromJson(config, AppUpdateSplitConfig::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * The current epoch milliseconds go to the split evaluation as the "date" attribute. The
     * upstream flow emits once, so flatMapLatest handles a single treatment per collection.
     */
    fun getAppUpdateTreatment() = flow {
        emit(splitRepository.getTestGroupWithConfig(LEADS_APP_UPDATE, mapOf(SPLIT_ATTRIBUTE_DATE to Date().time)))
    }.distinctUntilChanged().flatMapLatest { treatmentWithConfig ->
        val splitTreatment = fromTestGroup(treatmentWithConfig.splitTreatment.name)
        val config = parseConfig(treatmentWithConfig.config)
        val dateStr = formatDate(config?.updateDate)
        // The default is 24 * 3600 = 86400 seconds, despite the hours in the constant's name.
        val snoozeDurationInSeconds =
            config?.snoozeDurationInSeconds ?: SNOOZE_DURATION_IN_HOURS_DEFAULT
        // Only the force, soft and banner treatments produce a UI state. NONE, including a snoozed
        // soft update or banner, yields null.
        shouldShowAppUpdate(splitTreatment, snoozeDurationInSeconds).map { split ->
            when (split) {
                APP_UPDATE_SPLIT_FORCE_UPDATE,
                APP_UPDATE_SPLIT_SOFT_UPDATE,
                APP_UPDATE_SPLIT_UPDATE_BANNER -> AppUpdateUiState(split, dateStr)

                else -> null
            }
        }
    }.catch {
        // This also covers exceptions from the split call, the date parsing and the preference
        // reads. The whole result then becomes a single null.
        Timber.e(it)
        emit(null)
    }

    private fun formatDate(dateStr: String?): String? {
        // Parses the config date with the yyyy-MM-dd pattern and rewrites it in MM/dd/yyyy form
        // through dateFormat. A null input stays null.
        return dateStr?.let { dateUtility.createDateFormat("yyyy-MM-dd").parse(it)}?.let{ dateFormat.format(it) }
    }

    /**
     * Determines whether the given split should be shown now.
     * Emits the split, or APP_UPDATE_SPLIT_NONE when it was dismissed within the snooze duration.
     *
     * @param split split treatment
     * @param snoozeDurationInSeconds duration of the snooze in seconds for both the dialog and the banner
     */
    fun shouldShowAppUpdate(
        split: AppUpdateSplitTreatment,
        snoozeDurationInSeconds: Long,
    ): Flow<AppUpdateSplitTreatment> = flow {
        // Decide whether we want to show the split now based on whether the user has dismissed
        // recently
        val showSplit = when (split) {
            // Blocks until the preference store yields its first value. Only that value counts, so
            // the decision is made once per collection and later dismissals do not change it.
            APP_UPDATE_SPLIT_SOFT_UPDATE -> runBlocking {
                shouldShowSoftUpdateDialog(snoozeDurationInSeconds).first()
            }

            APP_UPDATE_SPLIT_UPDATE_BANNER -> runBlocking {
                shouldShowUpdateBanner(snoozeDurationInSeconds).first()
            }

            else -> true
        }

        // If we should show the actual split, show it, otherwise show nothing
        emit(if (showSplit) split else APP_UPDATE_SPLIT_NONE)
    }

    /**
     * True when the last soft-update dismissal is older than the snooze duration, so the dialog
     * may be shown again.
     */
    private fun shouldShowSoftUpdateDialog(snoozeDurationInSeconds: Long) =
        dataStoreInterface.observe(softUpdateDismissedKey).map { lastShownMs ->
            isOlderThanSeconds(
                lastShownMs,
                snoozeDurationInSeconds
            )
        }

    /**
     * This is the same check as for the soft update, applied to the banner's own dismissal key.
     */
    private fun shouldShowUpdateBanner(snoozeDurationInSeconds: Long) =
        dataStoreInterface.observe(updateBannerDismissedKey).map { lastShownMs ->
            isOlderThanSeconds(lastShownMs, snoozeDurationInSeconds)
        }

    // snooze default is 24 hrs
    companion object {

        /**
         * This is the output pattern for the update date shown to the user.
         */
        private const val APP_UPDATE_FORMAT = "MM/dd/yyyy"
        private const val SNOOZE_DURATION_IN_HOURS_DEFAULT = 24L * 3600

        /**
         * This is the attribute name under which the request time is passed to the split
         * evaluation.
         */
        private const val SPLIT_ATTRIBUTE_DATE = "date"

        // Preference keys
        private const val SOFT_UPDATE_DISMISSED = "SOFT_UPDATE_DISMISSED"
        private const val UPDATE_BANNER_DISMISSED = "UPDATE_BANNER_DISMISSED"
    }

    /**
     * A single formatter instance is shared by every formatDate call on this singleton.
     */
    val dateFormat = SimpleDateFormat(APP_UPDATE_FORMAT, Locale.US)

}
