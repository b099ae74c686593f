/*
 * Inserts the values as a forms row. On a constraint conflict the existing row is replaced; the
 * call returns the new row id, or -1 on error.
 */
package com.lorrovia.sdk.ubform.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** SQLite database insert function to insert a form */
internal class FormInsertAction(private val values: ContentValues) : (SQLiteDatabase) -> Long {
    override fun invoke(database: SQLiteDatabase): Long =
        database.insertWithOnConflict(
            "forms",
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
}
