/*
 * Stores one metadata row per service-request oid in a local SQLite table, recording whether that
 * request has a deferred decision. insertIfAbsent consults hasMetadata before inserting.
 * LeadMetadata converts rows to ContentValues and back by column name.
 */
package com.norrino.pros.database

import android.content.ContentValues
import android.database.Cursor
import com.norrino.pros.utilities.kotlinextensions.getIntByName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadMetadataDao @Inject constructor(private val dbOpenHelper: LeadDatabaseHelper) {

    companion object {
        const val TABLE = "OPP_LEAD_METADATA"
        const val SR_OID_COLUMN = "SR_OID"
        const val HAS_DEFERRED_DECISION_COLUMN = "HAS_DEFERRED_DECISION"
    }

    /**
     * Removes every row whose SR_OID matches; the oid is passed as a bound string argument.
     */
    fun deleteByOid(srOid: Int) {
        val whereClause = "${SR_OID_COLUMN} = ?"
        dbOpenHelper.writableDatabase.delete(TABLE, whereClause, arrayOf(srOid.toString()))
    }

    /**
     * The cursor starts before the first row, and each pass moves one step and reads, so with 2
     * rows it reads positions 0 and 1 and stops once isLast holds. The count check is needed
     * because isLast is false on an empty cursor, so without it the loop would never end.
     */
    fun getAll(): List<LeadMetadata> {
        val query = dbOpenHelper.readableDatabase.query(TABLE, null, null, null, null, null, null, null)
        query.use {
            val result = ArrayList<LeadMetadata>()
            if (query.count > 0) {
                while (!query.isLast) {
                    query.moveToNext()
                    result.add(LeadMetadata(query))
                }
            }
            return result
        }
    }

    /**
     * Insert the oid into the metadata table if it does not already exist.
     * Defaults hasDeferredDecision to true.
     */
    fun insertIfAbsent(srOid: Int) {
        if (!hasMetadata(srOid)) {
            val values = LeadMetadata(srOid, hasDeferredDecision = true)
            dbOpenHelper.writableDatabase.insert(TABLE, null, values.toContentValues())
        }
    }

    /**
     * Returns the first matching row's HAS_DEFERRED_DECISION flag, not whether a row exists. A row
     * stored with 0 reads as false, and so does a missing row.
     */
    fun hasMetadata(srOid: Int): Boolean {
        val query = dbOpenHelper.writableDatabase.query(
                TABLE, null, "${SR_OID_COLUMN} = ?", arrayOf(srOid.toString()), null, null, null, null)
        query.use {
            if (query.count > 0 && !query.isLast) {
                query.moveToNext()
                return query.getIntByName(HAS_DEFERRED_DECISION_COLUMN) > 0
            }
        }
        return false
    }

    class LeadMetadata(
            val srOid: Int,
            private val hasDeferredDecision: Boolean
    ) {
        /**
         * Reads columns by name, so their order in the table does not matter.
         */
        constructor(cursor: Cursor) : this(
                cursor.getIntByName(SR_OID_COLUMN), cursor.getIntByName(HAS_DEFERRED_DECISION_COLUMN) > 0
        )

        fun toContentValues(): ContentValues {
            val values = ContentValues()
            values.put(SR_OID_COLUMN, srOid)
            values.put(HAS_DEFERRED_DECISION_COLUMN, if (hasDeferredDecision) 1 else 0)
            return values
        }
    }
}
