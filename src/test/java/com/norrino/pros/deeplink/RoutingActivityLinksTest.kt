/*
 * Checks through the package manager which activity answers browser links, so the manifest's link
 * filters are tested without starting anything.
 */
package com.norrino.pros.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutingActivityLinksTest {

    /**
     * Compared with activityInfo.name, which holds the fully qualified class name.
     */
    private val ROUTING = "com.norrino.pros.deeplink.RoutingActivity"

    private val packageManager = ApplicationProvider.getApplicationContext<android.app.Application>().packageManager

    /**
     * Adds the BROWSABLE category as a browser tap does; resolveActivity returns null when no
     * filter matches the link.
     */
    private fun handlerOf(link: String) = packageManager
        .resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        ?.activityInfo?.name

    @Test
    fun theAppsLinkHostsAndSchemeOpenTheRoutingScreenAndOtherHostsDoNot() {
        assertEquals(ROUTING, handlerOf("https://pro.tradesapp.example/leads/pipeline"))
        assertEquals(ROUTING, handlerOf("http://shortlink.example/ab_12"))
        assertEquals(ROUTING, handlerOf("hapro://leads/42"))
        // A host that is not among the app's link hosts has no handler in the app.
        assertNull(handlerOf("https://elsewhere.example/leads/pipeline"))
    }
}
