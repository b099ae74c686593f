package com.norrino.pros.utilities;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Defines common utility functions to abstract the work of converting Dates to their String
 * equivalents.
 * Implementation of this interface should automatically handle appropriate Locale and
 * internationalization
 */
public interface DateUtility {

    /**
     * Interface fields are implicitly public static final. Pattern letters: EEEE is the full
     * weekday, EEE the short weekday, MMMM the full month, MMM the short month, h the 12-hour
     * clock, HH the 24-hour clock, a the AM/PM marker, z the zone name. Quoted text is literal.
     */
    String CALENDAR_DAY_VIEW_DATE_HEADER_FORMAT = "EEEE MMMM d, yyyy";
    String DATE_HEADER_FORMAT = "EEE, MMM d, yyyy";
    String ABBREVIATED_DAY_MONTH_FORMAT = "EEE, MMM d";
    /**
     * MM/dd pads to two digits; REALLY_SHORT_DATE does not.
     */
    String APPOINTMENT_DATE_FORMAT = "EEE MM/dd/yy";
    String TIME_AM_PM_FORMAT = "h:mm a";
    String TIME_24HOUR_FORMAT = "HH:mm";
    /**
     * The leading space and quoted "at" let this be appended to a date string, e.g. " at 3:05 PM".
     */
    String HOUR_FORMAT = " 'at' h:mm a";
    String WEEKDAY_DATE_FORMAT = "EEEE, MM/dd/yy";
    String DAY_OF_WEEK_ONLY = "EEE";
    String MONTH_YEAR_DATE_FORMAT = "MMM yyyy";
    String MONTH_AND_DAY_OF_MONTH = "MMM d";
    String DAY_AT_TIME = "EEE, MMM d '@' h:mm a";
    /**
     * The '@' is literal output, e.g. "... @ 3:05 PM PDT".
     */
    String LEAD_LONG_DATE_TIME_FORMAT = "M/d/yy '@' h:mm a z";

    /**
     * Omits the weekday and year; PAUSE_OPPORTUNITIES_DATE_TIME includes both.
     */
    String PAUSE_LEADS_DATE_TIME = "MMMM d '@' h:mm a z";
    String PAUSE_OPPORTUNITIES_DATE_TIME = "EEEE, MMMM d, yyyy '@' h:mm a z";
    String FULL_DATE_FORMAT = "EEEE, MMMM dd, yyyy";
    String FULL_DATE_FORMAT_NO_DAY = "MMMM dd, yyyy";
    String SHORT_DATE = "MM/dd/yy";
    String CREDENTIAL_DATE_FORMAT = "MM/dd/yyyy";
    String REALLY_SHORT_DATE = "M/d/yy";
    /**
     * Z gives an offset without a colon, such as -0700. DateDeserializer tries this pattern first.
     */
    String JSON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Same as JSON_DATE_TIME_FORMAT plus three millisecond digits after the seconds.
     */
    String SNOOZE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Date only. DateDeserializer falls back to it when the date-time pattern fails.
     */
    String JSON_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Plain text rather than a pattern, used for string concatenation, unlike the quoted '@' in
     * the patterns below.
     */
    String AT_SEPARATOR = " @ ";
    /**
     * Appended after a date pattern, e.g. " @ 3:05 PM PDT"; the 24-hour variant below gives " @
     * 15:05 PDT".
     */
    String AT_TIME_TIMEZONE_IN_12_HOUR_FORMAT = " '@' h:mm a z";
    String AT_TIME_TIMEZONE_IN_24_HOUR_FORMAT = " '@' HH:mm z";

    /**
     * Same pattern as ABBREVIATED_DAY_MONTH_FORMAT.
     */
    String STATEMENTS_AND_BILLING_DATE_FORMAT = "EEE, MMM d";

