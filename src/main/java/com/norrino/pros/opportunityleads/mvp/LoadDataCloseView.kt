/*
 * A callback that closes the presenter's view when invoked, if a view is attached.
 */
package com.norrino.pros.opportunityleads.mvp

class LoadDataCloseView(private val presenter: DefaultOppLeadPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view?.close()
    }
}
