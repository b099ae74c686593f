/*
 * Handles the reply-sent screen's tap by reading the answered review's id from the store's current
 * state and dispatching the action ReviewDetailsScreenActionCreator builds from it.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class RespondToReviewSuccessViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val reviewDetailsScreenActionCreator: ReviewDetailsScreenActionCreator,
    private val analytics: ALAnalytics
) {

    /**
     * Returns to the details of the review that was answered, showing the reply.
     */
    fun onBackToReviewsTapped() {
        // The id was stored when ToRespondToReviewSuccessScreen was reduced; before any such
        // action it is 0.
        store.dispatch(
            reviewDetailsScreenActionCreator.backToReviewDetails(
                store.currentState().respondToReviewSuccessScreenState.reviewId
            )
        )
    }
}
