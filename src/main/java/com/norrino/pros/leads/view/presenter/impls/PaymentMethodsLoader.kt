/*
 * Fetches the payment methods from the presenter's payment manager, blocking the calling thread
 * until blockingGet returns.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.payment.model.PaymentMethod

class PaymentMethodsLoader(private val presenter: DefaultLeadsViewPresenter) : () -> List<PaymentMethod>? {

    override fun invoke(): List<PaymentMethod>? =
            presenter.paymentManager.getPaymentMethods().blockingGet()
}
