package com.norrino.pros.leaddetails

import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentV3

internal class HandleRequestPaymentExistingContinue(
    private val presenter: LeadDetailsPresenter2.Default,
    private val existingPaymentRequest: PaymentV3
) : () -> Unit {

    /**
     * Logs the choice, then opens existingPaymentRequest for editing; isWinJobs picks which
     * analytics flow is passed.
     */
    override fun invoke() {
        presenter.logEvent("Lead Details: Payment Requested Existing Request Dialog: Continue")
        presenter.view?.navigateToEditRequestedPayment(
            presenter.leadData.lead,
            existingPaymentRequest,
            if (presenter.isWinJobs) {
                AnalyticsFlow.WinJobs
            } else {
                AnalyticsFlow.OGMobilePayments
            }
        )
    }

}
