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
        DBOpenHelper.getInstance(app).onCreate(db)
        db.execSQL("alter table sp_lead drop column ALTERNATE_SOURCE_ID")
        db.insert("sp_lead", null, ContentValues().apply { put("_id", 7); put("SP_ID", 42); put("CONSUMER_FIRST_NAME", "Ada") })

        LeadDatabaseHelper.getInstance(app).onUpgrade(db, 53, 54)

        db.rawQuery("select count(*) from sqlite_master where name = 'sp_lead_temp'", null).use {
            it.moveToFirst(); assertEquals(0, it.getInt(0))
        }
        db.rawQuery("select CONSUMER_FIRST_NAME from sp_lead where SP_ID = 42", null).use {
            it.moveToFirst(); assertEquals("Ada", it.getString(0))
        }
        db.close()
    }
}
