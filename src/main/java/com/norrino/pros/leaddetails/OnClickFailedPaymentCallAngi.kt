package com.norrino.pros.leaddetails

import com.norrino.pros.R

/**
 * Logs the tap before opening the dialer with the customer care number.
 */
class OnClickFailedPaymentCallAngi(private val presenter: LeadDetailsPresenter2.Default): () -> Unit {
    override fun invoke() {
        presenter.logEvent("Lead Details: Payment Error Dialog: Call Angi Leads")
        presenter.phoneProvider.startDialerActivity(presenter.resourceProvider.getString(R.string.customer_care_phone))
    }
}
