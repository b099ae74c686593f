/*
 * Presents the review step for proposed reschedule times and sends them. On creation it logs a
 * page view and fills the view's rows from the suggested availability in the shared
 * NeedsRescheduleCache instance, so earlier screens must already have filled that cache. A send
 * click logs a Segment action and a named event. It then posts the suggested times through the
 * manager on the io scheduler and reports success or failure to the view on the ui scheduler.
 */
package com.norrino.pros.reschedule.view.confirm

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.data.SpLead
import com.norrino.pros.reschedule.manager.NeedsRescheduleCache
import com.norrino.pros.reschedule.manager.NeedsRescheduleManager
import com.norrino.pros.spinfomanager.SpInfoManager

import timber.log.Timber

class DefaultConfirmRescheduleViewPresenter(
        view: ConfirmRescheduleView?,
        private val eventLogger: EventLogger,
        private val manager: NeedsRescheduleManager,
        override val schedulerProvider: SchedulerProvider,
        val spInfoManager: SpInfoManager,
        val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : DefaultBottomNavigationViewPresenter(view), ConfirmRescheduleViewPresenter {

    /**
     * Kept separately from the base class so it can be cleared on destroy; callbacks read it
     * through this field.
     */
    private var view: ConfirmRescheduleView? = view

    override fun onViewCreated() {
        eventLogger.onPageView("IB Reschedule Review Proposed Times")
        // Reads the no-argument cache instance, the same one the propose-times screen adds
        // selections to.
        view!!.populateRows(NeedsRescheduleCache.getInstance().suggestedAvailability)
    }

    override fun onViewDestroyed() {
        // Cleared before the base class tears down, so this presenter holds no reference to a
        // destroyed view.
        view = null
        super.onViewDestroyed()
    }

    override fun onUserClickedSend(lead: SpLead?) {
        // The Segment metric uses the entity id from SpInfoManager and the lead id; a null lead is
        // logged with lead id 0L.
        segmentAnalyticsLogger.log(
            LeadDetailsAction(action = AnalyticsUserAction.LEADS_DETAILS_RESCHEDULE_APPOINTMENT_UPDATE_CONFIRM)
                .getActionMetric(
                    spId = spInfoManager.requireSpInfo().entityId,
                    additionalProperties = mutableMapOf("leadId" to (lead?.leadId ?: 0L))
                )
        )

        eventLogger.event("IB Reschedule Review Proposed Times: Send")
        // The subscription joins the base class's disposables, so it is tied to that container's
        // lifetime rather than kept here.
        disposables.add(manager.postSuggestedTimes()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                               Timber.d("Update with suggested times succeeded.")
                               // Success and failure both go back to the view only; no retry or
                               // cache change happens here.
                               view!!.onSendSucceeded()
                           }, { error ->
                               view!!.onSendFailed()
                               Timber.e(error, "Error updating the issue.")
                           }))
    }
}
