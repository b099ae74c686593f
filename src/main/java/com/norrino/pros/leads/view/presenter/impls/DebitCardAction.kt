/*
 * Logs the debit-card pick from the payment method sheet, then has the presenter's view open
 * adding a debit card.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.library.logging.EventLogger

class DebitCardAction(
    private val logger: EventLogger,
    private val presenter: DefaultLeadsViewPresenter
) : () -> Unit {
    override fun invoke() {
        logger.event("Mobile Payments Method Action Sheet: Debit Card")
        // With no view attached, the navigation is skipped but the event above is still logged.
        presenter.view?.navigateToAddDebitCard()
    }
}
