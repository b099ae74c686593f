/*
 * Invoked with no arguments, it logs the get-started event, prompts for a payment method, then
 * sets the intro reprompt.
 */
package com.norrino.pros.leads.view.presenter.impls

class PaymentsIntroGetStartedAction(
    private val presenter: DefaultLeadsViewPresenter
): () -> Unit {

    override fun invoke() {
        presenter.eventLogger.event("ObriDex Pay Callout: Get Started")
        presenter.promptPaymentMethod()
        presenter.paymentManager.setRepromptIntro()
    }
}
