package com.norrino.pros.utilities.dateutility

import android.content.Context

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.StringUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime
import org.joda.time.LocalDate

@Singleton
@Instrumented
class DateFormatter @Inject constructor(@ApplicationContext private val context: Context ) {

    /**
     * SimpleDateFormat is not thread-safe, so each call builds a new one. Locale.US keeps month
     * and day names English whatever the device language.
     */
    fun createDateFormat(format: String): DateFormat {
        return SimpleDateFormat(format, Locale.US)
    }

    fun formatLongDate(date: Date): String {
        return createDateFormat(DateFormats.CALENDAR_DAY_VIEW_DATE_HEADER_FORMAT).format(date)
    }

    fun formatSystemDate(date: Date): String {
        // Follows the device's date order and locale, unlike the fixed US patterns.
        val dateFormat = android.text.format.DateFormat.getDateFormat(context)
        return dateFormat.format(date)
    }

    fun formatWithPattern(eventStartDate: Date, dateFormat: String): String {
        // Uses the device locale, so names here may be translated, unlike createDateFormat.
        return formatWith(eventStartDate, SimpleDateFormat(dateFormat, Locale.getDefault()))
    }

    fun formatWith(date: Date, dateFormat: DateFormat): String {
        return dateFormat.format(date)
    }

