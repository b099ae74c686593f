package com.norrino.pros.leaddetails

internal class LeadHasMessagesBlocking(
    private val presenter: LeadDetailsPresenter2.Default
) : () -> Boolean {

    /**
     * Blocks the calling thread until hasMessages emits; an error is thrown to the caller.
     */
    override fun invoke(): Boolean = presenter.leadDetailsManager.hasMessages(presenter.leadData.lead.leadId).blockingGet()
}
