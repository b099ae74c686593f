/*
 * A click handler for a lead history item. It logs a view-email event, then opens the message
 * detail if a view is attached.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.data.LeadActivity

internal class MessageHistoryItemClick(
    private val presenter: LeadDetailsPresenter2.Default,
    private val item: LeadActivity
) : () -> Unit {
    override fun invoke() {
        presenter.logEvent("Lead History: View Email")
        presenter.view?.navigateToHistoryMessageDetail(presenter.leadData.lead, item)
    }
}
