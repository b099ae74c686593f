/*
 * Presenter contract for one pipeline cell: bind a lead, open its details or menu, and toggle
 * message previews.
 */
package com.norrino.pros.leads.view.presenter

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.mvp.WebService

interface PipelineCellPresenter : WebService {
    fun loadLeadDetails(lead: PipelineLead)
    fun bindLead(lead: PipelineLead)
    fun setShowMessaging(showMessaging: Boolean)
    fun onLeadClicked(lead: PipelineLead)
}
