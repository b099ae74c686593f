/*
 * Logs the dialog's X tap, then clears the fraud-protection block flag on the presenter's payment
 * manager.
 */
package com.norrino.pros.leads.view.presenter.impls

class PfaUnlockedDismissAction(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.eventLogger.event("PFA Unlocked Dialog: X")

        presenter.paymentManager.clearHAPayBlockedByFraudProtectionFlag()
    }
}
