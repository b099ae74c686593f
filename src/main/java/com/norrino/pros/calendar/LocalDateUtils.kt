package com.norrino.pros.calendar

import android.os.Build
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

/**
 * A set of utility functions for LocalDates.
 */
object LocalDateUtils {
    /**
     * Returns an empty string below API 26, where java.time is not available.
     */
    fun getShortenedTimeZone(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // zzz gives the short zone name in the default locale.
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
                "zzz",
                Locale.getDefault()
            );
            return ZonedDateTime.now(ZoneId.systemDefault()).format(formatter);
        }
        return ""
    }

    /**
     * Get the Sunday (1st day of week in SM) corresponding to the week in which the given day lies.
     *
     * @param day The day for which to return the corresponding start of the week.
     * @return the day of the corresponding Sunday.
     */
    @JvmStatic
    fun getStartOfWeek(day: LocalDate): LocalDate {
        // withDayOfWeek stays in Joda's Monday-based week, so for a Wednesday this is the Sunday
        // four days later.
        val startOfThisWeek: LocalDate = day.withDayOfWeek(DateTimeConstants.SUNDAY)

        // Joda weeks end on Sunday, so for any other day go back a week to the previous Sunday.
        return if (day.getDayOfWeek() != DateTimeConstants.SUNDAY) {
            // Subtracting seven days from that Sunday lands three days before a Wednesday.
            startOfThisWeek.minusDays(DateTimeConstants.DAYS_PER_WEEK)
        } else startOfThisWeek
    }
}
