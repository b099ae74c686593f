/*
 * Logs the hint bar tap and gives the view three new callbacks for the dialog it opens: page view,
 * dismiss and explore.
 */
package com.norrino.pros.leads.view.presenter.impls

class PfaUnlockedHintTapAction(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.eventLogger.event("Lead Pipeline: PFA Unlocked Bar Tap")

        // With no view attached, the safe call skips evaluating these arguments, so no callbacks
        // are built.
        presenter.view?.onHAPayForAllUnlockedHintClicked(
                PfaUnlockedPageViewAction(presenter),
                PfaUnlockedDismissAction(presenter),
                PfaUnlockedExploreAction(presenter))
    }
}
