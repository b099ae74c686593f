/*
 * A callback that forwards to the presenter's onLearnMoreCallCustomerCareClicked handler each time
 * it runs.
 */
package com.norrino.pros.opportunityleads.mvp

class OnLearnMoreCallCustomerCare(private val presenter: DefaultOppLeadPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onLearnMoreCallCustomerCareClicked()
    }
}
