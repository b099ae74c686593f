/*
 * Sealed set of one-shot actions for the review-request screen: sending an SMS, showing a success
 * or failure toast, and moving to preview, request or close.
 */
package com.norrino.pros.home.recommendations.reviews

sealed class RequestReviewsAction {
    data class SendText(
        val phone: String,
        val smsContent: String
    ) : RequestReviewsAction()

    data class ShowToast(
        val success: Boolean,
        val heading: String,
        val body: String?
    ): RequestReviewsAction()

    data object NavigateToPreview: RequestReviewsAction()
    data object NavigateToRequestReviews: RequestReviewsAction()
    data object CloseRequestReviews: RequestReviewsAction()
}
