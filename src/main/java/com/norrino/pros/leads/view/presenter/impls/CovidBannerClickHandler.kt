/*
 * Forwards a banner click to the presenter's onCovidBannerClicked and does nothing else.
 */
package com.norrino.pros.leads.view.presenter.impls

class CovidBannerClickHandler(private val presenter: DefaultLeadsViewPresenter) : () -> Unit {

    override fun invoke() {
        presenter.onCovidBannerClicked()
    }
}
