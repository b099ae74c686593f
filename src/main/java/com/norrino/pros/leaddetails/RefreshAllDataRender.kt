package com.norrino.pros.leaddetails

internal class RefreshAllDataRender(
    private val presenter: LeadDetailsPresenter2.Default,
    private val scrollToTop: Boolean
) : (List<LeadDetailsPresenter2.AdapterItem>) -> Unit {
    /**
     * Runs on the UI scheduler and stores the items before handing them to the view.
     */
    override fun invoke(list: List<LeadDetailsPresenter2.AdapterItem>) {
        presenter.view?.hideLoading()
        presenter.items = list
        presenter.view?.setItems(list, scrollToTop)
        // Shows the request-payment action only if some PaymentsSection allows it.
        presenter.view?.setMoreActionsRequestPaymentVisible(list.any {
            it is LeadDetailsPresenter2.AdapterItem.PaymentsSection && it.showRequestPayment
        })
    }
}
