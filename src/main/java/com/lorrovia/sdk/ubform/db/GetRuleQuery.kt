/*
 * Returns the first column of the first campaigns row matched by the caller's selection, or an
 * empty string when there is none. It queries through the constructor's db and closes the cursor
 * before returning.
 */
package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase

/**
 * SQLite database query to fetch the targeting rule of a stored campaign.
 */
internal class GetRuleQuery(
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
        val triggerRules = if (cursor.moveToFirst()) {
            cursor.getString(0)
        } else ""
        cursor.close()
        return triggerRules
    }
}
