/*
 * Stores a provider's working intervals in sp_working_hours, one row per interval. Start and end
 * are kept as minutes after midnight and exposed as Joda LocalTime through computed properties.
 * Each row belongs to an SpInfo row and is deleted along with it.
 */
package com.norrino.pros.persistence.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.norrino.pros.utilities.ProDateTimeUtils
import org.joda.time.LocalTime

/**
 * The composite key allows several intervals on the same day for one provider, but it rejects an
 * exact repeat of spId, day, start and end.
 */
@Entity(
        tableName="sp_working_hours",
        primaryKeys = ["sp_id", "day_of_week", "start_minutes", "end_minutes"],
        foreignKeys = [
            ForeignKey(
                    entity = SpInfo::class,
                    parentColumns= ["id"],
                    childColumns= ["sp_id"],
                    onDelete = ForeignKey.CASCADE)
        ]
)
@Keep
data class WorkingHours(
        @ColumnInfo(name="sp_id") val spId: Long,
        @ColumnInfo(name="day_of_week") val dayOfWeek: ProDateTimeUtils.DayOfWeek,
        @ColumnInfo(name="start_minutes") val startMinutesAfterMidnight: Int,
        @ColumnInfo(name="end_minutes") val endMinutesAfterMidnight: Int,
) {
    /**
     * Computed on each read. For example, 90 gives 01:30, and because Joda's LocalTime wraps past
     * midnight, 1440 gives 00:00.
     */
    val startLocalTime: LocalTime
    get() = LocalTime.MIDNIGHT.plusMinutes(startMinutesAfterMidnight)

    val endLocalTime: LocalTime
    get() = LocalTime.MIDNIGHT.plusMinutes(endMinutesAfterMidnight)
}
