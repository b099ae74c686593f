/*
 * Logs the bank-account pick from the payment method sheet, then has the presenter's view open
 * adding a bank account.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.library.logging.EventLogger

class BankAccountAction(
    private val logger: EventLogger,
    private val presenter: DefaultLeadsViewPresenter
) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Bank Account")
        presenter.view?.navigateToAddBankAccount()
    }
}
