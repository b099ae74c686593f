package com.norrino.pros.leaddetails

/**
 * Only logs the given event name; it changes no presenter state.
 */
internal class NextStepsCollapseEventAction(
    private val presenter: LeadDetailsPresenter2.Default,
    private val collapseEvent: String
) : () -> Unit {
    override fun invoke() {
        presenter.eventLogger.event(collapseEvent)
    }
}
