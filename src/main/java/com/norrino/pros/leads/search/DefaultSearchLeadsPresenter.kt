/*
 * Runs a full-text lead search and sends lead taps to the matching screens. searchForLeads builds
 * a LeadSearchContext and asks LeadDetailsManager for the first page on the io scheduler. It then
 * shows the results, or the no-results state, on the ui scheduler. loadLead refreshes one lead in
 * the view the same way. Each view call uses ?., so it is skipped while no view is attached.
 */
package com.norrino.pros.leads.search

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.FullTextSearchFilter
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.utilities.di.ResourceProvider

@OpenForTesting
class DefaultSearchLeadsPresenter(
    schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val leadDetailsManager: LeadDetailsManager,
    private val resourceProvider: ResourceProvider
) : BasePresenter<SearchLeadsView>(schedulerProvider),
    SearchLeadsPresenter {

    override fun attachView(mvpView: SearchLeadsView) {
        super.attachView(mvpView)
    }

    /**
     * Takes a search query as a [String] and starts the request to search the
     * pipeline for Leads that match the search expression.
     *
     */
    override fun searchForLeads(query: String) {
        eventLogger.event("Lead Pipeline: Search", "terms", query)
        // The context holds both the query and the paging values, and the same object is passed to
        // the manager below.
        val searchContext = LeadSearchContext()
        searchContext.apply {
            pageSize = resourceProvider.getInteger(R.integer.max_leads)
            pageNum = 0
            pipelineFilter = FullTextSearchFilter(query)
            sortType = SortType.NEWEST
        }

        // The start position is pageSize * pageNum + 1, so with pageNum 0 the search always begins
        // at 1; with a pageSize of 50 it asks for positions 1 to 50.
        dispose(
            leadDetailsManager.getPipelineLeads(
                searchContext.pageSize * searchContext.pageNum + 1,
                searchContext.pageSize,
                listOf(1, 2),
                searchContext
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    view?.showLoadingLeadsProgressBar()
                }
                .doOnSuccess { data ->
                    if (!data.leadList.isNullOrEmpty()) {
                        view?.hideEmptyStateView()
                        // The !! cannot fail here, because the isNullOrEmpty check above has
                        // already ruled out a null list.
                        view?.leadSearchResults(data.leadList!!)
                    } else {
                        // The subscribe error handler calls this too, so a failed request and an
                        // empty result look the same to the view.
                        view?.searchReturnedNoResults()
                    }
                }
                .subscribe({}, { view?.searchReturnedNoResults() })
        )
    }

    override fun loadLead(leadId: Long) {
        // On error the view keeps its current lead.
        disposables.add(
            leadDetailsManager.getPipelineLead(leadId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { updatedLead -> view?.updateLead(updatedLead) },
                    {}
                )
        )
    }

    override fun onLeadClicked(lead: PipelineLead) {
        // Leads with isPPOL set open the opportunity screen, which takes an Int id, so leadId is
        // converted with toInt().
        if (lead.isPPOL) {
            view?.startOpportunityLeadDetailsActivityForLead(lead.leadId.toInt())
        } else {
            view?.startLeadDetailsActivityForLead(lead.leadId)
        }
    }

    /**
     * Called by the view when the user tapped on one of the unread message.
     *
     * @param spLead          spLead for the item clicked. Not NULL
     */
    override fun onUnreadMessageClicked(spLead: PipelineLead) {
        view?.startChatActivity(spLead)
    }

    override fun showMessageLoadFailedDialog() {
        view?.showMessageLoadFailedDialog()
    }

    override fun showLoading() {
        view?.showLoadingMessages()
    }

    override fun onViewResumed() {
        view?.setUpRecyclerView()
    }

    override fun onViewPaused() {
    }

    override fun dismissLoading() {
        view?.dismissLoadingMessages()
    }
}
