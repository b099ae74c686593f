/*
 * Logs the same cancel event text as AddPaymentMethodClickedCancel and does nothing else.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.library.logging.EventLogger

internal class AddPaymentMethodItemClickedCancel(private val logger: EventLogger) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Cancel")
    }
}
