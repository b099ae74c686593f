/*
 * Presents the first reschedule screen, which splits into two paths: updating an already agreed
 * appointment time, or proposing new times. On creation it seeds the shared NeedsRescheduleCache,
 * fetched for entityId, with the lead's taskOid, the appointment and the lead, so later screens
 * can read them. Each click logs a Segment action under the same screen location with the lead id,
 * then logs a named event. It then asks the view to launch the matching activity, passing it the
 * same appointment and lead.
 */
package com.norrino.pros.reschedule.view.fork

import com.norrino.library.logging.EventLogger
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.reschedule.manager.NeedsRescheduleCache

class DefaultRescheduleForkViewPresenter(
        view: RescheduleForkView?,
        private val eventLogger: EventLogger,
        private val appointment: Appointment,
        private val lead: SpLead,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
        private val entityId: Long
) : DefaultBottomNavigationViewPresenter(view), RescheduleForkViewPresenter {

    /**
     * Nulled on destroy; click handlers use safe calls, so a click after destroy only logs.
     */
    private var view: RescheduleForkView? = view

    override fun onViewCreated() {
        eventLogger.onPageView("IB Reschedule")
        // Inside apply the cache is the nearer receiver, so the presenter's lead and appointment
        // need this@ qualifiers; unqualified names would resolve to the cache's own properties and
        // assign them to themselves.
        NeedsRescheduleCache.getInstance(entityId).apply {
            taskOid = this@DefaultRescheduleForkViewPresenter.lead.taskOid
            this.appointment = this@DefaultRescheduleForkViewPresenter.appointment
            this.lead = this@DefaultRescheduleForkViewPresenter.lead
        }
    }

    override fun onViewDestroyed() {
        view = null
        super.onViewDestroyed()
    }

    override fun onUserClickedUpdateAppointmentTime() {
        // The Segment spId here comes from the constructor's entityId, unlike the other reschedule
        // presenters, which ask SpInfoManager.
        segmentAnalyticsLogger.log(
            LeadDetailsAction(AnalyticsScreenLocation.LEADS_DETAILS_RESCHEDULE_APPOINTMENT,
                action = AnalyticsUserAction.LEADS_DETAILS_RESCHEDULE_APPOINTMENT)
                .getActionMetric(
                    spId = entityId,
                    additionalProperties = mutableMapOf("leadId" to lead.leadId)
                )
        )

        eventLogger.event("IB Reschedule Fork: Update Appointment Time")
        // Launches the flow for an appointment whose time has already been agreed.
        view?.launchAlreadyRescheduledActivity(appointment, lead)
    }

    override fun onUserClickedProposeNewTimes() {
        segmentAnalyticsLogger.log(
            LeadDetailsAction(AnalyticsScreenLocation.LEADS_DETAILS_RESCHEDULE_APPOINTMENT,
                action = AnalyticsUserAction.LEADS_DETAILS_APPOINTMENT_PROPOSE_NEW_TIME)
                .getActionMetric(
                    spId = entityId,
                    additionalProperties = mutableMapOf("leadId" to lead.leadId)
                )
        )

        eventLogger.event("IB Reschedule Fork: Propose New Times")
        // Launches the flow in which the user picks and proposes new times.
        view?.launchNeedsRescheduledActivity(appointment, lead)
    }
}