    /* opportunity leads */
    String OPP_LEAD_DAY_OF_WEEK_FULL = "EEEE";
    /**
     * Same pattern as DAY_OF_WEEK_ONLY.
     */
    String OPP_LEAD_DAY_OF_WEEK_ABBREVIATED = "EEE";
    String OPP_LEAD_MONTH_DAY = "MMM d";
    String OPP_LEAD_TIME = " 'at' h:mm a z";
    /**
     * h followed by the literal HR, e.g. "3 HR".
     */
    String OPP_LEAD_TIMER_HOURS = "h 'HR'";
    /**
     * Minutes are not zero-padded but seconds are, e.g. "4:07".
     */
    String OPP_LEAD_TIMER_MINUTES_SECONDS = "m:ss";
    /**
     * Seconds with a leading colon, e.g. ":07".
     */
    String OPP_LEAD_TIMER_SECONDS = ":ss";
    /**
     * Same pattern as MONTH_AND_DAY_OF_MONTH and OPP_LEAD_MONTH_DAY.
     */
    String DAY_AND_DAY_DATE_FORMAT = "MMM d";
    /**
     * Two-digit minutes, e.g. "05".
     */
    String MIN_FORMAT = "mm";

    /**
     * Returns date and time for the provided date based on how far in the past it is compared to reference date.
     * <p>
     * For dates within seven days of the current date, this will format in a relative form, formatting the time for dates within the current day, and formatting slightly differently for yesterday,
     * tomorrow, and days within the last week / next week. For other dates further in the past, returns a hybrid day and time string. For other dates, a Single Medium short date and time is
     * returned.
     *
     * @param dateTime date to be formatted as relative date string and time string
     * @param use12Hours It defines the hours format should to 12 or 24 hour format. For 24 hour format, set parameter to false
     * @return Date String and Time String for lead time
     */
    String formatDateTimeAccordingToRecency(Date dateTime, boolean use12Hours);

    String formatDateTimeAccordingToRecency(Date dateTime);

    /**
     * Returns date and time for lead
     *
     * @param dateTime date to be formatted as date and time string
     * @return Date String and Time String for lead
     */
    String formatShortDateAndTime(Date dateTime);

    /**
     * Returns the short date and the time of dateTime, joined by separator.
     */
    String formatShortDateAndTime(Date dateTime, String separator);

    /**
     * Returns date and time for lead
     *
     * @param dateTime date to be formatted as date and time string
     * @return Date String and Time String for lead with abbreviated day and month (Ex: Jul 18)
     */
    String formatLeadLongDateAndTime(Date dateTime);

    /**
     * Transforms JSON object into a date and time with a format <date> @ <time>
     *
     * @param dateTime date object
     * @return Date and time with a format <date> @ <time>
     */
    String formatWeekdayDateAndTime(Date dateTime);

    /**
     * returns the 3-letter day-of-month, abbreviated day-of-week-of-month, and time from a date.
     * ex: Jun 21, Fri @ 12:30 PM
     *
     * @param dateTime the date to be formatted
     * @return the formatted time string
     */
    String formatDateHeaderDate(Date dateTime);

    /**
     * returns the weekday, month abbreviation, day, and year (Ex: Monday, Jun 21, 2011)
     *
     * @param dateTime the date to be formatted into a descriptive header
     * @return the descriptive header string representation of the date
     */
    String formatCalendarDateHeader(Date dateTime);

    /**
     * Parses a String in strict format yyyy-MM-dd'T'HH:mm:ss.SSSZ and returns a Date.
     * Implementation of this interface should automatically handle Locale concerns.
     *
     * @param jsonDate String in strict format yyyy-MM-dd'T'HH:mm:ss.SSSZ
     * @return a new Date instance
     */
    Date parseJsonDate(@NonNull String jsonDate) throws ParseException;

    /**
     * Transforms JSON object into a formatted Date and Time String
     *
     * @param jsonDate JSON object to be formatted
     * @return String with formatted Date and Time
     */
    String formatJsonDate(@NonNull Date jsonDate);

    /**
     * Returns a date in string equivalent in the format yyyy-MM-dd'T'HH:mm:ssZ
     *
     * @param date Date to be formatted
     * @return A String yyyy-MM-dd'T'HH:mm:ssZ
     */
    String formatDate(@NonNull Date date);

    /**
     * Converts a Date to a string representation in the given {@code format}.
     *
     * @param date date to be converted to string
     * @param format Format pattern as string representation. These patterns form
     *               {@link java.text.SimpleDateFormat}.
     * @return the various formats that string patterns represent
     */
    String formatDate(@NonNull Date date, @NonNull String format);

    /**
     * Converts a Date to a string representation in the given {@code format} instance.
     *
     * @param date date to be converted to string
     * @param format DateFormat instance indicating various format by which a string format
     *               will be produced.
     * @return string representation on the given date
     */
    String formatDate(@NonNull Date date, @NonNull DateFormat format);

