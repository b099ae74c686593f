/*
 * Returns the first column of the first campaigns row matching the caller's selection, or an empty
 * string if no row matches. The query runs on the constructor's db, and the cursor is closed
 * before returning.
 */
package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase

/**
 * SQLite database query to fetch the form of a stored campaign.
 */
internal class GetFormQuery(
    private val db: SQLiteDatabase,
    private val projection: Array<String>,
    private val selection: String,
    private val selectionArgs: Array<String>
) : (SQLiteDatabase) -> String {
    override fun invoke(database: SQLiteDatabase): String {
        val cursor = db.query(
            "campaigns",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null
        )
        val response = if (cursor.moveToFirst()) {
            cursor.getString(0)
        } else ""
        cursor.close()
        return response
    }
}
