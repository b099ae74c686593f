/*
 * Stores per-SR flags in OPP_LEAD_METADATA that record a deferred decision, behind one
 * process-wide instance created by init and then fetched with getInstance. storeDeferredDecision
 * checks wasDecisionDeferred first, so repeated calls add no second row. delete clears an SR's
 * rows. getAll reads every row back through the nested OppLeadMetadata, which also turns a flag
 * into ContentValues for insertion.
 */
package com.norrino.pros.database

import android.content.ContentValues
import android.database.Cursor
import com.norrino.pros.utilities.kotlinextensions.getInt

class ContextOppLeadMetadataDao(private val dbOpenHelper: LeadDatabaseHelper) :
    OppLeadMetadataDao {
  companion object {
    const val TABLE = "OPP_LEAD_METADATA"
    const val SR_OID_COLUMN = "SR_OID"
    const val HAS_DEFERRED_DECISION_COLUMN = "HAS_DEFERRED_DECISION"

    @Volatile
    private var instance: ContextOppLeadMetadataDao? = null

    /**
     * Double-checked locking means the helper passed on the first call wins, and later calls
     * return the existing instance and ignore their argument.
     */
    fun init(dbOpenHelper: LeadDatabaseHelper): ContextOppLeadMetadataDao {
      return instance ?: synchronized(this) {
        instance ?: ContextOppLeadMetadataDao(dbOpenHelper).also { instance = it }
      }
    }

    fun getInstance(): ContextOppLeadMetadataDao {
      return instance ?: throw IllegalStateException("You must call init() before calling getInstance()")
    }

    fun cleanUpForTesting() {
      synchronized(this) {
        instance = null
      }
    }
  }

  override fun getAll(): List<OppLeadMetadata> {
    val metaDataList = mutableListOf<OppLeadMetadata>()
    dbOpenHelper.readableDatabase.query(TABLE,
        null,
        null,
        null,
        null,
        null,
        null,
        null).use { cursor ->
      while (cursor.count > 0 && !cursor.isLast) {
        // The cursor starts before the first row, so each pass advances and then reads. The loop
        // ends once the last row has been read, and an empty result skips it entirely.
        cursor.moveToNext()

        metaDataList.add(OppLeadMetadata(cursor))
      }
    }

    return metaDataList
  }

  override fun storeDeferredDecision(srOid: Int) {
    // Only insert a row if no deferred decision is stored for this SR yet
    if (!wasDecisionDeferred(srOid)) {
      dbOpenHelper.writableDatabase.insert(TABLE, null, OppLeadMetadata(srOid, true).toContentValues())
    }
  }

  override fun wasDecisionDeferred(srOid: Int): Boolean =
      dbOpenHelper.writableDatabase.query(
          TABLE,
          null,
          "$SR_OID_COLUMN = ?",
          arrayOf(srOid.toString()),
          null,
          null,
          null,
          null
      ).use { cursor ->
        cursor.count > 0 && !cursor.isLast && run {
          // Only the first matching row is read, and no match gives false.
          cursor.moveToNext()

          cursor.getInt(HAS_DEFERRED_DECISION_COLUMN) > 0
        }
      }

  override fun delete(srOid: Int) {
    val whereClause = "$SR_OID_COLUMN = ?"
    val whereArgs = arrayOf(srOid.toString())

    dbOpenHelper.writableDatabase.delete(TABLE, whereClause, whereArgs)
  }


  class OppLeadMetadata {
    val srOid: Int
    private val hasDeferredDecision: Boolean

    constructor(srOid: Int, hasDeferredDecision: Boolean) {
      this.srOid = srOid
      this.hasDeferredDecision = hasDeferredDecision
    }

    /**
     * The flag is stored as an integer, so any value above 0 reads as true.
     */
    constructor(cursor: Cursor) : this(
        srOid = cursor.getInt(SR_OID_COLUMN),
        hasDeferredDecision = cursor.getInt(HAS_DEFERRED_DECISION_COLUMN) > 0)

    fun toContentValues(): ContentValues {
      return ContentValues().apply {
        put(SR_OID_COLUMN, srOid)
        // Booleans are written as 1 or 0 to match the greater-than-zero checks on read.
        put(HAS_DEFERRED_DECISION_COLUMN, if (hasDeferredDecision) 1 else 0)
      }
    }
  }
}
