/*
 * A no-argument function object that calls the presenter's onSendMessageClicked, passing a fixed
 * label string each time.
 */
package com.norrino.pros.leaddetails

internal class ActionsBottomSheetMessage4(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.onSendMessageClicked("Lead Details: Message button")
    }
}
