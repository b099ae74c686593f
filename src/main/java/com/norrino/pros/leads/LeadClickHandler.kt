/*
 * Callbacks for lead taps, unread-message taps, a loading indicator and a message-load failure
 * dialog.
 */
package com.norrino.pros.leads

import com.norrino.pros.data.PipelineLead

interface LeadClickHandler {
    fun onUnreadMessageClicked(spLead: PipelineLead)

    fun onLeadClicked(lead: PipelineLead)

    fun showLoading()

    fun dismissLoading()

    fun showMessageLoadFailedDialog()
}
