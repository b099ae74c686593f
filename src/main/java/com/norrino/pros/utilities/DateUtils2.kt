/*
 * Formats dates by pattern and checks whether a java.util.Date or a Joda DateTime falls on today
 * or tomorrow by comparing calendar days as Joda LocalDate values.
 */
package com.norrino.pros.utilities

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

object DateUtils2 {

    @JvmStatic
    fun formatDate(date: Date, format: String): String {
        // A new SimpleDateFormat is made on each call, with the default locale and time zone, so
        // no instance is shared between threads; an invalid pattern throws
        // IllegalArgumentException.
        val dateFormat = SimpleDateFormat(format)
        return dateFormat.format(date)
    }

    @JvmStatic
    fun formatDateTime(date: DateTime, format: String): String {
        val printFormatter: DateTimeFormatter = DateTimeFormat.forPattern(format)
        return printFormatter.print(date)
    }

    @JvmStatic
    fun isToday(date: Date): Boolean {
        return LocalDate.now() == LocalDate(date)
    }

    @JvmStatic
    fun isTodayDateTime(date: DateTime): Boolean {
        // toLocalDate takes the day in the DateTime's own zone while now() uses the default zone,
        // so near midnight an instant can count as today here but not in isToday.
        return LocalDate.now() == date.toLocalDate()
    }

    @JvmStatic
    fun isTomorrow(date: Date): Boolean {
        return LocalDate.now().plusDays(1) == LocalDate(date)
    }

    @JvmStatic
    fun isTomorrowDateTime(date: DateTime): Boolean {
        return LocalDate.now().plusDays(1) == date.toLocalDate()
    }
}
