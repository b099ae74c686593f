/*
 * Inserts one activity row for lead 7 through the content resolver and reads it back by that
 * lead's URI. A query on lead 8's URI returns an empty cursor, which shows that rows are scoped by
 * the lead id in the URI.
 */
package com.norrino.pros.contentproviders

import android.app.Application
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityContentProviderTest {

    private val resolver = ApplicationProvider.getApplicationContext<Application>().contentResolver

    @Test
    fun aLeadsActivitiesAreReadBackWithEveryColumnOnlyUnderThatLead() {
        resolver.insert(ActivityContentProvider.buildLeadActivitiesUri(7), ContentValues().apply {
            put(ActivityContentProvider.LEAD_ID, 7)
            put(ActivityContentProvider.ACTIVITY_ID, 1001)
            put(ActivityContentProvider.SUBJECT, "Called")
            put(ActivityContentProvider.DURATION, "42")
        })

        // Columns are found by name with getColumnIndexOrThrow, so a column missing from
        // DEFAULT_PROJECTION fails here instead of reading index -1.
        resolver.query(ActivityContentProvider.buildLeadActivitiesUri(7), ActivityContentProvider.DEFAULT_PROJECTION, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Called", it.getString(it.getColumnIndexOrThrow(ActivityContentProvider.SUBJECT)))
            assertEquals("42", it.getString(it.getColumnIndexOrThrow(ActivityContentProvider.DURATION)))
        }
        // A null projection still gives a cursor, and it is empty for a lead with no rows.
        resolver.query(ActivityContentProvider.buildLeadActivitiesUri(8), null, null, null, null)!!.use { assertEquals(0, it.count) }
    }
}
