/*
 * Reports a page view of the unlocked dialog through the presenter's event logger.
 */
package com.norrino.pros.leads.view.presenter.impls

class PfaUnlockedPageViewAction(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.eventLogger.onPageView("PFA Unlocked Dialog")
    }
}
