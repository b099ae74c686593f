/*
 * Shows the screen for a job opportunity that was already accepted, and points its button either
 * at one lead or at the whole leads list. When a service request id is given, attachView loads
 * that lead to learn its lead id, then sets the button text. Without one it sets the text at once
 * from the constructor's lead id. Both the button text and the view-leads click read the same
 * mutable leadId, so the load has to finish before the text shows a single lead.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.utilities.di.ResourceProvider
import timber.log.Timber

class DefaultIcSdsAlreadyAcceptedPresenter(
        schedulerProvider: SchedulerProvider,
        private val leadDetailsManager: LeadDetailsManager,
        private val logger: EventLogger,
        private val resourceProvider: ResourceProvider,
        private var leadId: Long?,
        private val srOid: Long?)
    : BasePresenter<IcSdsAlreadyAcceptedView>(schedulerProvider), IcSdsAlreadyAcceptedPresenter {

    fun getLeadIdForTesting() = leadId

    override fun attachView(mvpView: IcSdsAlreadyAcceptedView) {
        super.attachView(mvpView)
        logger.onPageView("Job Opportunity Already Accepted")

        // With a service request id, the lead is loaded off the UI thread and its id replaces
        // leadId. A load error is logged and then turned into completion, so setButtonText still
        // runs with the constructor's leadId. Loading is hidden on success or error.
        srOid?.let { _ ->
            disposables.add(leadDetailsManager.loadLeadBySrOid(srOid)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoading() }
                    .doOnSuccess { lead -> leadId = lead.leadId }
                    .doOnError { Timber.e(it, "Failed to load lead by service request ID") }
                    .doOnTerminate { view?.hideLoading() }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe { setButtonText() })

        } ?: setButtonText()
    }

    override fun onCloseClicked() {
        logger.event("Job Opportunity Already Accepted: Close")
        view?.close()
    }

    override fun onViewLeadsClicked() {
        // The local copy lets the null check smart-cast, which the mutable property does not
        // allow.
        val leadId = leadId
        if (leadId != null) {
            logger.event("Job Opportunity Already Accepted: View Lead")
            view?.navigateToLeadDetails(leadId)
        } else {
            logger.event("Job Opportunity Already Accepted: View Leads")
            view?.navigateToLeads()
        }
    }

    /**
     * A known leadId picks the single-lead label; null picks the all-leads label.
     */
    private fun setButtonText() {
        view?.setViewLeadsButtonText(

                (if (leadId != null)
                    R.string.ol_already_accepted_view_single_lead
                else
                    R.string.ol_already_accepted_view_leads)
                        .let(resourceProvider::getString)

        )
    }
}
