/*
 * Formats dates for on-screen labels and JSON, and parses JSON and ISO date strings back. Most
 * fixed patterns go through createSimpleDateFormat, so each call builds its own US-locale
 * formatter and none is shared between calls. Clock parts come from timeFormat, which follows the
 * device's 12/24-hour setting through the stored Context. Composite labels are built from smaller
 * methods: formatDateTimeAccordingToRecency falls back to formatShortDateAndTime, which joins
 * formatShortDate and timeFormat. The Joda DateTime methods pick Today or Tomorrow labels by
 * comparing calendar days.
 */
package com.norrino.pros.utilities;

import android.content.Context;

import com.norrino.library.utils.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Handles conversions between common date/time formats.
 */
public class DefaultDateUtility implements DateUtility {

    /**
     * Read by timeFormat, formatDate(Date) and formatLeadLongDateAndTime to pick up the user's
     * date and time settings, so it must be set before any of these are called.
     */
    private Context context;

    public DefaultDateUtility(Context context) {
        this.context = context;
    }

    @Override
    public String formatJsonDate(Date date) {
        // The Z letter writes a numeric offset with no colon, such as -0700, and 'T' is a quoted
        // literal.
        return createSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date);
    }

    @Override
    public Date parseJsonDate(String formattedJsonDate) throws ParseException {
        // Only text in the same pattern, with a colon-free numeric offset, parses; anything else
        // throws ParseException to the caller.
        return createSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(formattedJsonDate);
    }

    @Override
    public String formatDateHeaderDate(Date date) {
        DateFormat dateFormat = createSimpleDateFormat("EEE, MMM d, yyyy");
        return dateFormat.format(date);
    }

    @Override
    public String formatCalendarDateHeader(Date date) {
        DateFormat dateFormat = createSimpleDateFormat("EEEE MMMM d, yyyy");
        return dateFormat.format(date);
    }

    @Override
    public String formatFullDate(Date date) {
        DateFormat dateFormat = createSimpleDateFormat("EEEE, MMMM dd, yyyy");
        return dateFormat.format(date);
    }

    @Override
    public String formatDateTimeAccordingToRecency(Date date) {
        return formatDateTimeAccordingToRecency(date, false);
    }

    @Override
    public String formatDateTimeAccordingToRecency(Date dateTime, boolean useDateAndDash) {
        // Truncate time to 12am for comparison.
        Calendar todayCalendar = Calendar.getInstance();
        // The next four sets move the calendar to local midnight at the start of today, in the
        // default zone.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);

        Date todayAt12am = todayCalendar.getTime();
        // Cloning keeps todayCalendar at today's midnight while the copy is moved forward one day.
        Calendar tomorrowCalendar = (Calendar) todayCalendar.clone();
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        // The test is strictly after midnight and before the next midnight, so only times later
        // today show just the clock. A time of exactly 00:00:00.000 today falls through to the date
        // branches.
        if (dateTime.after(todayAt12am) && dateTime.before(tomorrowCalendar.getTime())) {
            return timeFormat(dateTime);
        } else if (useDateAndDash) {
            // Days other than today get the short date and the clock joined by ", ".
            return formatShortDateAndTime(dateTime);
        } else {
            DateFormat simpleDateFormat = createSimpleDateFormat("MM/dd/yy");
            return simpleDateFormat.format(dateTime);
        }
    }

    @Override
    public String formatMonthYear(Date date) {
        DateFormat dateFormat = createSimpleDateFormat("MMM yyyy");
        return dateFormat.format(date);
    }

    // Uses the locale's default date format.
    @Override
    public String formatReallyShortDate(Date date) {
        return formatDate(date);
    }

    @Override
    public String formatShortDate(Date date) {
        DateFormat shortDateFormat = createSimpleDateFormat("MM/dd/yy");
        return shortDateFormat.format(date);
    }

    @Override
    public String formatShortDateAndTime(Date dateTime, String separator) {
        // The separator is inserted as given between the MM/dd/yy date and the device-format
        // clock.
        return formatShortDate(dateTime) + separator + timeFormat(dateTime);
    }

    @Override
    public String formatShortDateAndTime(Date dateTime) {
        return formatShortDateAndTime(dateTime, ", ");
    }

    @Override
    public String formatWeekdayDateAndTime(Date dateTime) {
        DateFormat dateFormat = createSimpleDateFormat("EEEE, MM/dd/yy");
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(dateTime) + " @ " + timeFormat(dateTime);
    }

    @Override
    public String formatWeekdayDate(Date dateTime) {
        DateFormat dateFormat = createSimpleDateFormat("EEEE, MM/dd/yy");
        // Weekday and date are worked out in the America/Denver zone whatever the device zone is,
        // so near midnight they can name a different day than the device-zone methods.
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Denver"));
        return dateFormat.format(dateTime);
    }

    @Override
    public String timeFormat(Date dateTime) {
        // Android's time format follows the user's 12- or 24-hour choice, so the same instant can
        // print as "3:05 PM" or "15:05".
        DateFormat simpleTimeFormat = android.text.format.DateFormat.getTimeFormat(context);
        return simpleTimeFormat.format(dateTime);
    }

    @Override
    public String formatAppointmentTime(Date dateTime) {
        DateFormat dateFormat = createSimpleDateFormat("EEE MM/dd/yy");
        dateFormat.setTimeZone(TimeZone.getDefault());
        StringBuilder stringBuilder = new StringBuilder(dateFormat.format(dateTime));
        stringBuilder.append(" @ ");
        stringBuilder.append(timeFormat(dateTime));
        return stringBuilder.toString();
    }

    @Override
    public String formatTimeForReview(Date dateTime) {
        // This formatter is used only for its time zone; the printed date comes from the M/d/yy
        // formatter, which drops leading zeros on single-digit months and days.
        DateFormat dateFormat = createSimpleDateFormat("EEE MM/dd/yy");
        dateFormat.setTimeZone(TimeZone.getDefault());
        DateFormat shortDateFormat = createSimpleDateFormat("M/d/yy");
        StringBuilder stringBuilder = new StringBuilder(shortDateFormat.format(dateTime));
        stringBuilder.append(" @ ");
        stringBuilder.append(timeFormat(dateTime));
        // The daylight flag follows the given time, so the abbreviation matches the printed clock
        // value.
        String shortTimeZone = dateFormat.getTimeZone().getDisplayName(dateFormat.getTimeZone().inDaylightTime(dateTime), TimeZone.SHORT);
        stringBuilder.append(" ");
        stringBuilder.append(shortTimeZone);
        return stringBuilder.toString();
    }

    @Override
    public String formatTimeRange(Date startDate, Date endDate) {
        String startTime = timeFormat(startDate);
        // A null end date gives an empty end time, so only the start time is returned.
        String endTime = endDate == null ? "" : timeFormat(endDate);
        String retVal;
        if (!StringUtils.isEmpty(endTime)) {
            retVal = startTime + " - " + endTime;
        } else {
            retVal = timeFormat(startDate);
        }

        return retVal;
    }

    @Override
    public String formatLeadLongDateAndTime(Date date) {

        String skeleton = "M/d/yy";
        // The skeleton gives only the fields wanted; Android orders them and adds separators to
        // suit the locale, so a day-first locale gets the day ahead of the month.
        String bestDateTimePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);

        String timePostfix;
        // The @ is quoted so it prints literally, and z appends the zone name after either the
        // 24-hour or the 12-hour am/pm clock.
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            timePostfix = " '@' HH:mm z";
        } else {
            timePostfix = " '@' h:mm a z";
        }

        String fullPattern = bestDateTimePattern + timePostfix;

        DateFormat dateFormat = new SimpleDateFormat(fullPattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());

        return dateFormat.format(date);
    }

    @Override
    public String formatDate(Date date) {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        return dateFormat.format(date);
    }

    @Override
    public String formatDate(Date date, String format) {
        // Unlike createSimpleDateFormat, this uses the default locale; a malformed pattern throws
        // IllegalArgumentException.
        DateFormat iFormat = new SimpleDateFormat(format);
        return formatDate(date, iFormat);
    }

    @Override
    public String formatDate(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    @Override
    public String formatDateDefaultLocale(Date date, String skeleton) {
        String bestDateTimePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
        DateFormat dateFormat = new SimpleDateFormat(bestDateTimePattern, Locale.getDefault());
        return formatDate(date, dateFormat);
    }

    @Override
    public DateFormat createSimpleDateFormat(String format) {
        // Locale.US keeps day and month names in English and digits in ASCII whatever the device
        // locale is, and a fresh SimpleDateFormat per call avoids sharing one between threads.
        return new SimpleDateFormat(format, Locale.US);
    }

    @Override
    public boolean isDST() {
        TimeZone easternStandardTime = TimeZone.getTimeZone("America/Denver");
        // Checks only the current moment, in America/Denver.
        return easternStandardTime.inDaylightTime(new Date());
    }

    @Override
    public String getPrettyAppointmentTimeString(DateTime usersDate, DateTime now, String preposition, boolean useSecondUnitOfTime, boolean longDays) {
        StringBuilder prettyString = new StringBuilder();
        String dayUnit = longDays ? "EEEE" : "EEE";
        String monthUnit = longDays ? "MMMM" : "MMM";

        // Three day cases, Today, Tomorrow or any other day, each either with the clock and zone
        // or with only month and day; with longDays true and useSecondUnitOfTime set, the
        // other-day pattern is "EEEE, MMMM d 'at' h:mm a z" when preposition is "at".
        if (isToday(usersDate, now)) {
            if (useSecondUnitOfTime)
                prettyString.append("Today " + preposition + " " + usersDate.toString("h:mm a z"));
            else
                prettyString.append("Today, " + usersDate.toString(monthUnit + " d"));
        } else if (isTomorrow(usersDate, now)) {
            if (useSecondUnitOfTime)
                prettyString.append("Tomorrow, " + usersDate.toString(monthUnit + " d '" + preposition + "' h:mm a z"));
            else
                prettyString.append("Tomorrow, " + usersDate.toString(monthUnit + " d"));
        } else {
            if (useSecondUnitOfTime)
                prettyString.append(usersDate.toString(dayUnit + ", " + monthUnit + " d '" + preposition + "' h:mm a z"));
            else
                prettyString.append(usersDate.toString(dayUnit + ", " + monthUnit + " d"));
        }
        return prettyString.toString();
    }

    public boolean isToday(DateTime dateTime1, DateTime dateTime2) {
        // Both instants are reduced to calendar days, so any two times on the same day, such as
        // 00:01 and 23:59, count as today.
        LocalDate localDate1 = new LocalDate(dateTime2);
        LocalDate localDate2 = new LocalDate(dateTime1);
        return localDate1.compareTo(localDate2) == 0;
    }

    public boolean isTomorrow(DateTime dateTime1, DateTime dateTime2) {
        // True when the first argument falls on the day after the second's day; times of day are
        // ignored.
        LocalDate localDate1 = new LocalDate(dateTime2).plusDays(1);
        LocalDate localDate2 = new LocalDate(dateTime1);
        return localDate1.compareTo(localDate2) == 0;
    }

    public boolean isYesterday(DateTime dateTime1, DateTime dateTime2) {
        // True when the first argument falls on the day before the second's day.
        LocalDate localDate1 = new LocalDate(dateTime2).minusDays(1);
        LocalDate localDate2 = new LocalDate(dateTime1);
        return localDate1.compareTo(localDate2) == 0;
    }

    @Override
    public String fromISONoMillisToFormat(String ISO8601Date, String desiredFormat) {
        try {
            // Expects an ISO 8601 date-time with seconds, no fraction of a second and an offset;
            // any exception from parsing or from the output pattern gives an empty string.
            return ISODateTimeFormat.dateTimeNoMillis().parseDateTime(ISO8601Date).toString(desiredFormat);
        } catch (Exception e) {
            return "";
        }
    }
}
