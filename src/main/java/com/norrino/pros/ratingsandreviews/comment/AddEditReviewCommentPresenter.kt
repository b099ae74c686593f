/*
 * Accepts the text the user wants to save as the pro's reply to a review.
 */
package com.norrino.pros.ratingsandreviews.comment

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface AddEditReviewCommentPresenter : BottomNavPresenter<AddEditReviewCommentView> {
    fun saveProResponse(proResponse: String)
}
