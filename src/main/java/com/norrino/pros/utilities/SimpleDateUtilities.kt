/*
 * Compares a java.util.Date or Joda DateTime with today's or tomorrow's local date, and formats
 * either type with a pattern string. Each comparison goes through a Joda LocalDate, so only the
 * calendar day matters.
 */
package com.norrino.pros.utilities

import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

@Suppress("WeakerAccess", "unused")
object SimpleDateUtilities {
    @JvmStatic
    fun isToday(date: Date): Boolean = LocalDate.now() == LocalDate(date)

    /**
     * A Date is read in the default time zone, while a DateTime keeps its own zone when turned
     * into a LocalDate.
     */
    @JvmStatic
    fun isToday(date: DateTime): Boolean = LocalDate.now() == date.toLocalDate()

    @JvmStatic
    fun isTomorrow(date: Date): Boolean = LocalDate.now().plusDays(1) == LocalDate(date)

    @JvmStatic
    fun isTomorrow(date: DateTime): Boolean = LocalDate.now().plusDays(1) == date.toLocalDate()

    @JvmStatic
    fun formatDate(date: Date, format: String): String {
        return SimpleDateFormat(format).format(date)
    }

    @JvmStatic
    fun formatDate(date: DateTime, format: String): String {
        return DateTimeFormat.forPattern(format).print(date)
    }
}
