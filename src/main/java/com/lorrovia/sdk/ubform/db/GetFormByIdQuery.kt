/*
 * Reads the first column of the first forms row matching the selection, using the constructor's
 * db. It returns an empty string when the cursor is null or has no rows, and closes any cursor it
 * gets.
 */
package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase

/**
 * SQLite database query to fetch a stored form.
 */
internal class GetFormByIdQuery(
    private val db: SQLiteDatabase,
    private val projection: Array<String>,
    private val selection: String,
    private val selectionArgs: Array<String>
) : (SQLiteDatabase) -> String {
    override fun invoke(database: SQLiteDatabase): String {
        val cursor = db.query(
            "forms",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null
        )

        var response = ""
        if (cursor != null) {
            val responseId: String
            if (cursor.moveToFirst()) {
                responseId = cursor.getString(0)
                response = responseId
            }

            cursor.close()
        }

        return response
    }
}
