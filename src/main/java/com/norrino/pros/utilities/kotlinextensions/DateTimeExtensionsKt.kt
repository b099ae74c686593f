package com.norrino.pros.utilities.kotlinextensions

import com.norrino.pros.profile.webservice.HourResponse
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 *  Finds the next day and its start time when the lead can be active from.
 */
fun DateTime.nextOpenDay(hours: HourResponse): Pair<Int, Int> {
    // nextOpenDay is the number of days ahead, 1 to 8. A value of 0 means no open day was found.
    var nextOpenDay = 0
    var startTime = 0

    // we'll look through the next 8 days, up to the same weekday of the next week; if none is open, (0, 0) is returned
    var daysToAdd = 0
    while (daysToAdd < 8) {
        // example: if today is Saturday (6), the next will be Sunday (0). If today is Wednesday, the next will be Thursday (4)
        var newDayToCheck = dayOfWeek + 1 + daysToAdd
        // Joda dayOfWeek runs 1 (Monday) to 7 (Sunday). Sunday with daysAgo 0 gives 8 % 7 = 1,
        // which indexes 0..6 into the hours list.
        if (newDayToCheck >= 7)
            newDayToCheck %= 7

        // A day counts as open only when its start time is non-null; missing hours or days are
        // skipped.
        if (hours.leadAfmHoursAlias?.get(newDayToCheck)?.startTimeAlias != null) {
            nextOpenDay = daysToAdd + 1
            startTime = hours.leadAfmHoursAlias?.get(newDayToCheck)?.startTimeAlias!!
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
 * Both bounds are exclusive; an instant equal to start or end returns false.
 */
fun DateTime.isBetween(start: DateTime, end: DateTime): Boolean = isAfter(start) && isBefore(end)

/**
 * A null receiver becomes the current time at the moment of the call.
 */
fun DateTime?.orNow(): DateTime = this ?: DateTime.now()
