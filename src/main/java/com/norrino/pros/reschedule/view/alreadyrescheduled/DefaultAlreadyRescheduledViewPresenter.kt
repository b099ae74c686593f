/*
 * Drives the screen that moves an existing appointment to a new time. It logs page and action
 * analytics, stores the date and time the user picks in separate callbacks, and on update sends
 * the combined DateTime through RescheduleManager on the io scheduler. The result comes back on
 * the ui scheduler: success schedules a payment reminder and notifies the view, and failure is
 * logged and reported to the view. Both onUserSelectedDate and onUserSelectedTime must run before
 * onUserSelectedUpdate. The view reference is cleared on destroy so that late results skip the UI.
 */
package com.norrino.pros.reschedule.view.alreadyrescheduled

import android.util.Pair
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.leaddetails.LeadsDetailScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.reschedule.manager.RescheduleManager
import com.norrino.pros.spinfomanager.SpInfoManager
import org.joda.time.DateTime
import org.joda.time.Period
import timber.log.Timber

class DefaultAlreadyRescheduledViewPresenter(
    view: AlreadyRescheduledView?,
    private val manager: RescheduleManager,
    private val eventLogger: EventLogger,
    private val appointment: Appointment,
    private val lead: SpLead,
    override val schedulerProvider: SchedulerProvider,
    private val paymentManager: PaymentManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val spInfoManager: SpInfoManager
) : DefaultBottomNavigationViewPresenter(view), AlreadyRescheduledViewPresenter {

    /**
     * This field shadows the constructor view so it can be set to null in onViewDestroyed; the
     * async callbacks check it before touching the UI.
     */
    private var view: AlreadyRescheduledView? = view
    /**
     * Each picked date or time part stays null until its selection callback fires.
     */
    private var year: Int? = null
    private var month: Int? = null
    private var dayofMonth: Int? = null
    private var hourOfDay: Int? = null
    private var minute: Int? = null

    override fun onViewCreated() {
        eventLogger.onPageView("IB Reschedule Update Time")
        segmentAnalyticsLogger.log(
            LeadsDetailScreen(AnalyticsScreenLocation.LEADS_DETAILS_UPDATE_APPOINTMENT).getScreenMetric(spInfoManager.requireSpInfo().entityId,
                mutableMapOf("leadId" to lead.leadId))
        )
    }

    override fun onViewDestroyed() {
        this.view = null
        super.onViewDestroyed()
    }

    override fun onUserSelectedDate(year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.dayofMonth = dayOfMonth
    }

    override fun onUserSelectedTime(hourOfDay: Int, minute: Int) {
        this.hourOfDay = hourOfDay
        this.minute = minute
    }

    /**
     * Only year and hourOfDay are checked. Each setter assigns all of its parts together, so these
     * two stand for the full date and the full time.
     */
    override fun answersAreValid(): Boolean {
        return !(year == null || hourOfDay == null)
    }

    override fun onUserSelectedUpdate() {
        segmentAnalyticsLogger.log(
            LeadDetailsAction(
                    AnalyticsScreenLocation.LEADS_DETAILS_UPDATE_APPOINTMENT,
                    AnalyticsUserAction.LEADS_DETAILS_RESCHEDULE_APPOINTMENT_UPDATE
                ).getActionMetric(spInfoManager.requireSpInfo().entityId,
                mutableMapOf("leadId" to lead.leadId))
        )
        eventLogger.event("IB Reschedule Update Time: Update")
        // The !! unwraps throw if update runs before both a date and a time were chosen. Adding
        // the subscription to disposables ties its lifetime to the presenter's disposable set.
        disposables.add(manager.updateAppointmentTime(
            appointment,
            DateTime(
                year!!,
                month!!,
                dayofMonth!!,
                hourOfDay!!,
                minute!!
            ),
            lead,
            "Intent to reschedule without cancel"
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { eventStartTime ->
                    eventStartTime.eventStartDate?.let {
                        // The reminder uses the leadId and start date returned by the update, not
                        // the original appointment. If the start date is missing, only an error is
                        // logged, and the view is still told the update succeeded.
                        paymentManager.startHaPayReminderNotificationWorkManager(
                            eventStartTime.leadId,
                            it,
                            null
                        )
                    }
                        ?: Timber.e("Attempted to create a HA Pay reminder notification with no appointment eventStartTime")
                    // The view may have been destroyed while the request ran; in that case this
                    // check skips the callback.
                    if (view != null) {
                        (view!!).appointmentUpdated(lead);
                    }
                }
            ) { e ->
                Timber.e(e, "Error updating the appointment.")
                if (view != null) {
                    (view!!).appointmentUpdateFailed();
                }
            })
        ;
    }

    override fun onUserClickedDate() {
        if (view != null) {
            // The picker window is anchored to the appointment's own start, not to the current
            // time.
            val eventStartLdt = DateTime(appointment.eventStartDate)
            val eventStartLdtCopy = DateTime(appointment.eventStartDate)
            // For example, a start on June 15 gives a window from the previous December 15 to June
            // 15 of the next year, passed to the view as epoch millis.
            val sixMonthsBeforePresent = eventStartLdt.minusMonths(6).millis
            val oneYearAfterPresent = eventStartLdtCopy.plusYears(1).millis
            view?.showDatePickerDialog(sixMonthsBeforePresent, oneYearAfterPresent)
        }
    }

    // Rounds the current time up to the next quarter hour during 9:00-19:00, otherwise suggests 9:00
    override fun getRoundedHourMinute(): Pair<Int, Int> {
        // This reads the device's current time in the default time zone.
        val time = DateTime()
        // Checking the hour after adding 15 minutes rejects 18:45 to 18:59, whose rounded slot
        // would otherwise be 19:00.
        if (time.plus(
                Period.minutes(15)
            ).hourOfDay < 19 && time.hourOfDay >= 9
        ) {
            var hour = time.hourOfDay
            var minute = time.minuteOfHour
            // For example, 10:07 has a remainder of 7, so the minute becomes 7 + 15 - 7 = 15,
            // giving 10:15; 10:30 is left unchanged.
            val remainder = minute % 15
            if (remainder != 0) {
                minute += 15
                minute -= remainder
            }
            // Minutes 46 to 59 round up to 60, which carries into the hour, so 11:50 becomes
            // 12:00.
            if (minute == 60) {
                minute = 0
                hour += 1
            }
            return Pair(hour, minute)
        } else {
            // Outside the window the suggestion is always 9:00, and no date is attached to it.
            return Pair(9, 0)
        }
    }

}
