/*
 * Builds one campaigns row from the constructor values, with the campaign id as _id, and inserts
 * it. With CONFLICT_IGNORE an existing row is kept unchanged and the call returns -1.
 */
package com.lorrovia.sdk.ubform.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** SQLite database function to add new campaign data to the table */
internal class InsertCampaignAction(
    private val appId: String,
    private val campaignId: String,
    private val campaignStatus: String,
    private val formId: String,
    private val formString: String,
    private val targetingOptions: String,
    private val targetingId: String,
    private val createdAt: String,
    private val bannerPosition: String
) : (SQLiteDatabase) -> Long {
    override fun invoke(database: SQLiteDatabase): Long {
        val values = ContentValues()
        values.put("appId", appId)
        values.put("_id", campaignId)
        values.put("status", campaignStatus)
        values.put("formId", formId)
        values.put("formJson", formString)
        // targetingOptions is stored as a String in the targetingRuleByteArray column.
        values.put("targetingRuleByteArray", targetingOptions)
        values.put("targetingId", targetingId)
        values.put("createdAt", createdAt)
        values.put("bannerPosition", bannerPosition)
        return database.insertWithOnConflict(
            "campaigns",
            null,
            values,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }
}
