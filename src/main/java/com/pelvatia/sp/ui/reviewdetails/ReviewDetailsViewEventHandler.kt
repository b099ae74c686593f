package com.pelvatia.sp.ui.reviewdetails

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.respondtoreview.toRespondToReviewScreen
import javax.inject.Inject

@ApplicationScope
class ReviewDetailsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: ReviewDetailsScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /**
     * Loads the shown review again after a failed load; without a review id there is nothing to load.
     */
    fun retryTapped() {
        store.currentState().reviewDetailsState.reviewId?.let {
            store.dispatch(screenActionCreator.loadReview(it))
        }
    }

    /**
     * Opens an empty reply to the review.
     */
    fun onResponseButtonClicked() {
        val reviewId = store.currentState().reviewDetailsState.reviewId ?: return
        ReviewDetailsScreenAnalytics.onRespondToReviewTapped(analytics, store.currentState())
        store.dispatch(toRespondToReviewScreen(reviewId))
    }

    /**
     * Opens the reply already given, to edit it.
     */
    fun onEditResponseClicked() {
        val state = store.currentState().reviewDetailsState
        val reviewId = state.reviewId ?: return
        ReviewDetailsScreenAnalytics.onEditResponseTapped(analytics, store.currentState())
        store.dispatch(toRespondToReviewScreen(reviewId, state.review?.retort?.text?.display ?: ""))
    }
}
