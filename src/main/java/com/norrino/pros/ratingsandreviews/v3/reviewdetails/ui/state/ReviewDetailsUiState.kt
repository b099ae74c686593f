package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state

import com.norrino.pros.R
import com.norrino.pros.ratingsandreviews.v3.data.model.RatingsByCategory
import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus

/**
 * @param title The title of the review.
 * @param categoryRatings The overall and sub-category-specific ratings for the review.
 * @param taskName The name (or description) of the task being reviewed.
 * @param cityState The address -- city and state -- of the review.
 * @param reviewText The review body -- the praise or criticism offered by the consumer.
 * @param photoUrls A List of URLs for any photo attachments associated with the review.
 * @param wouldRecommendText The recommendation text.
 * @param createdAtDateText The creation date (without time) of the review.
 * @param replyFromProStatus The RetortStatus value associated with the Pro's reply to the review.
 * @param replyFromPro The reply comment made by the Pro. Null when no comment is present.
 * @param shouldShowAddOrEditProReplyButton True if the Add/Edit Comment 'button' is to be shown to the user.
 */
data class ReviewDetailsUiState(
    val title: String,
    val categoryRatings: RatingsByCategory,
    val taskName: String,
    val cityState: String,
    val reviewText: String,
    val photoUrls: List<String>,
    val wouldRecommendText: String,
    val createdAtDateText: String,
    val replyFromProStatus: RetortStatus?,
    val replyFromPro: String?,
    val shouldShowAddOrEditProReplyButton: Boolean
) {

    /**
     * The string resource ID corresponding to the state of the reply comment.
     */
    val replyStatusLabelResId: Int
        get() = when (replyFromProStatus) {
            // Null means there is no reply status, so the plain comment label is used. Every
            // status other than PENDING and APPROVED gets the not-approved label, including any
            // status added later.
            RetortStatus.PENDING -> R.string.comment_pending
            RetortStatus.APPROVED -> R.string.comment_posted
            null -> R.string.comment
            else -> R.string.comment_not_approved
        }

    /**
     * The informative message about the reply comment's situation, or null when not applicable.
     */
    val replyStatusInfoResId: Int?
        get() = when (replyFromProStatus) {
            // Only pending and non-approved replies have an explanatory message. APPROVED and null
            // return null, so there is nothing to show.
            RetortStatus.PENDING -> R.string.comment_pending_info
            RetortStatus.APPROVED -> null
            null -> null
            else -> R.string.comment_not_approved_info
        }

}
