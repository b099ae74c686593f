package com.pelvatia.mobile.api.gateway.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * HH is the 24-hour clock, e.g. 14:05, not 2:05.
 */
val LOCAL_24_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm");

/**
 *  Converts dateTime string to dateTime object. If dateTime string is digits, converts it
 *  from epoch millis to dateTime else parses it as ISO zoned date time
 *
 *  @param dateTime ISO date time string or epoch milliseconds to parse to a dateTime object
 */
fun parseDateTime(dateTime: String): ZonedDateTime =
    if (dateTime.isDigits()) Instant.ofEpochMilli(dateTime.toLong()).atZone(ZoneId.systemDefault())
    else ZonedDateTime.parse(dateTime)

/**
 * Epoch-millis strings are not accepted here. Unparseable text throws DateTimeParseException.
 */
fun parseISO(dateTime: String): ZonedDateTime =
    ZonedDateTime.from(DateTimeFormatter.ISO_ZONED_DATE_TIME.parse(dateTime))

fun toISO(dateTime: ZonedDateTime): String = dateTime.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)

/**
 * Unlike toISO, this omits the bracketed zone id suffix, such as [Europe/Paris].
 */
fun toOffsetISO(dateTime: ZonedDateTime): String = dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/**
 * Keeps the first 10 characters (yyyy-MM-dd), so a full date-time string parses as its date. Any
 * time and offset are dropped, not converted.
 */
fun parseLocalDate(localDate: String): LocalDate =
    LocalDate.parse(
        if (localDate.length > 10) localDate.substring(0, 10) else localDate
    )

fun toDate(localDate: LocalDate) = localDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
