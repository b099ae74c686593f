/*
 * Converts column values for Room in matched pairs, and null maps to null in both directions.
 * BigDecimal is stored as its string form, Joda DateTime as ISO text with milliseconds and offset,
 * and the DayOfWeek enum as its number, which is read back through DayOfWeek.valueOf.
 */
package com.norrino.pros.persistence.converter

import androidx.room.TypeConverter
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.ProDateTimeUtils
import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@Instrumented
class RoomConverters {
    /**
     * Text written by this formatter keeps the offset, such as a trailing +02:00, but parsing
     * without withOffsetParsed yields the same instant in the default zone.
     */
    private val DATETIME_FORMATTER: DateTimeFormatter = ISODateTimeFormat.dateTime()

    @TypeConverter
    fun toBigDecimal(value: String?): BigDecimal? {
        // Malformed text makes the BigDecimal constructor throw NumberFormatException.
        return value?.let { BigDecimal(it) }
    }

    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?): String? {
        // Keeps the unscaled value and scale, e.g. 1E+4 is stored as "1E+4". The
        // BigDecimal(String) constructor reads that back.
        return value?.toString()
    }

    @TypeConverter
    fun toDateTime(value: String?): DateTime? {
        return value?.let { DATETIME_FORMATTER.parseDateTime(it) }
    }

    @TypeConverter
    fun fromDateTime(date: DateTime?): String? {
        return date?.let { DATETIME_FORMATTER.print(it) }
    }

    @TypeConverter
    fun toDayOfWeek(value: Int?): ProDateTimeUtils.DayOfWeek? {
        return value?.let{ ProDateTimeUtils.DayOfWeek.valueOf(it) }
    }

    @TypeConverter
    fun fromDayOfWeek(value: ProDateTimeUtils.DayOfWeek?): Int? {
        return value?.number
    }

}
