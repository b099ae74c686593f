/*
 * Keeps the app review bar state in SharedPreferences. getState reads four counters and a
 * last-shown time into an AppReviewBarState, and subscribe writes them back on each emission of
 * the store's appReviewBar slice. The two methods meet only through the shared preference keys, so
 * values written by subscribe are what a later getState returns. The last-shown time is kept as
 * epoch seconds and turned back into a zoned time on read.
 */
package com.pelvatia.sp.store.appreview

import android.content.SharedPreferences
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinct
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarState
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class RealAppReviewStore(
    private val sharedPreferences: SharedPreferences
) : AppReviewStore {

    private var lastShown: ZonedDateTime? = null

    override fun getState(): AppReviewBarState {
        // Each counter that is missing reads as 0.
        val reviewResponses = sharedPreferences.getInt(AppReviewStore.KEY_REVIEW_RESPONSES, 0)
        val leadActions = sharedPreferences.getInt(AppReviewStore.KEY_LEAD_ACTIONS, 0)
        val messageActions = sharedPreferences.getInt(AppReviewStore.KEY_MESSAGES_SENT, 0)
        val profileEdit = sharedPreferences.getInt(AppReviewStore.KEY_PROFILE_EDITS, 0)
        // With no stored time, the default is 91 days before now. On a first launch, for example,
        // lastShown comes out as 91 days ago.
        val instant = Instant.ofEpochSecond(sharedPreferences.getLong(AppReviewStore.KEY_LAST_SHOWN, ZonedDateTime.now().minusDays(91).toEpochSecond()))
        val lastShown = try {
            instant.atZone(ZoneId.systemDefault())
        } catch (e: Exception) {
            // Fall back to EST when the system zone can't be used
            Timber.e(e.localizedMessage)
            instant.atZone(ZoneId.of("EST", ZoneId.SHORT_IDS))
        }
        this.lastShown = lastShown
        return AppReviewBarState(
            leadDetailsActions = leadActions,
            messagesSentActions = messageActions,
            reviewResponses = reviewResponses,
            profileEdit = profileEdit,
            lastShown = lastShown
        )
    }

    /**
     * Persists the app review bar state whenever it changes.
     */
    override fun subscribe(store: Store<AppState, Any>) {
        store.state()
            .compose(mapDistinct { it.appReviewBar })
            .subscribe {
                // Each emission overwrites all five keys together, and apply() commits the change
                // in the background.
                sharedPreferences.edit()
                    .putInt(AppReviewStore.KEY_LEAD_ACTIONS, it.leadDetailsActions)
                    .putInt(AppReviewStore.KEY_MESSAGES_SENT, it.messagesSentActions)
                    .putInt(AppReviewStore.KEY_PROFILE_EDITS, it.profileEdit)
                    .putInt(AppReviewStore.KEY_REVIEW_RESPONSES, it.reviewResponses)
                    .putLong(AppReviewStore.KEY_LAST_SHOWN, it.lastShown.toEpochSecond())
                    .apply()
            }
    }
}
