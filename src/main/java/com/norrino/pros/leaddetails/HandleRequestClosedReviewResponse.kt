package com.norrino.pros.leaddetails

import com.norrino.pros.R
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.webservice.SimpleSuccessResponse

internal class HandleRequestClosedReviewResponse(
    private val presenter: LeadDetailsPresenter2.Default
) : (SimpleSuccessResponse?) -> Unit {

    /**
     * A null response or a null success flag both take the success path. A failure shows the
     * server message, or empty text if there is none.
     */
    override fun invoke(response: SimpleSuccessResponse?) {
        // Only an explicit success == false counts as a failure
        if (response == null || response.success != false) {
            presenter.segmentAnalyticsLogger.log(ReviewsScreen.ReviewRequestSentModalDisplay.getScreenMetric(
                presenter.spInfoManager.requireSpInfo().entityId))

            // A count of 1 selects the singular plural form.
            presenter.view?.showReviewRequestSent(
                presenter.resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1),
                HandleRequestClosedReviewSentFinish(presenter))
        } else {
            presenter.view?.showReviewRequestSent(response.message ?: "", HandleRequestClosedReviewDismiss)
        }
    }
}
