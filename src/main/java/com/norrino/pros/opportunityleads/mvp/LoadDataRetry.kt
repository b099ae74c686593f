/*
 * A retry callback that runs the presenter's loadData again each time it is invoked.
 */
package com.norrino.pros.opportunityleads.mvp

class LoadDataRetry(private val presenter: DefaultOppLeadPresenter) : () -> Unit {

    override fun invoke() {
        presenter.loadData()
    }
}
