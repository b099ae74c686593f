/*
 * Checks lead database upgrades on in-memory SQLite databases. Each test builds the current schema
 * through DBOpenHelper.onCreate and rewinds it to an older version where needed. It then runs
 * LeadDatabaseHelper.onUpgrade and checks the resulting tables by querying them.
 */
package com.norrino.pros.database

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadDatabaseHelperTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun upgradingALeadDatabaseFrom53RebuildsSpLeadWithItsLeads() {
        // sp_lead as it stands at version 53: the current schema less version 56's column.
        val db = SQLiteDatabase.create(null)
        // SQLiteDatabase.create(null) gives an in-memory database, which then receives the current
        // schema.
        DBOpenHelper.getInstance(app).onCreate(db)
        // Dropping this column leaves sp_lead as it was before that column was added.
        db.execSQL("alter table sp_lead drop column ALTERNATE_SOURCE_ID")
        db.insert("sp_lead", null, ContentValues().apply { put("_id", 7); put("SP_ID", 42); put("CONSUMER_FIRST_NAME", "Ada") })

        // Upgrading from 53 to 54 rebuilds sp_lead through the temporary table sp_lead_temp.
        LeadDatabaseHelper.getInstance(app).onUpgrade(db, 53, 54)

        // The temporary table must be gone after the rebuild.
        db.rawQuery("select count(*) from sqlite_master where name = 'sp_lead_temp'", null).use {
            it.moveToFirst(); assertEquals(0, it.getInt(0))
        }
        // The row inserted before the upgrade must survive the rebuild with its values.
        db.rawQuery("select CONSUMER_FIRST_NAME from sp_lead where SP_ID = 42", null).use {
            it.moveToFirst(); assertEquals("Ada", it.getString(0))
        }
        db.close()
    }

    @Test
    fun upgradingADatabaseAt62GivesTheLeadColumnsTheCalendarEventsAndTheQuestionTables() {
        // As the older helper left it at version 62, with a calendar event.
        val db = SQLiteDatabase.create(null)
        DBOpenHelper.getInstance(app).onCreate(db)
        db.insert("sp_calendar_events", null, ContentValues().apply { put("ICS_UUID", "u1"); put("SP_ID", 42); put("STATE", "BOOKED") })

        // Upgrades from 62 to the version in the db_version resource.
        LeadDatabaseHelper.getInstance(app).onUpgrade(db, 62, app.resources.getInteger(com.norrino.pros.R.integer.db_version))

        // Each query fails with an exception if a named column or table is missing, so compiling
        // it is the check, and the cursor is closed unread.
        db.rawQuery("select MATCHED_PROS, UNFORMATTED_CONSUMER_MOBILE_NUMBER, LEGACY_EXTENSION_MASKED_NUMBER from sp_lead", null).close()
        db.rawQuery("select APPOINTMENT_ACTION, APPOINTMENT_SEQUENCE, APPOINTMENT_CALENDAR_EVENT from sp_calendar_events", null).close()
        db.rawQuery("select QUESTION_ID, PARENT_RELATION_ID, DISPLAY_TEXT, DISPLAY_SEQUENCE from question", null).close()
        db.rawQuery("select ANSWER_ID, TEXT, DISPLAY_TEXT from question_answer", null).close()
        db.close()
    }
}
