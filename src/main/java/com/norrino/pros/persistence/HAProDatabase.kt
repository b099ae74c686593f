package com.norrino.pros.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norrino.pros.persistence.converter.RoomConverters
import com.norrino.pros.persistence.dao.ReviewDao
import com.norrino.pros.persistence.dao.ReviewSummaryDao
import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.persistence.entity.ReviewSummary
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours

/**
 * Database Created to store the data into table
 * Any changes into table rows i.e. adding / modifying any columns
 * appropriate schema migration strategy needs to implemented
 */
@Database(entities = [ReviewSummary::class, Review::class, SpInfo::class, WorkingHours::class],
    version = 11,
    exportSchema = true)
/**
 * These converters apply to every entity and DAO in this database, so changing RoomConverters
 * affects every stored column that uses them.
 */
@TypeConverters(RoomConverters::class)
abstract class HAProDatabase : RoomDatabase() {
    abstract fun workingHoursDao(): ReviewSummaryDao
    abstract fun reviewDao(): ReviewDao
    abstract fun spInfoDao(): SpInfoDao
}
