package com.norrino.pros.leaddetails

/**
 * Forwards to the presenter with a fixed label naming the post-message card as the source.
 */
internal class NextStepsSendMessageAction(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Unit {
    override fun invoke() {
        presenter.onSendMessageClicked("Guided Post-Message Card: Message")
    }
}