    /**
     * Formats date to "M/d/yy"
     *
     * @param date Date to be formatted
     * @return String containing date formatted as "M/d/yy"
     */
    String formatReallyShortDate(@NonNull Date date);

    /**
     * Formats date as a short date
     *
     * @param date Date to be formatted
     * @return String containing the short formatted date
     */
    String formatShortDate(@NonNull Date date);

    /**
     * Formats date to "EEEE, MMMM dd, yyyy"
     *
     * @param date Date to be formatted
     * @return String containing date formatted as "EEEE, MMMM dd, yyyy"
     */
    String formatFullDate(@NonNull Date date);

    /**
     * Formats date to "EEEE, MM/dd/yy"
     *
     * @return String containing date formatted to "EEEE, MM/dd/yy"
     */
    String formatWeekdayDate(@NonNull Date date);

    /**
     * Formats date to "MMM yyyy"
     *
     * @return String containing date formatted to "MMM yyyy"
     */
    String formatMonthYear(@NonNull Date date);

    /**
     * Creates a simple date format based on the device's Locale settings
     *
     * @param pattern Format pattern as string representation. These patterns form
     *                {@link java.text.SimpleDateFormat}.
     * @return A date format with the specified format pattern
     */
    DateFormat createSimpleDateFormat(@NonNull String pattern);

    /**
     * Format time in lower case. (Ex: 1:00 p.m. ➡ 1:00 pm)
     *
     * @param dateTime date to be formatted
     * @return the time in lower cased, formatted as pattern "h:mm a"
     */
    String timeFormat(Date dateTime);

    /**
     * Formats appointment time as "EEE MM/dd/yy @ HH:mm a [TIME ZONE]"
     *
     * @param dateTime date to be formatted
     * @return Time formatted as "EEE MM/dd/yy @ HH:mm a [TIME ZONE]"
     */
    String formatAppointmentTime(@NonNull Date dateTime);

    /**
     * Converts a {@link Date} to another {@code format} using Locale.getDefault.
     *
     * @param dateToFormat date to be converted to string
     * @param format Format pattern as string representation. These patterns form
     *               {@link java.text.SimpleDateFormat}.
     * @return A {@link String} value for converted date
     */
    String formatDateDefaultLocale(@NonNull Date dateToFormat, @NonNull String format);

    /**
     * Generates a string for time from start date til end date in the following format: 1) (if date
     * is in a later month than today) July 31, 2015 to August 3, 2016 2) if date is in current month
     * then August 4 @ 1:00 pm to 6:00 pm
     *
     * @param timeStart ReschedulingEvent start
     * @param timeEnd ReschedulingEvent end
     * @return string
     */
    String formatTimeRange(@NonNull Date timeStart, @NonNull Date timeEnd);

    /**
     * Formats a time range in a user-friendly string.
     *
     * @param eventStart time slot's start time
     * @param eventEnd time slot's end time
     * @param timezoneId timeslot's timezone
     * @param showDay true if you want to show the day, false if you don't
     * @param showTimezone true if you want to show the timezone, false if you don't
     * @return String representing a date and time range, e.g. Wed, Jul 9 @ 08:00 AM - 09:00 AM PDT
     */
    String getPrettyAppointmentTimeString(DateTime eventStart, DateTime eventEnd, String timezoneId, boolean showDay, boolean showTimezone);

    /**
     * Formats date for Schedule Review Fragment as "EEE, MMM d HH:mm"
     *
     * @param currentDayTime Date to be formatted.
     * @return Time formatted as "EEE, MMM d HH:mm"
     */
    String formatTimeForReview(Date currentDayTime);

    /**
     * Converts a JSON date in the format of yyyy-MM-dd'T'HH:mm:ss.SSS+00:00 to a {@link Date} then
     * formatted back to a string based on the given format.
     *
     * @param jsonDateString JSON Date string
     * @param format Format pattern as string representation. These patterns form
     *               {@link java.text.SimpleDateFormat}.
     * @return Formatted date via the given {@code format} as {@link String}
     */
    String fromISONoMillisToFormat(@NonNull String jsonDateString, @NonNull String format);

    boolean isDST();
}
