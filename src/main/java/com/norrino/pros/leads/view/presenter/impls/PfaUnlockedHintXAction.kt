/*
 * Logs the hint bar's X tap, tells the view it was closed, then clears the fraud-protection block
 * flag.
 */
package com.norrino.pros.leads.view.presenter.impls

class PfaUnlockedHintXAction(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.eventLogger.event("Lead Pipeline: PFA Unlocked Bar X")

        presenter.view?.onHAPayForAllUnlockedHintXClicked()

        presenter.paymentManager.clearHAPayBlockedByFraudProtectionFlag()
    }
}