    fun formatBestPattern(eventStartDate: Date, dateFormat: String): String {
        // The skeleton is resolved for US field order, but rendered with device-locale names.
        val pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.US, dateFormat)
        return formatWith(eventStartDate, SimpleDateFormat(pattern, Locale.getDefault()))
    }

    /**
     * X writes an hour-only offset such as "-07", or "Z" for UTC, while the JSON format's Z writes
     * "-0700". Both use the device time zone.
     */
    fun formatIso8601(date: Date): String {
        return createDateFormat(DateFormats.ISO_8601_DATE_TIME_FORMAT).format(date)
    }

    fun formatJsonDateTime(date: Date): String {
        return createDateFormat(DateFormats.JSON_DATE_TIME_FORMAT).format(date)
    }

    fun formatLeadDateTime(date: Date): String {
        // Lead creation date/time should be in the following format:
        // 1/2/14 @ 9:53 PM MST
        val datePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.US, DateFormats.REALLY_SHORT_DATE)
        // The time part starts with a space and a quoted '@' because it is appended straight after
        // the date pattern.
        val timePattern = if (android.text.format.DateFormat.is24HourFormat(context))
            DateFormats.AT_TIME_TIMEZONE_IN_24_HOUR_FORMAT
        else
            DateFormats.AT_TIME_TIMEZONE_IN_12_HOUR_FORMAT

        val pattern = "$datePattern$timePattern"
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        // The z field prints this zone's abbreviation, such as "MST".
        dateFormat.setTimeZone(TimeZone.getDefault())
        return dateFormat.format(date)
    }

    fun formatDate(date: Date): String {
        return formatSystemDate(date)
    }

    fun formatShortDate(date: Date): String {
        return createDateFormat(DateFormats.SHORT_DATE).format(date)
    }

    /**
     * Formats the short date followed by the time, separated by ", ".
     */
    fun formatDateAndTime(date: Date): String {
        return formatDateWithSeparator(date, ", ")
    }

    fun formatDateWithSeparator(date: Date, dateTimeSeparator: String): String {
        return formatShortDate(date) + dateTimeSeparator + formatTime(date)
    }

    /**
     * helper method to provide formatted "start to end" time
     *
     * @param startTime expects a non-null value
     * @param endTime   optional end time
     * @return formatted [formatTime] - [formatTime] or [formatTime]
     */
    fun formatTimeRange(startTime: Date, endTime: Date?): String {
        val startTimeString = formatTime(startTime)
        val endTimeString = if (endTime == null) "" else formatTime(endTime)
        // A null end time gives an empty string, so only the start is shown; otherwise e.g. "9:00
        // AM - 10:30 AM".
        return if (!StringUtils.isEmpty(endTimeString)) "$startTimeString - $endTimeString" else formatTime(startTime)
    }

    /**
     * Creates a relative display date for the provided [DateTime]. The display
     * of the provided [DateTime] will vary depending on the date of the
     * circumstance:
     *
     *
     * - Event on a date other than today or tomorrow will be shown with the
     * day of week, date and time with timeZone abbreviation. ie.) Friday, Dec 11 @ 2:00 PM PST
     *
     * - Event on the current date will be shown with "Today" followed by
     * the time with timeZone abbreviation. ie.) Today @ 3:00 PM PST
     *
     * - Event on a date exactly a single day advanced of the current date
     * will be shown with "Tomorrow" followed by the date and the time with
     * timeZone abbreviation. ie.) Tomorrow, Dec 12 @ 1:00 AM PST
     *
     *
     * @param dateTime        the [DateTime] being formatted
     * @param now             the current date
     * @param timeSeparator   the separator between date and time supplied via externalized strings
     * @param includeTime     should time be included in response or just a relative date
     * @param longForm        should names like "Wednesday" and "December" be written in full instead of "Wed" and "Dec"
     * @return A new formatted relative [String] date
     */
    fun formatRelative(dateTime: DateTime, now: DateTime, timeSeparator: String, includeTime: Boolean, longForm: Boolean):
            String {
        // longForm picks "EEEE"/"MMMM" ("Friday", "December"); otherwise "EEE"/"MMM" ("Fri",
        // "Dec").
        val dayOfWeek = if (longForm) DATE_FORMAT_ONLY else DateFormats.DAY_OF_WEEK_ONLY
        val month = if (longForm) MONTH_ONLY else MONTH_AND_DAY_OF_MONTH

        // The "Today" branch with time shows no date. Example: now is Dec 11, dateTime is Dec 12 3
        // PM PST, separator "@", short form, with time: "Tomorrow, Dec 12 @ 3:00 PM PST".
        return if (isSameDay(dateTime, now))
            if (includeTime)
                "Today " + timeSeparator + " " + dateTime.toString("h:mm a z", Locale.US)
            else
                "Today, " + dateTime.toString("$month d", Locale.US)
        else if (isTomorrow(dateTime, now))
            if (includeTime)
                "Tomorrow, " + dateTime.toString("$month d '$timeSeparator' h:mm a z", Locale.US)
            else
                "Tomorrow, " + dateTime.toString("$month d", Locale.US)
        else
            if (includeTime)
                dateTime.toString("$dayOfWeek, $month d '$timeSeparator' h:mm a z", Locale.US)
            else
                dateTime.toString("$dayOfWeek, $month d", Locale.US)
    }

    /**
     * Returns a [Calendar] instance which is set to today at 12 midnight in Denver,CO timezone
     * @return A [Calendar] instance set to midnight time in Denver Timezone
     */
    fun startOfToday(): Calendar {
        return toMidnightDenver(Calendar.getInstance())
    }

    /**
     * Returns a [Calendar] instance which is set to the input [Calendar] midnight
     * in Denver,CO timezone
     * @param c the [Calendar] instance to set the time to midnight
     * @return A [Calendar] instance set to midnight time in Denver Timezone
     */
    fun toMidnightDenver(c: Calendar): Calendar {
        // Mutates and returns the passed calendar itself, so any other holder of it sees the
        // change.
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.timeZone = TimeZone.getTimeZone("America/Denver")
        return c
    }

    /**
     * Determines if provided [DateTime] falls on the same date as the supplied 'today' value.
     *
     * @param date  the [DateTime] being evaluated
     * @param today the current date
     * @return [Boolean] `true` if supplied 'date' and 'today' exist on the same date
     */
    fun isSameDay(date: DateTime, today: DateTime): Boolean {
        // Each LocalDate takes the date in its DateTime's own zone, so both values should be in
        // the same zone for a meaningful comparison.
        val ref = LocalDate(today)
        val compare = LocalDate(date)
        return ref.compareTo(compare) == 0
    }

    /**
     * Determines if the provided [DateTime] falls on a date exactly one day advanced of the supplied 'today' value.
     *
     * @param date  the [DateTime] being evaluated
     * @param today the current date
     * @return [Boolean] `true` if supplied 'date' falls on the day after 'today'
     */
    fun isTomorrow(date: DateTime, today: DateTime): Boolean {
        // plusDays rolls over month and year ends, e.g. Dec 31 gives Jan 1.
        val ref = LocalDate(today).plusDays(1)
        val compare = LocalDate(date)
        return ref.compareTo(compare) == 0
    }

    /**
     * Parses a date-time string in the [DateFormats.JSON_DATE_TIME_FORMAT] pattern.
     *
     * @param dateString String returned from API
     * @return Date representation of API string
     *
     */
    @Throws(ParseException::class)
    fun parseJsonDateTime(dateString: String): Date? {
        // Throws ParseException when the text doesn't match; expects input like
        // "2015-10-10T14:30:00-0600".
        return createDateFormat(DateFormats.JSON_DATE_TIME_FORMAT).parse(dateString)
    }

    /**
     * Displays the time according to the user.
     *
     * @param date The date.
     * @return String date representation
     */
    fun formatTime(date: Date): String {
        // Follows the device's 12/24-hour setting.
        val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
        return timeFormat.format(date)
    }

    companion object {
        /**
         * Inside DateFormatter, the unqualified MONTH_AND_DAY_OF_MONTH means this "MMM", not
         * DateFormats' "MMM d".
         */
        private const val DATE_FORMAT_ONLY = "EEEE"
        private const val MONTH_ONLY = "MMMM"
        private const val MONTH_AND_DAY_OF_MONTH = "MMM"
    }
}
