package com.norrino.pros.leaddetails

import com.norrino.pros.R

internal class HandleRequestClosedReviewError(
    private val presenter: LeadDetailsPresenter2.Default
) : (Throwable) -> Unit {

    /**
     * Any error shows the same sent text as success, and dismissing it finishes the screen.
     */
    override fun invoke(throwable: Throwable) {
        presenter.view?.showReviewRequestSent(
            presenter.resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1),
            HandleRequestClosedReviewErrorFinish(presenter)
        )
    }
}
