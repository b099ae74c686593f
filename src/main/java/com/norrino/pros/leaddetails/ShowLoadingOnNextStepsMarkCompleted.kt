/*
 * Callback that shows the presenter view's loading indicator, and does nothing while the view is
 * null.
 */
package com.norrino.pros.leaddetails

class ShowLoadingOnNextStepsMarkCompleted(private val presenter: LeadDetailsPresenter2.Default) : () -> Unit {
    override fun invoke() {
        presenter.view?.showLoading()
    }
}
