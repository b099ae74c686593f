/*
 * Turns taps and scrolling on the open review requests list into store dispatches: going back,
 * loading the first page, loading the next page and opening one request's details. The handler
 * keeps no state of its own. Each method builds its action with OpenReviewRequestActionCreator, or
 * uses GoBack, and hands it to the shared application-scoped store.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.list

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator
import com.pelvatia.sp.feature.openreviewrequest.domain.RequestedReview
import javax.inject.Inject

@ApplicationScope
class OpenReviewRequestListEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val actions: OpenReviewRequestActionCreator
) {

    fun onBackArrowTapped() {
        store.dispatch(GoBack())
    }

    fun loadReviewRequests() {
        store.dispatch(actions.loadFirstOpenReviewRequests())
    }

    /**
     * Called by the list's scroll listener when the end is near, so this can run several times
     * while a page is still loading.
     */
    fun onScrolledToEnd() {
        store.dispatch(actions.loadNextOpenReviewRequests())
    }

    fun onRequestedReviewTapped(requestedReview: RequestedReview) {
        store.dispatch(actions.toOpenReviewRequestDetails(requestedReview))
        // Analytics read the state after the details action has gone through the store.
        OpenReviewRequestListScreenAnalytics.onRequestedReviewTapped(analytics, store.currentState())
    }
}
