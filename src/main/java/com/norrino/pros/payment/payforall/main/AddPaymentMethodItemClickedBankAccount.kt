/*
 * Logs the same event text as AddPaymentMethodClickedBankAccount, then opens bank account entry
 * through the presenter's view, so the two read alike in logs.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.logging.EventLogger

internal class AddPaymentMethodItemClickedBankAccount(private val logger: EventLogger, private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Bank Account")
        outer.view?.navigateToEnterBankAccountActivity()
    }
}
