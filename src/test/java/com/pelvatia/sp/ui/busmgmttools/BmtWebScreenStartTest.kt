/*
 * Drives My Business's customer-list button in a Robolectric activity and checks the portal view
 * that opens. The WebView inside it must load a URL whose host and query parameters name the
 * business and the customer list. The test then feeds the page client a page start on a blank page
 * and checks that the portal view is still on screen.
 */
package com.pelvatia.sp.ui.busmgmttools

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openMyBusiness
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Business's Customer list opens the business-tools portal on the customer list, signed in as the business. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class BmtWebScreenStartTest {

    @Test
    fun customerListOpensThePortal() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openMyBusiness(app)

        activity.tap(R.id.customer_list_button)

        idleUntil("the portal") { activity.shown<com.pelvatia.sp.ui.busmgmttools.webview.BmtWebScreenView>().isNotEmpty() }
        // Takes the last of the WebViews that is shown. Robolectric's shadow of that WebView gives
        // the URL it last loaded, which Uri splits into a host and query parameters.
        val url = android.net.Uri.parse(org.robolectric.Shadows.shadowOf(activity.shown<android.webkit.WebView>().last { it.isShown }).lastLoadedUrl)
        assertEquals("portal.example", url.host)
        // 4242 is the same business id that the backend paths in these tests carry.
        assertEquals("4242", url.getQueryParameter("s"))
        assertEquals("my-customers", url.getQueryParameter("i"))

        val portal = activity.shown<com.pelvatia.sp.ui.busmgmttools.webview.BmtWebScreenView>().single().webView
        // Calls the WebView's client directly with a page start on about:blank, as if the page
        // were navigating away from the portal. The assertion after it requires the portal view to
        // still be shown.
        org.robolectric.Shadows.shadowOf(portal).webViewClient.onPageStarted(portal, "about:blank", null)
        assertTrue(activity.shown<com.pelvatia.sp.ui.busmgmttools.webview.BmtWebScreenView>().isNotEmpty())
    }
}
