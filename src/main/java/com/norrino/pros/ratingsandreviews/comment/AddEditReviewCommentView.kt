/*
 * Declares the callbacks the presenter uses to fill the reply field, report save results and show
 * blank-reply or loading dialogs.
 */
package com.norrino.pros.ratingsandreviews.comment

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.persistence.entity.Review

interface AddEditReviewCommentView : BottomNavView {
    fun setExistingProComment(spResponse: String?)
    fun onCommentSaveSucceeded(review: Review)
    fun showCommentSaveFailedDialog()
    fun showEmptyCommentDialog()
    fun showLoadingDialog(text: Int)
}
