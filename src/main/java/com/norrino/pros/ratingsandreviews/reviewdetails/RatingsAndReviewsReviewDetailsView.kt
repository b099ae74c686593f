/*
 * Lets the review details presenter ask its screen to open the comment editor for a review.
 */
package com.norrino.pros.ratingsandreviews.reviewdetails

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.persistence.entity.Review

interface RatingsAndReviewsReviewDetailsView : BottomNavView {

    fun navigateToComment(review: Review, fromBottomNav: Boolean)
}
