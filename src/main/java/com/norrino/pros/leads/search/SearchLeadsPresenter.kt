/*
 * Lets the search screen send queries, lead reloads and lifecycle events to its presenter, which
 * also handles lead row clicks.
 */
package com.norrino.pros.leads.search

import com.norrino.pros.leads.LeadClickHandler
import com.norrino.pros.mvp.MvpPresenter

interface SearchLeadsPresenter : MvpPresenter<SearchLeadsView>,
        LeadClickHandler {

    fun loadLead(leadId: Long)

    fun onViewResumed()

    fun onViewPaused()

    fun searchForLeads(query: String)
}
