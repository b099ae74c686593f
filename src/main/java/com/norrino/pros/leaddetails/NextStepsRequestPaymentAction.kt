package com.norrino.pros.leaddetails

/**
 * Forwards with a fixed label naming the final update card, not the post-message card.
 */
internal class NextStepsRequestPaymentAction(
    private val presenter: LeadDetailsPresenter2.Default
) : ()->Unit {
    override fun invoke() {
        presenter.onRequestPaymentClicked("Guided Final Update Card: Request Payment")
    }
}
