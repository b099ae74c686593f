/*
 * A no-argument function object that calls the presenter's onPayClicked, with no label or other
 * argument.
 */
package com.norrino.pros.leaddetails

internal class ActionsBottomSheetPay9(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.onPayClicked()
    }
}
