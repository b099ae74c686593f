/*
 * Declares the presenter calls for one lead pipeline row: binding a lead, toggling messaging, and
 * handling taps on the row or its unread messages.
 */
package com.norrino.pros.leads.view.presenter

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.mvp.ViewPresenter

interface LeadPipelineCellViewPresenter : ViewPresenter {
    fun bindViewData(lead: PipelineLead)
    fun setShowMessaging(showMessaging: Boolean)
    fun leadClicked(lead: PipelineLead)
    fun onUnreadMessageClicked(lead: PipelineLead)
}
