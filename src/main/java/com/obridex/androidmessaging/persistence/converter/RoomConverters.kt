/*
 * Converts nullable Dates to and from epoch-millisecond Longs for Room; null stays null either
 * way.
 */
package com.obridex.androidmessaging.persistence.converter

import androidx.room.TypeConverter
import java.util.Date

class RoomConverters {
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun fromDate(value: Date?): Long? {
        return value?.time
    }
}
