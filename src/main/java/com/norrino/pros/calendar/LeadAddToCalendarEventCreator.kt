/*
 * Builds an Android calendar insert intent from a lead and its current appointment, with title,
 * begin and end times, a multi-line description, the formatted address, a 120-minute reminder and
 * busy availability. createAddToCalendarIntent takes each piece from the private helpers.
 * getApptEndDate calls getApptStartDate, so a missing or cancelled end lands one hour after
 * whatever start was chosen. canAddToCalendar builds the same intent only to ask the package
 * manager whether any activity can handle it, and showFailedToAddToCalendarDialog reports failure
 * with a one-button dialog.
 */
package com.norrino.pros.calendar

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.telephony.PhoneNumberUtils
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.activities.LeadAddressFormatter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.kotlinextensions.addHours
import com.norrino.pros.utilities.kotlinextensions.millisecond
import com.norrino.pros.utilities.kotlinextensions.minute
import com.norrino.pros.utilities.kotlinextensions.second
import java.util.Calendar
import java.util.Date

/**
 * leadDetailsManager supplies the consumer's display phone numbers. The stored context is used
 * only to reach the package manager in canAddToCalendar.
 */
class LeadAddToCalendarEventCreator(
    private val leadDetailsManager: LeadDetailsManager,
    private val context: Context
) {
    fun createAddToCalendarIntent(lead: SpLead): Intent {
        // The end falls back to one hour after the start, so an appointment with a start but no
        // end gets an end after its real start.
        val startTime: Date = getApptStartDate(lead.currentAppointment)
        val endTime: Date = getApptEndDate(lead.currentAppointment)
        val location: String = LeadAddressFormatter.formatAddress(lead)
        val description: StringBuilder = getDescription(lead)
        val title: String = getEventTitle(lead)
        // The begin and end extras take epoch milliseconds, hence getTime(). The description is
        // trimmed so trailing newlines left by getDescription do not reach the event.
        return Intent(Intent.ACTION_INSERT)
            .setData(Events.CONTENT_URI)
            .putExtra(Events.TITLE, title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.getTime())
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTime())
            .putExtra(Events.DESCRIPTION, description.toString().trim())
            .putExtra(Events.EVENT_LOCATION, location)
            .putExtra(CalendarContract.Reminders.MINUTES, 120)
            .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
    }

    /**
     * Produces "<type name> with <consumer name>", using "Appointment" when the type is null. With
     * no appointment, or a cancelled one, the title is empty.
     */
    private fun getEventTitle(lead: SpLead): String {
        val appt: Appointment? = lead.currentAppointment
        if (appt != null) {
            if (appt.appointmentType == null) {
                // Report a missing appointment type without failing for the user.
                ManagerFactory.Util.getInstance().crashlytics
                    .recordException(Exception("Null appointmentType when adding an appointment to calendar: $appt"))
            }
            val appointmentTypeName: String = appt.appointmentType?.name ?: "Appointment"
            if (!appt.isCancelled()) {
                return appointmentTypeName + " with " + lead.consumerNameForLead
            }
        }
        return ""
    }

    /**
     * Blocks in order are the lead link, the task description, the consumer's name, then each
     * non-empty day, evening and mobile number, formatted and tagged, then the email if non-empty.
     * Each phone entry starts with a blank line, so a lead with only a day number ends
     * "Name\n\n<formatted number> (DAY)\n".
     */
    private fun getDescription(lead: SpLead): StringBuilder {
        val description = StringBuilder()
        description.append(getLeadAppUrl(lead) + "\n\n")
        description.append(lead.taskDescription.toString() + "\n\n")
        description.append(
            Utility.createLeadNameText(
                lead.consumerFirstName,
                lead.consumerLastName
            ) + "\n"
        )
        // takeIf turns an empty display number into null, so that number is left out rather than
        // shown as a bare tag.
        val dayPhoneNumber: String? =
            leadDetailsManager.getConsumerDayPhoneNumberForDisplay(lead).takeIf { it.isNotEmpty() }
        if (dayPhoneNumber != null) description.append(
            "\n" + PhoneNumberUtils.formatNumber(dayPhoneNumber) + " (DAY)\n"
        )
        val eveningPhoneNumber: String? =
            leadDetailsManager.getConsumerEveningPhoneNumberForDisplay(lead).takeIf { it.isNotEmpty() }
        if (eveningPhoneNumber != null) description.append(
            "\n" + PhoneNumberUtils.formatNumber(eveningPhoneNumber) + " (EVENING)\n"
        )
        val mobilePhoneNumber: String? =
            leadDetailsManager.getConsumerMobilePhoneNumberForDisplay(lead).takeIf { it.isNotEmpty() }
        if (mobilePhoneNumber != null) description.append(
            "\n" + PhoneNumberUtils.formatNumber(mobilePhoneNumber) + " (MOBILE)\n"
        )
        // A null or empty email is skipped. The email is added after a newline with none following
        // it, so it is always the last line.
        val consumerEmail: String? = lead.consumerEmailForDisplay
        if (consumerEmail != null) {
            if (consumerEmail.isNotEmpty()) description.append("\n$consumerEmail")
        }
        return description
    }

    private fun getLeadAppUrl(lead: SpLead): String {
        return "https://m.pros.example/leads/pipeline/#lead/" + lead.leadId
    }

    /**
     * Uses the appointment's end only when an appointment exists, has an end, and is not
     * cancelled.
     */
    private fun getApptEndDate(appt: Appointment?): Date {
        var endDate: Date? = null
        if (appt != null && appt.eventEndDate != null) {
            endDate = appt.eventEndDate
            if (appt.isCancelled()) {
                endDate = null
            }
        }
        // Fallback is one hour after the start: with no appointment at 14:37 the start is 15:00,
        // giving an end of 16:00.
        if (endDate == null) {
            val cal: Calendar = Calendar.getInstance()
            cal.time = getApptStartDate(appt)
            endDate = cal.addHours(1).getTime()
        }
        return endDate
    }

    /**
     * With no usable start (no appointment, no start date, or a cancelled appointment), takes the
     * current time in the default time zone, rounds it down to the hour and adds one. At 09:20 the
     * start becomes 10:00.
     */
    private fun getApptStartDate(appt: Appointment?): Date {
        var startDate: Date? = null
        if (appt != null && appt.eventStartDate != null) {
            startDate = appt.eventStartDate
            if (appt.isCancelled()) {
                startDate = null
            }
        }
        if (startDate == null) {
            val cal: Calendar = Calendar.getInstance()
            // Minute, second and millisecond are cleared before the hour is added, so the fallback
            // start always sits on a whole hour.
            cal.minute = 0
            cal.second = 0
            cal.millisecond = 0
            startDate = cal.addHours(1).getTime()
        }
        return startDate
    }

    /**
     * Builds the full intent just to test resolution. A null from resolveActivity means no
     * activity on the device accepts a calendar insert, and this returns false.
     */
    fun canAddToCalendar(lead: SpLead): Boolean {
        return createAddToCalendarIntent(lead).resolveActivity(context.getPackageManager()) != null
    }

    /**
     * The dialog is built on the context passed here, not the constructor's. The OK listener is
     * empty, so tapping it only dismisses the dialog.
     */
    fun showFailedToAddToCalendarDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.error_adding_to_calendar_title)
            .setMessage(R.string.error_adding_to_calendar_message)
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { dialog, which -> }
            .show()
    }
}
