/*
 * A no-argument function object that calls the presenter's onSendTextClicked, passing a fixed
 * label string.
 */
package com.norrino.pros.leaddetails

internal class ActionsBottomSheetText7(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.onSendTextClicked("Lead Details: Text")
    }
}
