/*
 * Holds day-of-week conversions and small time formatters. `Days` maps `java.util.Calendar`
 * numbering (Sunday = 1) to Monday-first numbering (Monday = 1, Sunday = 7). `DayOfWeek` uses
 * Monday-first numbering, which matches Joda's `getDayOfWeek`, and can also be parsed from its
 * constant names. The functions turn minute counts into display text and find the coming date of a
 * given weekday.
 */
package com.norrino.pros.utilities

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

object ProDateTimeUtils {

    /**
     * Maps each day to a numeric value and a domain value
     */
    enum class Days(val value: Int, val domainValue: Int) {
         Sunday(1,7),
         Monday(2,1),
         Tuesday(3,2),
         Wednesday(4,3),
         Thursday(5,4),
         Friday(6,5),
         Saturday(7,6);

        companion object {
             /**
              * Scans the constants in order and returns null for any value outside 1..7. For
              * example, `fromValue(1)` gives `Sunday`, whose `domainValue` is 7.
              */
             fun fromValue(value: Int): Days? {
                 values().forEach { day ->
                     if (day.value == value){
                         return day
                     }
                 }
                 return null
             }
        }
    }

    /**
     * The names of the constants are also parsed as string representation
     * (see valueOfFromStr) => Do not change them!
     */
    enum class DayOfWeek(val number: Int) {
        Monday(1),
        Tuesday(2),
        Wednesday(3),
        Thursday(4),
        Friday(5),
        Saturday(6),
        Sunday(7);

        companion object {

            @JvmStatic
            fun valueOf(day: Int): DayOfWeek {
                return when (day) {
                    1 -> Monday
                    2 -> Tuesday
                    3 -> Wednesday
                    4 -> Thursday
                    5 -> Friday
                    6 -> Saturday
                    7 -> Sunday
                    else -> throw IllegalArgumentException("Invalid day of week: $day")
                }
            }

            @JvmStatic
            fun valueOfFromStr(day: String): DayOfWeek {
                return when (day) {
                    "Monday" -> Monday
                    "Tuesday" -> Tuesday
                    "Wednesday" -> Wednesday
                    "Thursday" -> Thursday
                    "Friday" -> Friday
                    "Saturday" -> Saturday
                    "Sunday" -> Sunday
                    else -> throw IllegalArgumentException("Invalid day of week: $day")
                }
            }
        }

        val isWeekend: Boolean
            get() = when (this) {
                Saturday -> true
                Sunday -> true
                else -> false
            }
    }

    /*
    *  Takes a minuteOfDay as an Integer and transforms it to a formatted string.
    */
    fun formatMinuteOfDay(minuteOfDay: Int, formatStr: String?): String? {
        // The number is parsed as the minutes field of a lenient parser, so values above 59 roll
        // into hours. For example, 90 becomes 1:30 on the epoch date and is then printed with
        // `formatStr`.
        val inputFormat = SimpleDateFormat("mm", Locale.US)
        try {
            val date: Date? = inputFormat.parse(minuteOfDay.toString())
            val outFormat = SimpleDateFormat(formatStr, Locale.US)
            return outFormat.format(date!!)
        } catch (e: ParseException) {
        }
        // A parse failure returns this fixed message instead of null, so callers get text either
        // way.
        return "Trouble returning leads information"
    }

    fun nextDateOf(dayOfWeek: DayOfWeek): DateTime {
        val myDate = DateTime.now()
        // If today is already past the target day in the Monday-to-Sunday week, the method moves a
        // week ahead. For example, on Friday (5) with a target of Monday (1), it returns next
        // Monday. When today is the target day, it returns today. The time of day is kept from
        // `now()`.
        val date = if (myDate.dayOfWeek > dayOfWeek.number) myDate.plusWeeks(1) else myDate
        return date.withDayOfWeek(dayOfWeek.number)
    }

    fun formatMinutesAsTime(minutes: Int?): String? {
        if (minutes != null) {
            val dateFormat: DateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            val day: Calendar = Calendar.getInstance()
            // These steps reset today's calendar to 12:00:00.000 AM so the minute count is added
            // from midnight.
            day[Calendar.AM_PM] = 0
            day[Calendar.HOUR] = 0
            day[Calendar.MINUTE] = 0
            day[Calendar.SECOND] = 0
            day[Calendar.MILLISECOND] = 0
            // The minutes may exceed a day. For example, 75 gives "1:15 AM", and 1440 rolls to the
            // next midnight, "12:00 AM".
            day.add(Calendar.MINUTE, minutes)
            return dateFormat.format(day.time)
        }
        return null
    }
}
