/*
 * Turns Date values into display and JSON strings, and parses JSON date strings back, through
 * fixed patterns passed to one private helper. The helper builds a new US-locale SimpleDateFormat
 * on every call, so month and weekday names stay English whatever the device language. Those
 * formats use the JVM default time zone unless a method sets one. Clock times come from
 * timeFormat, which reads the device 12- or 24-hour setting through the stored Context, and
 * several methods append it to a date pattern. Two methods use the America/Denver zone rather than
 * the device zone.
 */
package com.obridex.androidmessaging.view.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DefaultDateUtility implements DateUtility {

    private Context context;

    public DefaultDateUtility(Context context) {
        this.context = context;
    }

    @Override
    public String formatJsonDate(Date date) {
        return createSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date);
    }

    @Override
    public Date parseJsonDate(String date) throws ParseException {
        return createSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(date);
    }

    @Override
    public String formatDateHeaderDate(Date date) {
        return createSimpleDateFormat("EEE, MMM d, yyyy").format(date);
    }

    @Override
    public String formatCalendarDateHeader(Date date) {
        return createSimpleDateFormat("EEEE MMMM d, yyyy").format(date);
    }

    @Override
    public String formatFullDate(Date date) {
        return createSimpleDateFormat("EEEE, MMMM dd, yyyy").format(date);
    }

    @Override
    public String formatDateTimeAccordingToRecency(Date date) {
        return formatDateTimeAccordingToRecency(date,false);
    }

    @Override
    public String formatDateTimeAccordingToRecency(Date date, boolean showTimeEvenForOldDates) {
        Date todayAtMidnightCalendar;
        // The calendar is moved back to the start of the current day in the default zone; a date
        // exactly at that midnight is not after it, so it takes the older-date branch.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        todayAtMidnightCalendar = calendar.getTime();

        // Any date after today's midnight, later days included, shows only the clock time; earlier
        // dates show the short date, or the date plus time when the flag is set.
        if (date.after(todayAtMidnightCalendar)) {
            return timeFormat(date);
        } else {
            if (showTimeEvenForOldDates) {
                return formatShortDateAndTime(date);
            } else {
                return createSimpleDateFormat("MM/dd/yy").format(date);
            }
        }
    }

    @Override
    public String formatMonthYear(Date date) {
        return createSimpleDateFormat("MMM yyyy").format(date);
    }

    @Override
    public String formatReallyShortDate(Date date) {
        return createSimpleDateFormat("M/d/yy").format(date);
    }

    @Override
    public String formatShortDate(Date date) {
        return createSimpleDateFormat("MM/dd/yy").format(date);
    }

    @Override
    public String formatShortDateAndTime(Date date, String delimiterText) {
        return formatShortDate(date) + delimiterText + timeFormat(date);
    }

    @Override
    public String formatShortDateAndTime(Date date) {
        return formatShortDateAndTime(date, ", ");
    }

    @Override
    public String formatWeekdayDateAndTime(Date date) {
        DateFormat simpleDateFormat = createSimpleDateFormat("EEEE, MM/dd/yy");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        return simpleDateFormat.format(date);
    }

    @Override
    public String formatWeekdayDate(Date date) {
        DateFormat simpleDateFormat = createSimpleDateFormat("EEEE, MM/dd/yy");
        // The zone is fixed, so near midnight this weekday can differ from
        // formatWeekdayDateAndTime, which uses the device zone, for the same instant.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("America/Denver"));

        return simpleDateFormat.format(date);
    }

    @Override
    public String timeFormat(Date date) {
        // The format is fetched on each call, so a change to the device 12/24-hour setting shows
        // up on the next call.
        return android.text.format.DateFormat.getTimeFormat(context).format(date);
    }

    @Override
    public String formatAppointmentTime(Date date) {
        DateFormat simpleDateFormat = createSimpleDateFormat("EEE MM/dd/yy");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        String dateString = simpleDateFormat.format(date);
        String timeString = timeFormat(date);
        return dateString + " @ " + timeString;
    }

    @Override
    public String formatTimeForReview(Date date) {
        DateFormat simpleDateFormat = createSimpleDateFormat("EEE MM/dd/yy");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        String dateString = createSimpleDateFormat("M/d/yy").format(date);
        String timeString = timeFormat(date);
        // Passing false asks for the standard-time short name, so the label does not switch to the
        // daylight name in summer.
        String tzShortName = simpleDateFormat.getTimeZone().getDisplayName(false, TimeZone.SHORT);
        return dateString + " @ " + timeString + " " + tzShortName;

    }

    @Override
    public String formatTimeRange(Date date1, Date date2) {
        String r1 = timeFormat(date1);
        String r2 = "";
        // A null end time leaves r2 empty, and the result then falls back to the start time alone,
        // with no dangling dash.
        if (date2 != null) {
            r2 = timeFormat(date2);
        }
        if (!TextUtils.isEmpty(r2)) {
            return r1 + " - " + r2;
        } else {
            return timeFormat(date1);
        }
    }


    @Override
    public String formatLeadLongDateAndTime(Date date) {
        return createSimpleDateFormat("M/d/yy '@' h:mm a z").format(date);
    }

    @Override
    public String formatDate(Date date, String format) {
        // Unlike the fixed patterns, this format uses the device default locale.
        return formatDate(date, new SimpleDateFormat(format));
    }

    @Override
    public String formatDate(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    private DateFormat createSimpleDateFormat(String format) {
        return new SimpleDateFormat(format, Locale.US);
    }

    @Override
    public boolean isDST(){
        TimeZone tz = TimeZone.getTimeZone("America/Denver");
        // Tests the current moment, not any formatted date, against the America/Denver rules.
        return tz.inDaylightTime(new Date());
    }

    @Override
    public DateUtility getDateUtility() {
        // The copy shares the same Context, which is the only state this class keeps.
        return new DefaultDateUtility(context);
    }
}
