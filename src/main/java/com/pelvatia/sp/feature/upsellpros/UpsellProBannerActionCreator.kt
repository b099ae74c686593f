/*
 * Builds a login-gated async action that clears the stored upsell-banner flag at once, then hides
 * the given view on the main thread ten seconds later. The flag write comes before the delay, so
 * it happens even if the view goes away first.
 */
package com.pelvatia.sp.feature.upsellpros

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ApplicationScope
class UpsellProBannerActionCreator @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    fun dismissBannerAfter10Seconds(view: View): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit = authedAsyncAction {
        sharedPreferences.edit().putBoolean("v1showUpsellBannerKey", false).apply()
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper keeps the visibility change on the UI thread, and the handler
        // holds the view until it fires.
        handler.postDelayed({
             view.visibility = View.GONE
        }, TimeUnit.SECONDS.toMillis(10))
    }
}
