/*
 * Builds an Android calendar insert intent for a lead. buildInsertIntent collects start and end
 * times aligned to the hour, the lead's formatted address and a multi-line description, then puts
 * them into the calendar extras. buildDescription opens with the link from buildLeadUrl and gets
 * phone numbers through the injected LeadDetailsManager. Nothing is kept between calls, so each
 * intent reflects the clock and lead data at the moment it is built.
 */
package com.norrino.pros.calendar

import android.content.Intent
import android.provider.CalendarContract
import android.telephony.PhoneNumberUtils
import com.norrino.pros.activities.LeadAddressFormatter
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.DisplayFormats
import com.norrino.pros.utilities.kotlinextensions.addHours
import com.norrino.pros.utilities.kotlinextensions.millisecond
import com.norrino.pros.utilities.kotlinextensions.minute
import com.norrino.pros.utilities.kotlinextensions.second
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalendarEventCreator @Inject constructor(
    private val leadDetailsManager: LeadDetailsManager,
) {

    /**
     * Start and end each read the clock on their own. The reminder extra asks for 120 minutes, and
     * the event is marked busy.
     */
    fun buildInsertIntent(lead: SpLead): Intent {
        val startTime = computeStartDate()
        val endTime = computeEndDate()
        val location = LeadAddressFormatter.formatAddress(lead)
        val description = buildDescription(lead)

        // The description is trimmed before it is sent, which removes the trailing newline left
        // after the last phone line.
        return Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, "")
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.time)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.time)
            .putExtra(CalendarContract.Events.DESCRIPTION, description.trim().toString())
            .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            .putExtra(CalendarContract.Reminders.MINUTES, 120)
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
    }

    /**
     * Minute, second and millisecond are zeroed before addHours(2), so 14:37:12 becomes
     * 14:00:00.000 first. This puts the end one hour after computeStartDate's result when both run
     * within the same hour.
     */
    fun computeEndDate(): Date {
        return Calendar.getInstance().apply {
            minute = 0
            second = 0
            millisecond = 0
        }.addHours(2).time
    }

    fun computeStartDate(): Date {
        return Calendar.getInstance().apply {
            minute = 0
            second = 0
            millisecond = 0
        }.addHours(1).time
    }

    /**
     * Blocks are separated by blank lines. A phone is added only when its display string is
     * non-empty; it is formatted by PhoneNumberUtils and tagged DAY, EVENING or MOBILE. A null or
     * empty email is skipped.
     */
    fun buildDescription(lead: SpLead): StringBuilder {
        val description = StringBuilder()
        description.append(buildLeadUrl(lead) + "\n\n")
        description.append(lead.taskDescription + "\n\n")
        description.append(DisplayFormats.getFullName(lead.consumerFirstName, lead.consumerLastName) + "\n")

        leadDetailsManager.getConsumerDayPhoneNumberForDisplay(lead).takeIf { it.isNotEmpty() }?.let {
            description.append("\n" + PhoneNumberUtils.formatNumber(it) + " (DAY)\n")
        }
        leadDetailsManager.getConsumerEveningPhoneNumberForDisplay(lead).takeIf { it.isNotEmpty() }?.let {
            description.append("\n" + PhoneNumberUtils.formatNumber(it) + " (EVENING)\n")
        }
        leadDetailsManager.getConsumerMobilePhoneNumberForDisplay(lead).takeIf { it.isNotEmpty() }?.let {
            description.append("\n" + PhoneNumberUtils.formatNumber(it) + " (MOBILE)\n")
        }
        lead.consumerEmailForDisplay?.takeIf { it.isNotEmpty() }?.let {
            description.append("\n$it")
        }
        return description
    }

    fun buildLeadUrl(lead: SpLead): String {
        return "https://m.proservices.example/leads/pipeline/#lead/" + lead.leadId;
    }
}
