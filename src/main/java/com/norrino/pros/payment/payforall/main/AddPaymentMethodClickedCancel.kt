/*
 * Logs that the payment method action sheet was cancelled; no navigation or state change follows.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.logging.EventLogger

internal class AddPaymentMethodClickedCancel(private val logger: EventLogger) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Cancel")
    }
}
