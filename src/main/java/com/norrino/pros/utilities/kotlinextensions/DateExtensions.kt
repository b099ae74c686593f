package com.norrino.pros.utilities.kotlinextensions

import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.profile.webservice.LeadAfmHour
import java.util.Date
import kotlin.Pair
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * A null Date gives null, not the current time.
 */
fun Date?.asDateTime(): DateTime? = this?.let { DateTime(this) }
fun DateTime?.orNow(): DateTime = this ?: DateTime.now()

fun DateTime.format(formatter: DateTimeFormatter): String = formatter.print(this)

/**
 * Builds a new formatter from the pattern on every call.
 */
fun DateTime.format(pattern: String): String = format(DateTimeFormat.forPattern(pattern))

fun DateTime.isBetween(start: DateTime, end: DateTime): Boolean {
    // Both ends are exclusive: a time equal to start or end gives false.
    return isAfter(start) && isBefore(end)
}

fun DateTime.determineNextOpenDayAndHourOffset(hours: HourResponse): Pair<Int, Int> {
    var daysOffset = 0
    var hoursOffset = 0
    for (i in 0..7) {
        // Example: dayOfWeek 3 with i = 0 gives index 4; i = 3 gives 7, wrapped to 0.
        val dayIndex = (i + dayOfWeek + 1).let { if (it >= 7) it % 7 else it }
        if (hours.leadAfmHours?.get(dayIndex)?.startTime != null) {
            // A found day gives an offset of at least 1; when no day has a startTime the result
            // stays 0 to 0.
            daysOffset = i + 1
            hoursOffset = hours.leadAfmHours!![dayIndex].startTime!!
            break
        }
    }
    return daysOffset to hoursOffset
}
