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

    private fun leadsOf(spId: Long) = Uri.parse("content://${SpLeadContentProvider.AUTHORITY}/sp/$spId/lead")

    @Test
    fun aLeadInsertedForOneProIsReadBackOnlyUnderThatPro() {
        val inserted = resolver.insert(leadsOf(42), ContentValues().apply {
            put(SpLeadContentProvider.CONSUMER_FIRST_NAME, "Ada")
            put(SpLeadContentProvider.JOB_CODE, "ROOF")
        })
        assertNotNull(inserted)

        resolver.query(leadsOf(42), arrayOf(SpLeadContentProvider.CONSUMER_FIRST_NAME), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Ada", it.getString(0))
        }
        resolver.query(leadsOf(7), null, null, null, null)!!.use { assertEquals(0, it.count) }
    }
}
