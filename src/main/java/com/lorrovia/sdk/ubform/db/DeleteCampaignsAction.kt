/*
 * Deletes campaign rows by _id, one id at a time, and adds each row count to the caller's counter;
 * it runs on the constructor's db, not the invoke argument.
 */
package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref

/** SQLite database function to remove multiple campaigns */
internal class DeleteCampaignsAction(
    private val campaignIds: List<String>,
    private val counter: Ref.IntRef,
    private val db: SQLiteDatabase
) : (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        for (id in campaignIds) {
            counter.element +=
                db.delete("campaigns", "_id = ?", arrayOf(id))
        }
    }
}
