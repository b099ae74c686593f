/*
 * Logs the explore tap, navigates to payments when a view exists, and clears the fraud-protection
 * block flag.
 */
package com.norrino.pros.leads.view.presenter.impls

class PfaUnlockedExploreAction(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.eventLogger.event("PFA Unlocked Dialog: Explore ObriDex Pay")

        presenter.view?.navigateToPayments()

        // This still runs with no view attached, because only the navigation uses the safe call.
        presenter.paymentManager.clearHAPayBlockedByFraudProtectionFlag()
    }
}
