package com.obridex.androidmessaging.util;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

@Instrumented
public interface AngiMessagingDateUtility {

    /**
     * Process-wide holder. getInstance returns null until setInstance has run, so set it during
     * startup, before any code reads it.
     */
    class Util {
        private static AngiMessagingDateUtility instance;

        public static AngiMessagingDateUtility getInstance() {
            return instance;
        }

        public static void setInstance(AngiMessagingDateUtility instance) {
            Util.instance = instance;
        }
    }

    /**
     * Joins a date part to a time part, e.g. "Mon 05/18/17 @ 5:08 PM".
     */
    String AT_SEPARATOR = " @ ";

    String CALENDAR_DAY_VIEW_DATE_HEADER_FORMAT = "EEEE MMMM d, yyyy";

    String APPOINTMENT_DATE_FORMAT = "EEE MM/dd/yy";

    /**
     * "EEEE, MM/dd/yy"
     */
    String WEEKDAY_DATE_FORMAT = "EEEE, MM/dd/yy";
    String SHORT_DATE = "MM/dd/yy";
    String FULL_DATE_FORMAT = "EEEE, MMMM dd, yyyy";
    String REALLY_SHORT_DATE = "M/d/yy";
    String MONTH_AND_DAY_OF_MONTH = "MMM d";
    String MONTH_YEAR_DATE_FORMAT = "MMM yyyy";
    String DATE_HEADER_FORMAT = "EEE, MMM d, yyyy";
    String DAY_STAMP_FORMAT = "EEE, MMM d";
    String DAY_STAMP_YEAR_FORMAT = "MMM d, yyyy";
    String TIME_AM_PM_FORMAT = "h:mm a";
    /**
     * Quoted text in a pattern is printed literally, so this gives e.g. "Delivered at 5:08 PM".
     */
    String DELIVERED_FORMAT = "'Delivered at' h:mm aa";
    String SENT_FORMAT = "'Sent at' h:mm aa";
    String RECIPIENT_FORMAT = "h:mm aa";
    String FPB_FORMAT = "EEE, MMM d '@' " + TIME_AM_PM_FORMAT;
    /**
     * Z prints and parses a numeric offset without a colon, e.g. "2017-05-18T17:08:00-0600".
     * parseJsonDate uses this same pattern, so input must have this shape.
     */
    String JSON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Same as the JSON pattern plus milliseconds, e.g. "2017-05-18T17:08:00.123-0600".
     */
    String SNOOZE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    String LEAD_LONG_DATE_TIME_FORMAT = "M/d/yy '@' h:mm a z";

    // Lead timer
    String OPP_LEAD_DAY_OF_WEEK_FULL = "EEEE";
    String OPP_LEAD_DAY_OF_WEEK_ABBREVIATED = "EEE";
    String OPP_LEAD_MONTH_DAY = "MMM d";
    String OPP_LEAD_TIMER_HOURS = "h 'HR'";
    String OPP_LEAD_TIMER_MINUTES_SECONDS = "m:ss";
    /**
     * Seconds only, with a leading colon, e.g. ":07".
     */
    String OPP_LEAD_TIMER_SECONDS = ":ss";
    String OPP_LEAD_TIME = " '@' h:mm a z";

    String DAY_OF_WEEK_ONLY = "EEE";

    /** Determines whether DST (Day Light Saving Time, aka "summer time") is in effect. */
    boolean isDST();
    /**
     * Formatting and parsing share JSON_DATE_TIME_FORMAT, so the output of one is valid input for
     * the other.
     */
    String formatJsonDate(Date date);
    Date parseJsonDate(String string) throws ParseException;

    /**
     * Implementations may return a new object rather than this one.
     */
    AngiMessagingDateUtility getDateUtility();
    String formatDate(Date date, String format);
    String formatDate(Date date, DateFormat format);
    String formatWeekdayDate(Date date);
    String formatWeekdayDateAndTime(Date date);
    String formatAppointmentTime(Date date);
    String formatFullDate(Date date);
    String formatDateHeaderDate(Date date);
    String formatMonthYear(Date date);

    String formatCalendarDateHeader(Date date);

    /**
     * routes based on recency
     * @param date the date to check
     * @return If date is today, {@link String} with hours and minutes.
     * Else, {@link String} with date: "MM/dd/yy"
     */
    String formatDateTimeAccordingToRecency(Date date);

    /**
     * {@link #formatDateTimeAccordingToRecency(Date)}
     *
     * @param alwaysShowTime if the date is in the past, show the short date followed by ", " and the time instead of just "MM/dd/yy"
     */
    String formatDateTimeAccordingToRecency(Date date, boolean alwaysShowTime);

    String timeFormat(Date date);

    String formatTimeRange(Date startTime, Date endTime);
    String formatShortDate(Date date);
    String formatShortDateAndTime(Date date);
    String formatShortDateAndTime(Date date, String space);
    String formatReallyShortDate(Date date);

    /**
     * Returns a lead formatted date and time
     * ex: '5/18/17 @ 5:08 PM MDT' or '8/18/17 @ 5:08 PM PDT'
     */
    String formatLeadLongDateAndTime(Date date);
    String formatTimeForReview(Date date);
}
