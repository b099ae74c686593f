/*
 * Synchronously asks the presenter's payment manager whether payments are enabled, blocking until
 * it answers.
 */
package com.norrino.pros.leads.view.presenter.impls

class PaymentsEnabledLoader(private val presenter: DefaultLeadsViewPresenter) : () -> Boolean? {

    override fun invoke(): Boolean? =
            presenter.paymentManager.arePaymentsEnabled().blockingGet()
}
