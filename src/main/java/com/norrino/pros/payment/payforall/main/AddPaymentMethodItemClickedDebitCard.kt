/*
 * Logs the same event text as AddPaymentMethodClickedDebitCard, then opens debit card entry
 * through the presenter's view; skipped when view is null.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.logging.EventLogger

internal class AddPaymentMethodItemClickedDebitCard(private val logger: EventLogger, private val outer: RequestAndTrackPaymentsPresenter.Default) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Debit Card")
        outer.view?.navigateToEnterDebitCard()
    }
}
