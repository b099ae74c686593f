/*
 * Derives the review bar's view model from app state: the step is copied straight from the state,
 * and visibility comes from appReviewBarVisibility.
 */
@file:JvmName("AppReviewBarViewKt")

package com.pelvatia.sp.ui.appreviewbar

import android.view.View
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.messages.MessagesScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreen
import org.threeten.bp.ZonedDateTime

fun toViewModel(state: AppState): AppReviewBarViewModel {
    return AppReviewBarViewModel(appReviewBarVisibility(state), state.appReviewBar.currentStep)
}

// Visible on the main screens at most once per 90 days, once at least two activity thresholds are reached
fun appReviewBarVisibility(state: AppState): Int {
    val key = state.rootNavigation.top.key
    // Any other top screen gives GONE, whatever the counters say.
    val visible = when (key) {
        MessagesScreen,
        MyBusinessScreen,
        ReviewsScreen,
        LeadsScreen -> true
        else -> false
    }
    // The check is strictly after, so the bar stays hidden until more than 90 days have passed
    // since lastShown.
    val reminderAllowed = ZonedDateTime.now().isAfter(state.appReviewBar.lastShown.plusDays(90))

    if (visible && reminderAllowed) {
        val actions = with(state.appReviewBar) {
            var count = 0
            // This counts thresholds met, not actions: for example, 6 lead actions and 1 profile
            // edit give 2, which shows the bar.
            if (leadDetailsActions >= 5) count++
            if (messagesSentActions >= 10) count++
            if (profileEdit >= 1) count++
            if (reviewResponses >= 2) count++
            count
        }

        if (actions >= 2) {
            return View.VISIBLE
        }
    }

    return View.GONE
}
