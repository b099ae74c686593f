/*
 * Runs the caller's projection and selection against the campaigns table on the constructor's db.
 * It returns the open Cursor, which the caller must close.
 */
package com.lorrovia.sdk.ubform.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** SQLite database query to fetch campaign data for a specific app */
internal class GetCampaignDataWithAppIdQuery(
    private val db: SQLiteDatabase,
    private val projection: Array<String>,
    private val selection: String,
    private val selectionArgs: Array<String>
) : (SQLiteDatabase) -> Cursor {
    override fun invoke(db: SQLiteDatabase): Cursor =
        this.db.query(
            "campaigns",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null
        )
}
