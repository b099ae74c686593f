/*
 * Only logs that the payment method action sheet was cancelled; nothing is shown or navigated.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.library.logging.EventLogger

class CancelPaymentMethodAction(private val logger: EventLogger) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Cancel")
    }
}
