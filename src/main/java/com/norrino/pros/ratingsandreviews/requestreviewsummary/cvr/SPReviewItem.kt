/*
 * Holds one customer's state for the review-request list, and the adapter shows or hides buttons
 * from its two derived flags.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr

data class SPReviewItem(
    val reviewRequestId: Int?,
    val customerReferenceId: Int,
    val noRatingAvailable: Boolean,
    val customerName: String,
    val taskDescription: String,
    val maxRequestsSent: Boolean,
    val requestSent: Boolean,
    val requestSentDate: String? = null,
    val phone: String,
    val email: String,
    var sending: Boolean = false,
    val requestReviewTapped: (data: SPReviewItem) -> Unit
){
    /**
     * For example, maxRequestsSent false and requestSent true gives resend true and request false;
     * once maxRequestsSent is true, both are false.
     */
    val isResendAvailable: Boolean get() = !maxRequestsSent && requestSent
    val isReviewRequestAvailable: Boolean get() = !maxRequestsSent && !requestSent
}
