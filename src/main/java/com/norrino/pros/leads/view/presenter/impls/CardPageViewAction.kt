/*
 * Reports a page view, named by the card page string given at construction, through the
 * presenter's event logger.
 */
package com.norrino.pros.leads.view.presenter.impls

class CardPageViewAction(
    private val presenter: DefaultLeadsViewPresenter,
    private val cardPage: String
) : () -> Unit {
    override fun invoke() {
        presenter.eventLogger.onPageView(cardPage)
    }
}
