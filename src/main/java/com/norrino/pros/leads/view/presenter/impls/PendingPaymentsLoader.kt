/*
 * Synchronously fetches all pending payments from the presenter's payment manager; blockingGet
 * blocks the calling thread until they arrive.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.payment.model.PaymentV3

class PendingPaymentsLoader(private val presenter: DefaultLeadsViewPresenter) : () -> List<PaymentV3>? {

    override fun invoke(): List<PaymentV3>? =
            presenter.paymentManager.getAllPendingPayments().blockingGet()
}
