/*
 * Runs the campaign database actions against an in-memory SQLite table that has the columns they
 * use. It checks that inserting an id that is already stored adds nothing and keeps the first row,
 * and that deleting a list of ids counts only the rows actually removed.
 */
package com.lorrovia.sdk.ubform.db

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CampaignStoreTest {

    @Test
    fun aStoredCampaignIsNeverOverwrittenAndDeletingCountsTheRemovedRows() {
        // create(null) opens an in-memory database that exists only as long as this object.
        val db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE campaigns (_id TEXT PRIMARY KEY, appId TEXT, status TEXT, formId TEXT, formJson TEXT," +
                " targetingRuleByteArray TEXT, targetingId TEXT, createdAt TEXT, bannerPosition TEXT)"
        )
        // Each action is an object that is called with the database; this helper fixes every
        // column but the id and status.
        fun insert(id: String, status: String) =
            InsertCampaignAction("app", id, status, "form", "{}", "", "t", "2024", "bottom")(db)

        insert("c1", "active")
        // Inserting an id that is already stored returns -1L.
        assertEquals(-1L, insert("c1", "paused"))
        insert("c2", "active")
        // The read-back status is still active, so the paused insert did not replace the first
        // row.
        val cursor = GetCampaignDataWithAppIdQuery(db, arrayOf("status"), "_id = ?", arrayOf("c1"))(db)
        cursor.moveToFirst()
        assertEquals("active", cursor.getString(0))
        cursor.close()

        // An IntRef is passed in so the action can write the count of removed rows back to the
        // caller.
        val removed = kotlin.jvm.internal.Ref.IntRef()
        DeleteCampaignsAction(listOf("c1", "c2", "c3"), removed, db)(db)
        // c3 was never stored, so three ids remove two rows.
        assertEquals(2, removed.element)
    }
}
