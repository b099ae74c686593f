/*
 * Loads the onboarding task cards from a bundled JSON asset and records user actions that count
 * toward those tasks in a key-value store. The response flow opens the asset each time it is
 * collected, parses it with Moshi, drops cards whose feature flag is off, and emits a single
 * result. The three event methods only write counters under the companion keys. Nothing in this
 * class reads those counters back.
 */
package com.norrino.pros.home.onboard.tasks.manager

import android.content.Context
import android.content.res.AssetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.pros.BuildConfig
import com.norrino.pros.data.SpLead
import com.norrino.pros.home.onboard.tasks.data.OnBoardingTasksResponse
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.kotlinextensions.addHours
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okio.buffer
import okio.source
import timber.log.Timber

class DefaultOnBoardingCardManager(
    private val application: Context,
    private val crashlytics: FirebaseCrashlytics,
    private val kvValueStore: KeyValueStore
) : OnBoardingCardManager {
    companion object {
        const val LEADS_CONTACTED_QUICKLY_KEY = "LeadsContactedQuickly"
        const val LEADS_MANUALLY_SET_STATUS_KEY = "LeadsManuallySetStatus"
        const val BUSINESS_DESCRIPTION_REVIEWED_KEY = "BusinessDescriptionReviewed"
        const val LAST_ONBOARDING_TASK_RESPONSE_KEY = "LastOnboardingTaskResponse"
    }

    /**
     * This is a cold flow, so each collector triggers a fresh read and parse of the asset. The
     * `!!` throws if the JSON parses to null.
     */
    private val _onBoardingTasksResponse: Flow<OnBoardingTasksResponse> = flow {
        val inputStream = application.assets.open("onboarding.json", AssetManager.ACCESS_BUFFER)

        // Opening the first stream sits outside this try, so only a parse failure reaches the
        // catch. The catch logs and reports the error, then reads the asset once more, and a
        // second failure propagates to the collector.
        val body = try {
            inputStream.use { stream ->
                MoshiHelper.moshi
                    .adapter(OnBoardingTasksResponse::class.java)
                    .fromJson(stream.source().buffer())!!
            }
        } catch (e: Exception) {
            Timber.e(e)
            crashlytics.recordException(e)
            // Retry reading from a freshly opened asset stream
            application.assets.open("onboarding.json", AssetManager.ACCESS_BUFFER).use { retryStream ->
                MoshiHelper.moshi
                    .adapter(OnBoardingTasksResponse::class.java)
                    .fromJson(retryStream.source().buffer())!!
            }
        }
        // Filter the cards based on feature flags
        val filtered = body.copy(cards = body.cards.filterNot { card ->
            when (card.name) {
                "requestFiveMoreReviews" -> !BuildConfig.FEATURE_FLAG_ENABLED_REQUEST_5_MORE_REVIEWS.allowed()
                else -> false
            }
        })

        // Only "requestFiveMoreReviews" can be removed, and only when its flag disallows it. Every
        // other card is emitted unchanged.
        emit(filtered)
    }

    override val onBoardingTasksResponse: Flow<OnBoardingTasksResponse>
        get() = _onBoardingTasksResponse

    /**
     * A lead counts once, because calls on a lead already marked as called return early. It also
     * must have been created within the window. For example, with the count at 0, a lead created 3
     * hours ago raises it to 1, and one created 9 hours ago leaves it at 0.
     */
    override fun onLeadCalled(lead: SpLead) {
        when (lead.markedAsCalled) {
            true -> // already counted
                return
            false -> {
            }
        }

        // Leads with no creation time are never counted.
        val createDateTime = lead.leadCreateDateTime ?: return

        val calendar = Calendar.getInstance()
        val shortCallWindowDateTime = calendar.addHours(-8).time

        if (createDateTime >= shortCallWindowDateTime) {
            // A missing key reads as 0, so the first quick call stores 1.
            val currentCallsWithinShortWindow = kvValueStore.get(LEADS_CONTACTED_QUICKLY_KEY, 0)
            kvValueStore.put(LEADS_CONTACTED_QUICKLY_KEY, currentCallsWithinShortWindow + 1)
        }
    }

    /**
     * Every call increments the count, including repeat changes on the same lead.
     */
    override fun onLeadStatusChanged(lead: SpLead) {
        val manualStatusChangeCount = kvValueStore.get(LEADS_MANUALLY_SET_STATUS_KEY, 0)
        kvValueStore.put(LEADS_MANUALLY_SET_STATUS_KEY, manualStatusChangeCount + 1)
    }

    override fun onBusinessDescriptionUpdated() {
        // This stores a fixed 1 rather than incrementing, so repeated updates leave the flag at 1.
        kvValueStore.put(BUSINESS_DESCRIPTION_REVIEWED_KEY, 1)
    }
}
