/*
 * Formats and parses dates for messaging screens, with each method building its own formatter from
 * one of the interface's pattern constants. Nearly every pattern goes through
 * createSimpleDateFormat, so month and weekday names come out in English whatever the device
 * language. Any method that adds a clock time delegates to timeFormat, which follows the device's
 * 12- or 24-hour setting, so a single output can mix a fixed-language date with a user-dependent
 * time. The stored Context exists only for that time format and for making copies of this object.
 */
package com.obridex.androidmessaging.util;

import android.content.Context;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Instrumented
public class AngiMessagingDefaultDateUtility implements AngiMessagingDateUtility {
    /**
     * Read only by timeFormat and getDateUtility, so every time-of-day string depends on this
     * context's locale and clock settings.
     */
    private Context context;

    public AngiMessagingDefaultDateUtility(Context context) {
        this.context = context;
    }

    /**
     * Returns a new formatter on each call, so no formatter state is shared between calls or
     * threads.
     */
    private DateFormat createSimpleDateFormat(String format) {
        return new SimpleDateFormat(format, Locale.US);
    }

    @Override
    public String formatAppointmentTime(Date calendar) {
        DateFormat dateFormat = createSimpleDateFormat(APPOINTMENT_DATE_FORMAT);
        // Sets the device's default zone; the time part from timeFormat uses the device default as
        // well, so the date and the time agree.
        dateFormat.setTimeZone(TimeZone.getDefault());

        String dateString = dateFormat.format(calendar);
        // Gives the weekday, MM/dd/yy date, the separator " @ ", then the device-formatted time.
        return dateString + AT_SEPARATOR + timeFormat(calendar);
    }

    @Override
    public String formatCalendarDateHeader(Date date) {
        DateFormat dateFormat = createSimpleDateFormat(CALENDAR_DAY_VIEW_DATE_HEADER_FORMAT);
        return dateFormat.format(date);
    }

    @Override
    public String formatDate(Date date, String format) {
        // This is the only pattern built without Locale.US, so names in the caller's pattern
        // follow the device's default locale.
        DateFormat dateFormat = new SimpleDateFormat(format);
        return formatDate(date, dateFormat);
    }

    @Override
    public String formatDateHeaderDate(Date calendar) {
        DateFormat dateFormat = createSimpleDateFormat(DATE_HEADER_FORMAT);

        return dateFormat.format(calendar);
    }

    @Override
    public String formatDateTimeAccordingToRecency(Date dateTime) {
        // Passing false means a date before today comes back as MM/dd/yy with no time.
        return formatDateTimeAccordingToRecency(dateTime, false);
    }

    @Override
    public String formatFullDate(Date calendar) {
        DateFormat dateFormat = createSimpleDateFormat(FULL_DATE_FORMAT);

        return dateFormat.format(calendar);
    }

    @Override
    public String formatJsonDate(Date date) {
        // The trailing Z writes the zone offset in numeric form such as -0700, and parseJsonDate
        // expects the same shape back.
        DateFormat dateFormat = createSimpleDateFormat(JSON_DATE_TIME_FORMAT);
        return dateFormat.format(date);
    }

    @Override
    public String formatLeadLongDateAndTime(Date calendar) {
        // The z field appends the zone abbreviation of this formatter's zone, which is the device
        // default because none is set.
        DateFormat dateFormat = createSimpleDateFormat(LEAD_LONG_DATE_TIME_FORMAT);
        return dateFormat.format(calendar);
    }

    @Override
    public String formatMonthYear(Date date) {
        DateFormat dateFormat = createSimpleDateFormat(MONTH_YEAR_DATE_FORMAT);
        return dateFormat.format(date);
    }

    @Override
    public String formatReallyShortDate(Date date) {
        DateFormat dateFormat = createSimpleDateFormat(REALLY_SHORT_DATE);
        return dateFormat.format(date);
    }

    @Override
    public String formatShortDate(Date date) {
        DateFormat dateFormat = createSimpleDateFormat(SHORT_DATE);
        return dateFormat.format(date);
    }

    @Override
    public String formatShortDateAndTime(Date calendar, String dateAndTimeSeparator) {
        // The separator goes between the two parts unchanged, so the caller controls all spacing.
        return formatShortDate(calendar) + dateAndTimeSeparator + timeFormat(calendar);
    }

