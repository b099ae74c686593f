/*
 * Presents the propose-times step, where the user picks candidate times from the provider's
 * availability. Construction points the manager at the appointment and lead and empties the
 * cache's selected times, so each screen instance starts a fresh proposal. getSpAvailability asks
 * the manager for times in a 21-day window from the appointment start. The view then receives the
 * manager's cached times on the ui scheduler. Date and time clicks route to the view's picker.
 * After each selection, the Next item is shown only when the cache holds three or more
 * suggestions. The calendar and time-selector screens each log a Segment screen metric with the
 * lead id.
 */
package com.norrino.pros.reschedule.view.needsrescheduled

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadsDetailScreen
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.reschedule.manager.NeedsRescheduleCache
import com.norrino.pros.reschedule.manager.NeedsRescheduleManager
import com.norrino.pros.reschedule.model.RescheduleCalendarView
import com.norrino.pros.spinfomanager.SpInfoManager

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

class DefaultNeedsRescheduledViewPresenter(
        needsRescheduledView: NeedsRescheduledView?,
        private val eventLogger: EventLogger,
        appointment: Appointment,
        private val lead: SpLead,
        private val manager: NeedsRescheduleManager,
        private val taskOid: Long,
        override val schedulerProvider: SchedulerProvider,
        val spInfoManager: SpInfoManager,
        val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : DefaultBottomNavigationViewPresenter(needsRescheduledView), NeedsRescheduledViewPresenter {

    /**
     * Window bounds set by getSpAvailability; they stay null until that call.
     */
    var beginningOfAvailableTime: DateTime? = null
    var endOfAvailableTime: DateTime? = null

    private var needsRescheduledView: NeedsRescheduledView? = needsRescheduledView
    /**
     * Has no initializer; the init block assigns it, and updateAppointment replaces it later.
     */
    private var appointment: Appointment

    /**
     * Updates this presenter and the manager together, so a later availability request and the
     * manager's own work use the same appointment.
     */
    override fun updateAppointment(appointment: Appointment) {
        this.appointment = appointment
        manager.appointment = appointment
    }

    init {
        this.appointment = appointment
        manager.appointment = appointment
        manager.lead = lead
        // Clears picks left over from an earlier proposal, because the confirm screen reads the
        // same shared instance.
        NeedsRescheduleCache.getInstance().clearSelectedTimes()
    }

    override fun onViewCreated() {
        eventLogger.onPageView("IB Reschedule Propose Date")
    }

    override fun onViewDestroyed() {
        needsRescheduledView = null
        super.onViewDestroyed()
    }

    override fun getSpAvailability() {
        // The window starts at the appointment's start instant, so eventStartDate must be set.
        // Example: a start at 09:00 gives an end at 09:00, NUMBER_OF_DAYS (21) days later.
        beginningOfAvailableTime = DateTime(appointment.eventStartDate!!.time)
        endOfAvailableTime = beginningOfAvailableTime!!.plusDays(NUMBER_OF_DAYS)

        // Z prints the zone offset without a colon, such as +0000, after the seconds.
        val formatter = DateTimeFormat.forPattern(JSON_DATE_TIME_FORMAT)
        val beginningString = beginningOfAvailableTime!!.toString(formatter)
        val endString = endOfAvailableTime?.toString(formatter)

        // The request is keyed by the constructor's taskOid, not by the appointment.
        disposables.add(manager.getAvailableTimes(taskOid.toInt(), beginningString, endString)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    Timber.d("get times success")
                    // The emitted value is ignored; the view receives the times the manager stored
                    // in cachedAvailableTimes during the request.
                    needsRescheduledView!!.onAvailabilityLoaded(manager.cachedAvailableTimes)
                }, { throwable ->
                    Timber.e(throwable, "get times failed")
                    needsRescheduledView!!.onAvailabilityLoadFailed()
                }))
    }

    override fun onUserClickedDate(dataView: RescheduleCalendarView) {
        eventLogger.onPageView("IB Reschedule Propose Times")
        needsRescheduledView?.showTimePicker(dataView)
    }

    override fun timeSelected() {
        // Counts the suggestions already in the shared cache; this method reads that count and
        // does not add to it.
        val count = NeedsRescheduleCache.getInstance().suggestedAvailability.suggestedAvailabilityDtos.size
        needsRescheduledView?.let {
            // At least three proposed times are needed before moving on
            if (count >= 3) {
                it.showNextMenuItem()
            } else {
                it.hideNextMenuItem()
            }
        }
    }

    override fun tooManyTimesSelected() {
        // Only shows the dialog; any limit on selections is enforced wherever this is called from.
        needsRescheduledView?.showTooManyTimesSelectedDialog()
    }

    companion object {
        /**
         * The Int type matches DateTime.plusDays; the constant is public, so other code can read
         * the window length.
         */
        const val NUMBER_OF_DAYS = 21
        private const val JSON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }

    override fun onCalenderView() {
        // Logs a screen view for the calendar; spId comes from SpInfoManager, not from the
        // taskOid.
        segmentAnalyticsLogger.log(
            LeadsDetailScreen(AnalyticsScreenLocation.LEADS_DETAILS_APPOINTMENT_PROPOSE_CALENDER)
                .getScreenMetric(
                    spId = spInfoManager.requireSpInfo().entityId,
                    additionalProperties = mutableMapOf("leadId" to lead.leadId)
                )
        )
    }

    override fun onTimesSelectorView() {
        // Same metric as the calendar view, but for the time-selector screen location.
        segmentAnalyticsLogger.log(
            LeadsDetailScreen(AnalyticsScreenLocation.LEADS_DETAILS_APPOINTMENT_PROPOSE_TIME_SELECTOR)
                .getScreenMetric(
                    spId = spInfoManager.requireSpInfo().entityId,
                    additionalProperties = mutableMapOf("leadId" to lead.leadId)
                )
        )
    }
}
