/*
 * Time utilities built on java.time, Joda DateTime and Calendar. They provide staleness checks
 * against the current instant, formatting and range tests on DateTime, a search for the next open
 * weekday in a weekly hours table, and named Calendar field properties. The staleness checks treat
 * a missing timestamp as stale. The open-day search maps Joda's dayOfWeek onto indexes of
 * leadAfmHours.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.profile.webservice.LeadAfmHour
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

fun nowMillis(): Long = Instant.now().toEpochMilli()

/**
 * A null lastModified, or Long.MIN_VALUE, counts as stale, and a null daysAgo gives false. For
 * example, a value saved 10 days ago with daysAgo = 7 returns true.
 */
fun isOlderThanDays(lastModified: Long?, daysAgo: Long? = null): Boolean {
    val lastModifiedMillis = lastModified ?: Long.MIN_VALUE
    return when {
        lastModifiedMillis == Long.MIN_VALUE -> true
        daysAgo != null -> Instant.now().isAfter(Instant.ofEpochMilli(lastModifiedMillis).plusMillis(TimeUnit.DAYS.toMillis(daysAgo)))
        else -> false
    }
}

/**
 * Follows the same rules as isOlderThanDays but in seconds: a value saved 90 s ago gives true with
 * seconds = 60 and false with seconds = 120.
 */
fun isOlderThanSeconds(lastModified: Long?, seconds: Long? = null): Boolean {
    val lastModifiedMillis = lastModified ?: Long.MIN_VALUE
    return when {
        lastModifiedMillis == Long.MIN_VALUE -> true
        seconds != null -> Instant.now().isAfter(Instant.ofEpochMilli(lastModifiedMillis).plusMillis(TimeUnit.SECONDS.toMillis(seconds)))
        else -> false
    }
}

fun Date?.asDateTime(): DateTime? = this?.let { DateTime(this) }
/**
 * A null DateTime becomes the current moment in the default time zone.
 */
fun DateTime?.orNow(): DateTime = this ?: DateTime.now()

fun DateTime.format(formatter: DateTimeFormatter): String = formatter.print(this)

fun DateTime.format(pattern: String): String = format(DateTimeFormat.forPattern(pattern))

/**
 * Both ends are exclusive, so a time equal to start or end returns false.
 */
fun DateTime.isBetween(start: DateTime, end: DateTime): Boolean {
    return isAfter(start) && isBefore(end)
}

/**
 * Checks index (dayOfWeek + 1 + i) mod 7 of leadAfmHours for i from 0 to 7 and returns (i + 1,
 * startTime) for the first entry that has a startTime. If there is no such entry, or leadAfmHours
 * is null, it returns (0, 0). For example, on a Friday (5), i = 0 checks index 6 and i = 1 checks
 * index 0; if index 0 starts at 9, the result is (2, 9).
 */
fun DateTime.determineNextOpenDayAndHourOffset(hours: HourResponse): Pair<Int, Int> {
    var daysOffset = 0
    var hoursOffset = 0
    for (i in 0..7) {
        // For these non-negative values this equals x mod 7; the largest x is 0 + 7 + 7 + 1 = 15,
        // which maps to 1.
        val dayIndex = (i + dayOfWeek + 1).let { if (it >= 7) it % 7 else it }
        if (hours.leadAfmHours?.get(dayIndex)?.startTime != null) {
            daysOffset = i + 1
            hoursOffset = hours.leadAfmHours!![dayIndex].startTime!!
            break
        }
    }
    return daysOffset to hoursOffset
}

/**
 *  Finds the next day and its start time when the lead can be active from.
 */
fun DateTime.nextOpenDay(hours: HourResponse): Pair<Int, Int> {
    // Produces the same pair as determineNextOpenDayAndHourOffset, using the same indexing. A
    // result of 1 means tomorrow.
    var nextOpenDay = 0
    var startTime = 0

    // we'll look through the next 8 days, up to the same weekday of the next week; if none is open, (0, 0) is returned
    var daysToAdd = 0
    while (daysToAdd < 8) {
        // example: if today is Saturday (6), the next will be Sunday (0). If today is Wednesday, the next will be Thursday (4)
        var newDayToCheck = dayOfWeek + 1 + daysToAdd
        if (newDayToCheck >= 7)
            newDayToCheck %= 7

        if (hours.leadAfmHours?.get(newDayToCheck)?.startTime != null) {
            nextOpenDay = daysToAdd + 1
            startTime = hours.leadAfmHours?.get(newDayToCheck)?.startTime!!
            break
        }
        daysToAdd++
    }
    return Pair(nextOpenDay, startTime)
}

/**
 * Creates a new DateTimeFormatter instance given a 'pattern' and use that instance to
 * print the current DateTime.
 */
fun DateTime.formatWithPattern(pattern: String): String =
        formatWith(DateTimeFormat.forPattern(pattern))

/**
 * Prints the current DateTime using the given DateTimeFormatter.
 */
fun DateTime.formatWith(formatter: DateTimeFormatter): String = formatter.print(this)



/**
 * These properties read and write Calendar fields directly, so setting one changes the receiver.
 */
var Calendar.year: Int
    get() {
        return get(Calendar.YEAR)
    }
    set(value) {
        set(Calendar.YEAR, value)
    }

/**
 * Keeps Calendar's zero-based months, so January is 0.
 */
var Calendar.month: Int
    get() {
        return get(Calendar.MONTH)
    }
    set(value) {
        set(Calendar.MONTH, value)
    }

var Calendar.dayOfMonth: Int
    get() {
        return get(Calendar.DAY_OF_MONTH)
    }
    set(value) {
        set(Calendar.DAY_OF_MONTH, value)
    }

/**
 * This is the 24-hour field, so 15 means 3 pm.
 */
var Calendar.hourOfDay: Int
    get() {
        return get(Calendar.HOUR_OF_DAY)
    }
    set(value) {
        set(Calendar.HOUR_OF_DAY, value)
    }

var Calendar.minute: Int
    get() {
        return get(Calendar.MINUTE)
    }
    set(value) {
        set(Calendar.MINUTE, value)
    }

var Calendar.second: Int
    get() {
        return get(Calendar.SECOND)
    }
    set(value) {
        set(Calendar.SECOND, value)
    }

var Calendar.millisecond: Int
    get() {
        return get(Calendar.MILLISECOND)
    }
    set(value) {
        set(Calendar.MILLISECOND, value)
    }

/**
 * Changes the receiver and returns it so calls can be chained; overflow carries into the day, so
 * 22:00 plus 3 becomes 01:00 the next day.
 */
fun Calendar.addHours(hours: Int): Calendar {
    add(Calendar.HOUR, hours)
    return this
}
