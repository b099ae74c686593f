/*
 * Logs the debit card choice from the payment method action sheet, then opens debit card entry
 * through the presenter's view.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.logging.EventLogger

internal class AddPaymentMethodClickedDebitCard(private val logger: EventLogger, private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Debit Card")
        // Skipped when view is null; the event is still logged.
        outer.view?.navigateToEnterDebitCard()
    }
}
