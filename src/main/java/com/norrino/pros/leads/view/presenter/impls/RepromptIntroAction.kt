/*
 * Logs the callout's not-now tap, then calls setRepromptIntro on the presenter's payment manager.
 */
package com.norrino.pros.leads.view.presenter.impls

class RepromptIntroAction(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.eventLogger.event("ObriDex Pay Callout: Not Now")
        presenter.paymentManager.setRepromptIntro()
    }
}
