/*
 * A no-argument function object that calls finishOk on the presenter's view, and does nothing
 * while that view is null.
 */
package com.norrino.pros.leaddetails

internal class ActionsBottomSheetFinishOk(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.view?.finishOk()
    }
}
