package com.norrino.sharedcomponents.util

import java.time.Instant
import java.time.ZonedDateTime
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Returns the same instant as a [DateTime] in the given [timeZone].
 */
fun DateTime.withZone(timeZone: TimeZone): DateTime {
    return DateTime(
        Instant.ofEpochMilli(millis).atZone(timeZone.toZoneId()),
    )
}

fun DateTime(zoned: ZonedDateTime): DateTime {
    // Keeps the zone by its ID, so java.time and Joda must both know that ID. An unknown ID makes
    // DateTimeZone.forID throw.
    return DateTime(zoned.toInstant().toEpochMilli(), DateTimeZone.forID(zoned.zone.id))
}
