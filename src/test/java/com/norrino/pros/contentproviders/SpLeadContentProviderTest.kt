/*
 * Exercises the app's content providers through the ContentResolver. The tests insert rows and
 * read them back, first by pro and lead URIs with a check that other ids see nothing, then by
 * querying each provider's table URI on a fresh install. They also round-trip a question with its
 * answer, and a keyword row filed under a lead's activities.
 */
package com.norrino.pros.contentproviders

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpLeadContentProviderTest {

    private val resolver = ApplicationProvider.getApplicationContext<Application>().contentResolver

    /**
     * Built by hand from the authority, which pins the "sp/<id>/lead" path the provider must
     * accept.
     */
    private fun leadsOf(spId: Long) = Uri.parse("content://${SpLeadContentProvider.AUTHORITY}/sp/$spId/lead")

    @Test
    fun aLeadInsertedForOneProIsReadBackOnlyUnderThatPro() {
        val inserted = resolver.insert(leadsOf(42), ContentValues().apply {
            put(SpLeadContentProvider.CONSUMER_FIRST_NAME, "Ada")
            put(SpLeadContentProvider.JOB_CODE, "ROOF")
        })
        // A non-null Uri means the provider accepted the insert on this path.
        assertNotNull(inserted)

        // With a one-column projection, index 0 is the first name.
        resolver.query(leadsOf(42), arrayOf(SpLeadContentProvider.CONSUMER_FIRST_NAME), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Ada", it.getString(0))
        }
        // Pro 7 has no rows, so the query gives an empty cursor rather than null.
        resolver.query(leadsOf(7), null, null, null, null)!!.use { assertEquals(0, it.count) }
    }

    @Test
    fun aNewInstallsProvidersAnswerOnEachOfTheirTables() {
        // Each URI must give a cursor, and a null fails with the URI as the message. `apply {
        // close() }` closes it while keeping the non-null value for the assert.
        for ((uri, projection) in listOf(
            leadsOf(42) to SpLeadContentProvider.DEFAULT_PROJECTION,
            SpLeadKeywordsContentProvider.buildLeadUri(7) to null,
            ActivityContentProvider.buildLeadActivitiesUri(7) to ActivityContentProvider.DEFAULT_PROJECTION,
            ActivityKeywordsContentProvider.buildLeadActivitiesUri(7) to null,
            SpCalendarEventContentProvider.buildUri(42) to SpCalendarEventContentProvider.DEFAULT_PROJECTION,
            ScheduledTaskContentProvider.CONTENT_URI to null,
            TemplateListContentProvider.buildSpUri(42) to null,
        )) assertNotNull(uri.toString(), resolver.query(uri, projection, null, null, null)?.apply { close() })

        // A question 9 under parent 5 is inserted, then answer 3 of that question; each is read
        // back through its parent's list URI.
        resolver.insert(QuestionContentProvider.buildQuestionUri(5, 9), ContentValues().apply { put(QuestionContentProvider.DISPLAY_TEXT, "Roof type?") })
        resolver.insert(QuestionAnswerContentProvider.buildQuestionAnswerUri(5, 9, 3), ContentValues().apply { put(QuestionAnswerContentProvider.TEXT, "Tile") })
        resolver.query(QuestionContentProvider.buildParentUri(5), QuestionContentProvider.DEFAULT_PROJECTION, null, null, null)!!.use {
            it.moveToFirst(); assertEquals("Roof type?", it.getString(it.getColumnIndexOrThrow(QuestionContentProvider.DISPLAY_TEXT)))
        }
        resolver.query(QuestionAnswerContentProvider.buildQuestionAnswersUri(5, 9), QuestionAnswerContentProvider.DEFAULT_PROJECTION, null, null, null)!!.use {
            it.moveToFirst(); assertEquals("Tile", it.getString(it.getColumnIndexOrThrow(QuestionAnswerContentProvider.TEXT)))
        }
    }

    @Test
    fun aKeywordRowInsertedThroughALeadsActivityListIsFiledUnderThatLead() {
        // Inserted through lead 61's activity list URI and counted through the same URI, so a row
        // filed elsewhere would give 0.
        val inserted = resolver.insert(ActivityKeywordsContentProvider.buildLeadActivitiesUri(61), ContentValues().apply {
            put(ActivityKeywordsContentProvider.KEYWORDS, "roof tile")
        })
        assertNotNull(inserted)

        resolver.query(ActivityKeywordsContentProvider.buildLeadActivitiesUri(61), null, null, null, null)!!.use {
            assertEquals(1, it.count)
        }
    }
}