    @Override
    public String formatTimeForReview(Date calendar) {
        // This formatter is never used to format; it only supplies the default time zone name for
        // the suffix.
        DateFormat dateFormat = createSimpleDateFormat(APPOINTMENT_DATE_FORMAT);
        dateFormat.setTimeZone(TimeZone.getDefault());
        DateFormat dateFormatStub = createSimpleDateFormat(REALLY_SHORT_DATE);
        String dateString = dateFormatStub.format(calendar) + AT_SEPARATOR + timeFormat(calendar)+" ";
        // Passing false for daylight picks the standard-time short name of the default zone, and
        // that name is used whatever season the date falls in.
        return dateString + dateFormat.getTimeZone().getDisplayName(false, TimeZone.SHORT);
    }

    @Override
    public String formatTimeRange(Date startTime, Date endTime) {
        String startTimeString = timeFormat(startTime);
        // A null end time becomes empty, which sends control to the single-time branch below.
        String endTimeString = endTime == null ? "" : timeFormat(endTime);

        if (!TextUtils.isEmpty(endTimeString)) {
            // With both times present, the result is "start - end", each in the device's time
            // format.
            return startTimeString + " - " + endTimeString;
        } else {
            return timeFormat(startTime);
        }
    }

    @Override
    public String formatWeekdayDate(Date calendar) {
        DateFormat dateFormat = createSimpleDateFormat(WEEKDAY_DATE_FORMAT);
        // Uses a fixed zone instead of the device default, so near midnight the weekday shown can
        // differ from the one the device's own clock shows.
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Denver"));
        return dateFormat.format(calendar);
    }

    @Override
    public String formatWeekdayDateAndTime(Date date) {
        DateFormat dateFormat = createSimpleDateFormat(WEEKDAY_DATE_FORMAT);
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date) + AT_SEPARATOR + timeFormat(date);
    }

    @Override
    public AngiMessagingDateUtility getDateUtility() {
        // Returns a new instance that shares this object's context, not this object itself.
        return new AngiMessagingDefaultDateUtility(context);
    }

    @Override
    public boolean isDST() {
        // Evaluated at the current instant in the fixed Denver zone, whatever zone the device is
        // in.
        return TimeZone.getTimeZone("America/Denver").inDaylightTime(new Date());
    }

    @Override
    public Date parseJsonDate(String date) throws ParseException {
        DateFormat dateFormat = createSimpleDateFormat(JSON_DATE_TIME_FORMAT);
        // Throws ParseException when the text does not match the JSON pattern, including its
        // numeric offset.
        return dateFormat.parse(date);
    }

    @Override
    public String timeFormat(Date calendar) {
        // Built again on each call from the context, so a change to the device's 24-hour setting
        // shows up on the next call.
        return android.text.format.DateFormat.getTimeFormat(context).format(calendar);
    }

    @Override
    public String formatDate(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * Works in three steps: it finds today's local midnight, returns only the time for anything
     * after it, and otherwise returns a date with or without a time.
     */
    @Override
    public String formatDateTimeAccordingToRecency(Date calendar, boolean showTimestamps) {

        // What is midnight?
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // Zeroing every field below the hour leaves the exact start of today in the device's zone.
        midnight.set(Calendar.MILLISECOND, 0);

        // is the date after today's midnight?
        if(calendar.after(midnight.getTime())) {
            // yes. this time is today
            return timeFormat(calendar);
        }

        // no. it was on a previous day
        if (showTimestamps) {
            // Example: at 2:00 PM, a date of 11:00 PM yesterday with the flag set gives the
            // MM/dd/yy date, ", ", then 11:00 PM in the device's time format.
            return formatShortDateAndTime(calendar);
        }

        // Because after() is strict, a time of exactly midnight lands here and is shown as a date;
        // any later moment, including one on a future day, was already returned as a bare time
        // above.
        DateFormat dateFormat = createSimpleDateFormat(SHORT_DATE);
        return dateFormat.format(calendar);
    }

    @Override
    public String formatShortDateAndTime(Date calendar) {
        return formatShortDateAndTime(calendar, ", ");
    }
}
