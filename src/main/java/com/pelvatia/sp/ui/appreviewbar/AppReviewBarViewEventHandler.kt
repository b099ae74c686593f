/*
 * Turns the review bar's button taps into analytics events and store dispatches. Each tap records
 * itemTapped with the current state, the button label and the prompt it came from. Intro taps also
 * log the next prompt's load and dispatch ToAppReviewRating or ToAppReviewFeedback. Rating and
 * feedback taps dispatch DismissAppReviewBar. A positive feedback tap then dispatches the action
 * built by sendFeedback, and a positive rating tap opens STORE_URL.
 */
package com.pelvatia.sp.ui.appreviewbar

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

/**
 * Scoped with ApplicationScope, so views injected from that scope share one handler.
 */
@ApplicationScope
class AppReviewBarViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val analytics: ALAnalytics,
        private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
        private val externalIntentOwner: ExternalIntentOwner
) {

    fun appReviewBarShown() {
        AppReviewBarAnalytics.enjoyingPromptDisplayed(analytics, store.currentState())
        AppReviewBarAnalytics.onLoad(analytics, store.currentState(), "Enjoying?")
    }

    fun introPositive() {
        AppReviewBarAnalytics.itemTapped(analytics, store.currentState(), "tap \"Yes!\"", "Enjoying?")
        // The load event names the next prompt and is sent before dispatching, so both events read
        // the state as it was before the step change.
        AppReviewBarAnalytics.onLoad(analytics, store.currentState(), "Enjoying? Rating")
        store.dispatch(ToAppReviewRating)
    }

    fun introNegative() {
        AppReviewBarAnalytics.itemTapped(analytics, store.currentState(), "tap \"Not Really\"", "Enjoying?")
        AppReviewBarAnalytics.onLoad(analytics, store.currentState(), "Enjoying? Feedback")
        store.dispatch(ToAppReviewFeedback)
    }

    fun feedbackPositive() {
        AppReviewBarAnalytics.itemTapped(analytics, store.currentState(), "tap \"Okay, sure\"", "Enjoying? Feedback")
        // Dismissal is dispatched first, then the action from sendFeedback; this is the only
        // answer that dispatches two actions.
        store.dispatch(DismissAppReviewBar)
        store.dispatch(myBusinessScreenActionCreator.sendFeedback())
    }

    fun feedbackNegative() {
        AppReviewBarAnalytics.itemTapped(analytics, store.currentState(), "\"tap \"No, Thanks\"\"", "Enjoying? Feedback")
        store.dispatch(DismissAppReviewBar)
    }

    fun ratingPositive() {
        // The store page is opened before the tap is recorded and the bar is dismissed.
        externalIntentOwner.viewURL(STORE_URL)
        AppReviewBarAnalytics.itemTapped(analytics, store.currentState(), "tap \"Okay, sure\"", "Enjoying? Rating")
        store.dispatch(DismissAppReviewBar)
    }

    fun ratingNegative() {
        AppReviewBarAnalytics.itemTapped(analytics, store.currentState(), "\"tap \"No, Thanks\"\"", "Enjoying? Rating")
        store.dispatch(DismissAppReviewBar)
    }

}
