/*
 * Registers SpLeadContentObserver on pro 3's leads URI and counts how many change notifications
 * reach the screen's `onLeadContentChanged`. Changes under pro 3 count, while pro 4's changes and
 * any change after unregistering do not.
 */
package com.norrino.pros.contentproviders

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpLeadContentObserverTest {

    private val resolver = ApplicationProvider.getApplicationContext<Application>().contentResolver
    private val uris = SpLeadUriBuilder()

    @Test
    fun aScreenWatchingTheLeadsOfAProHearsOfChangesToThemOnly() {
        var changes = 0
        val screen = object : SpLeadContentObserverActivity {
            override fun onLeadContentChanged() { changes++ }
        }
        val observer = SpLeadContentObserver(Handler(Looper.getMainLooper()), screen)
        // `true` asks for descendants, so a single lead's URI under sp/3 is delivered but sp/4's
        // leads URI is not.
        resolver.registerContentObserver(uris.getLeadsUri(3), true, observer)

        resolver.notifyChange(uris.getLeadUri(3, 77), null)
        resolver.notifyChange(uris.getLeadsUri(4), null)
        // The observer posts to the main looper's Handler, so the queue is idled before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changes)
        assertEquals("content://com.norrino.pros.contentproviders.SpLeadContentProvider/sp/3/lead/77",
            uris.getLeadUri(3, 77).toString())

        resolver.unregisterContentObserver(observer)
        // After unregistering, this change to lead 78 leaves the count at 1.
        resolver.notifyChange(uris.getLeadUri(3, 78), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changes)
    }
}
