/*
 * Drives the screen shown after an opportunity is declined: every close or decline-reason tap logs
 * one event, then asks the attached view to close. The category is fixed at construction and sets
 * both the page name logged when a view attaches and the format every event string is built from.
 * Close calls do nothing while no view is attached.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter

interface OppLeadDeclinedPresenter : MvpPresenter<OppLeadDeclinedView> {

    /**
     * Each reason pairs the text put into the logged event with an analytics action; only action
     * is read here.
     */
    enum class DeclineReason(val action: String, val analyticsUserAction: AnalyticsUserAction) {
        NotAvailable("Not available", AnalyticsUserAction.OPPORTUNITIES_LEAD_DECLINE_REASON_NOT_AVAILABLE),
        TooFarAway("Too far away", AnalyticsUserAction.OPPORTUNITIES_LEAD_DECLINE_REASON_TOO_FAR_AWAY),
        NotSuitable("Not suitable for my type of work", AnalyticsUserAction.OPPORTUNITIES_LEAD_DECLINE_REASON_NOT_SUITABLE),
        NotEnoughInfo("Not enough information", AnalyticsUserAction.OPPORTUNITIES_LEAD_DECLINE_REASON_NOT_ENOUGH_INFO),
        Budget("Outside my budget", AnalyticsUserAction.OPPORTUNITIES_LEAD_DECLINE_REASON_BUDGET)
    }

    enum class OpportunityCategory {
        OL, IC, SDS
    }

    fun onTopCloseClicked()
    fun onBottomCloseClicked()
    fun onDeclineReasonClicked(reason: DeclineReason)

    class Default(
        category: OpportunityCategory,
        schedulerProvider: SchedulerProvider,
        private val eventLogger: EventLogger
    ) : BasePresenter<OppLeadDeclinedView>(schedulerProvider),
        OppLeadDeclinedPresenter {

        private val page: String
        private val declineFormatString: String

        // The when covers every category, so both vals are set exactly once; a new category
        // constant needs a new branch here.
        init {
            when (category) {
                OpportunityCategory.OL -> {
                    page = "Job Opportunity Lead Declined"
                    declineFormatString = "Job Opportunity Lead Declined: %s"
                }
                OpportunityCategory.IC -> {
                    page = "IC Opportunity Lead Declined"
                    declineFormatString = "IC Opportunity Lead Declined: %s"
                }
                OpportunityCategory.SDS -> {
                    page = "SDS Opportunity Declined"
                    declineFormatString = "SDS Opportunity Declined: %s"
                }
            }
        }

        // The page view is logged on every attach, after the base attach step has run.
        override fun attachView(mvpView: OppLeadDeclinedView) {
            super.attachView(mvpView)
            eventLogger.onPageView(page)
        }

        override fun onTopCloseClicked() {
            // Logging comes before closing, so the event is recorded even when no view is attached
            // and the close is skipped.
            logEvent(null)
            view?.close()
        }

        override fun onBottomCloseClicked() {
            logEvent(null)
            view?.close()
        }

        override fun onDeclineReasonClicked(reason: DeclineReason) {
            logEvent(reason)
            view?.close()
        }

        // Closing without picking a reason is logged as "Close".
        private fun logEvent(reason: DeclineReason?) {
            // For OL with TooFarAway this gives "Job Opportunity Lead Declined: Too far away"; for
            // SDS with no reason, "SDS Opportunity Declined: Close".
            eventLogger.event(String.format(declineFormatString, reason?.action ?: "Close"))
        }
    }
}
