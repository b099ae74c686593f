/*
 * Logs the bank account choice from the payment method action sheet, then opens bank account entry
 * through the presenter's view.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.logging.EventLogger

internal class AddPaymentMethodClickedBankAccount(private val logger: EventLogger, private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Bank Account")
        // When view is null nothing opens, but the event above is still logged.
        outer.view?.navigateToEnterBankAccountActivity()
    }
}
