/*
 * Calls the reviews list presenter makes on its screen: it pushes ready-made rows, switches the
 * loading state, opens a review, and hands over the error dialog's retry and cancel actions.
 */
package com.norrino.pros.ratingsandreviews.reviewslist

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.reviewslist.RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem

interface RatingsAndReviewsReviewsListView : BottomNavView {

    fun showError(onRetry: () -> Unit, onCancel: () -> Unit)
    fun navigateToReview(review: Review, fromBottomNav : Boolean)

    fun setData(data: List<ReviewsAdapterItem>)

    fun setReviewsLoadingDialogVisible(visible: Boolean)

}
