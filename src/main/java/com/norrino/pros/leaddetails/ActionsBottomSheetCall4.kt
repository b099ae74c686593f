/*
 * A no-argument function object that calls the presenter's onCallClicked, passing a fixed label
 * string.
 */
package com.norrino.pros.leaddetails

internal class ActionsBottomSheetCall4(private val presenter: LeadDetailsPresenter2.Default) :
    () -> Unit {
    override fun invoke() {
        presenter.onCallClicked("Lead Details: Call")
    }
}
