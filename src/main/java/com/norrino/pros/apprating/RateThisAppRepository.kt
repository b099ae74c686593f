/*
 * Decides whether to show the in-app rating prompt and stores when the user rated and for which
 * version. getRatingDecision checks these in order: the split test group, login state, the pending
 * trigger, whether the stored rated version equals the hard-coded version, and whether the last
 * rating is more than 90 days old. Only when every check passes does it clear the trigger and emit
 * THUMBS_UP_THUMBS_DOWN. The version and timestamp reads block on runBlocking, and the decision
 * flow runs them on the IO dispatcher. saveRatingTimestamp and saveRatedVersion write the values
 * those checks read back.
 */
package com.norrino.pros.apprating

import androidx.annotation.VisibleForTesting
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.repromptreview.RatingDecision
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.Duration
import timber.log.Timber

@Singleton
@Instrumented
class RateThisAppRepository @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val rateThisAppDataSource: RateThisAppDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val rateThisAppTriggersRepository: RateThisAppTriggersRepository,
    private val splitRepository: SplitRepository,
) {
    /**
     * runBlocking waits for the first cached value; an empty flow or a null value yields ""
     * instead of null.
     */
    fun getAppRatedVersion(): String = runBlocking {
        rateThisAppDataSource.getCacheAppVersionRated().firstOrNull().orEmpty()
    }

    @VisibleForTesting
    fun hasRatedCurrentVersion(): Boolean {
        val ratedVersion = getAppRatedVersion()
        // current app version name
        return "26.16.0".equals(ratedVersion, ignoreCase = true)
    }

    fun isRatingStale(): Boolean {
        // With no stored timestamp the rating counts as stale, so a user who never rated passes
        // this check.
        val ratingTimeStamp = getRatingTimeStamp() ?: return true
        val savedDate = DateTime(ratingTimeStamp)
        val currentDate = DateTime.now()
        // Standard days are exact 24-hour spans; a rating at day 0 is stale at day 90 plus one
        // millisecond, but not at exactly 90 days, because isAfter is strict.
        return currentDate.isAfter(savedDate.plus(Duration.standardDays(90L)))
    }

    fun getRatingDecision(): Flow<RatingDecision> = flow {
        val lead_app_store_feedback_test_group =
            splitRepository.getTestGroup(SplitTest.LEADS_APP_STORE_FEEDBACK)
        val decision =

            // if the user isn't in the apparating test, do not display the rating dialog
            if (lead_app_store_feedback_test_group != SplitTreatment.OnTreatment) {
                RatingDecision.NONE
            } else {
                // if the user isn't logged in, do not display the rating dialog
                if (!spInfoManager.isLoggedIn()) {
                    RatingDecision.NONE
                } else {
                    // first() suspends until the triggers flow emits; if the flow completes empty
                    // it throws, and the catch below turns that into NONE.
                    val trigger = rateThisAppTriggersRepository.getTriggers().first()
                    when {
                        // if the user has not triggered the rating dialog, do not display it
                        trigger == RateThisAppTriggers.NONE -> {
                            RatingDecision.NONE
                        }

                        // if the user has already rated the app for the current version, do not
                        // display the rating dialog
                        hasRatedCurrentVersion() -> {
                            Timber.d("Already rated the app this version")
                            RatingDecision.NONE
                        }

                        // if the last rating was less than N days ago, do not display the rating dialog
                        !isRatingStale() -> {
                            Timber.d("Saw rate this app too recently")
                            RatingDecision.NONE
                        }

                        else -> {
                            // The trigger is cleared before the prompt decision is emitted, so
                            // later calls return NONE until a new trigger is saved; the rated
                            // version and timestamp are not written here.
                            rateThisAppTriggersRepository.saveTriggers(RateThisAppTriggers.NONE)
                            RatingDecision.THUMBS_UP_THUMBS_DOWN
                        }
                    }
                }
            }

        emit(decision)
    }.catch {
        Timber.e(it)
        emit(RatingDecision.NONE)
    }.flowOn(dispatcherProvider.IO)

    fun resetRatingState() {
        // Only the version key is removed; the timestamp stays, so the 90-day staleness check
        // still applies after a reset.
        rateThisAppDataSource.removeAppVersionRatedKey()
    }

    fun saveRatingTimestamp() {
        // Stored as epoch milliseconds, which isRatingStale turns back into a DateTime.
        rateThisAppDataSource.cacheAppRatedTimeStamp(DateTime.now().millis)
    }

    fun saveRatedVersion() {
        rateThisAppDataSource.cacheAppVersionRated("26.16.0")
    }

    /**
     * Null when nothing is stored or the flow completes without emitting.
     */
    fun getRatingTimeStamp(): Long? = runBlocking {
        rateThisAppDataSource.getCacheAppRatedTimeStamp().firstOrNull()
    }
}
