/*
 * Applies the values to every campaigns row matched by the selection and its arguments, through
 * the constructor's db, and returns how many rows changed.
 */
package com.lorrovia.sdk.ubform.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** SQLite database function to update the matching campaign rows. */
internal class UpdateCampaignAction(
    private val db: SQLiteDatabase,
    private val values: ContentValues,
    private val selection: String,
    private val selectionArgs: Array<String>
) : (SQLiteDatabase) -> Int {
    override fun invoke(database: SQLiteDatabase): Int =
        db.update(
            "campaigns",
            values,
            selection,
            selectionArgs
        )
}
