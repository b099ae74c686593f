/*
 * A no-argument function object that calls the presenter's onSendEmailClicked, passing a fixed
 * label string.
 */
package com.norrino.pros.leaddetails

internal class ActionsBottomSheetEmail4(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.onSendEmailClicked("Lead Details: Email")
    }
}
