/*
 * Hides the you-got-paid display; unlike ClosePaymentAction, it logs no event.
 */
package com.norrino.pros.leads.view.presenter.impls

class YouGotPaidDismissAction(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view?.hideYouGotPaid()
    }
}
