/*
 * Checks that SpLeadDAO reads a lead's message count from the row the lead content provider
 * stores. The lead is inserted through the content resolver, and the DAO reads it back by the
 * returned row ID and the pro's ID.
 */
package com.norrino.pros.database

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.contentproviders.SpLeadContentProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpLeadDAOTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aLeadsMessageCountIsReadFromItsRow() {
        // Inserts a lead for pro 43 with only a message count; the returned URI ends with the new
        // row's ID.
        val lead = app.contentResolver.insert(Uri.parse("content://${SpLeadContentProvider.AUTHORITY}/sp/43/lead"),
            ContentValues().apply { put(SpLeadContentProvider.MESSAGES_COUNT, 3) })!!

        // Only the context is passed to the DAO, and its other four arguments are null; parseId
        // takes the row ID from the end of the URI.
        assertEquals(3L, SpLeadDAO(app, null, null, null, null).getMessageCount(ContentUris.parseId(lead), 43))
    }
}
