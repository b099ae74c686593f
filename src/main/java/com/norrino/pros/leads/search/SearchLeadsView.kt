/*
 * Lists what the presenter may ask of the search screen: build the list, show results, loading or
 * empty states, open lead details or chat, and show message-loading dialogs.
 */
package com.norrino.pros.leads.search

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.mvp.MvpView

interface SearchLeadsView : MvpView {

    fun setUpRecyclerView()

    fun leadSearchResults(pipelineLeads: List<PipelineLead>)

    fun hideEmptyStateView()

    fun searchReturnedNoResults()

    fun startLeadDetailsActivityForLead(leadId: Long)

    fun startOpportunityLeadDetailsActivityForLead(leadId: Int)

    fun updateLead(lead: PipelineLead)

    fun showLoadingLeadsProgressBar()

    fun startChatActivity(spLead: PipelineLead)

    fun showMessageLoadFailedDialog()

    fun showLoadingMessages()

    fun dismissLoadingMessages()
}
