/*
 * Turns taps on the review request details screen into store dispatches. Back dispatches GoBack.
 * The reminder button logs analytics and then dispatches the action creator's reminder action. One
 * instance serves the whole application scope.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.details

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator
import javax.inject.Inject

@ApplicationScope
class OpenReviewRequestDetailsEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val actions: OpenReviewRequestActionCreator
) {

    fun onBackArrowTapped() {
        store.dispatch(GoBack())
    }

    fun onReminderButtonTapped(spId: Long, draftReviewId: Long, source: String) {
        // currentState() is read before the dispatch, so the analytics see the state from before
        // the reminder action.
        OpenReviewRequestDetailsScreenAnalytics.onReminderTapped(analytics, store.currentState())
        store.dispatch(actions.sendDraftReviewReminder(spId, draftReviewId, source))
    }
}
