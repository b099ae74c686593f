/*
 * Checks that a mail-tracking link is resolved over the network and that the link it yields is
 * routed. The app class sets the default ProxySelector to the test backend's local port before the
 * app starts. Requests for the mail-tracking host then reach that backend. The proxy saved before
 * the change is restored after each test.
 */
package com.norrino.pros.deeplink

import android.content.Intent
import android.net.Uri
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.untilTrue
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ProxySelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A mail-tracking link tapped on a device whose network proxy is the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProxiedUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MailTrackingLinkStartTest {

    @After
    fun restoreProxy() = ProxySelector.setDefault(ProxiedUnifiedApp.system)

    @Test
    fun aMailTrackingLinkIsResolvedByItsHostAndTheLinkItLeadsToIsRouted() {
        val page = "https://pro.tradesapp.example/no/such/page/m7"
        // The tracking path answers with the web link that the tracking link points to.
        StartBackend.server.put("/t/m7", """{"webLinkUrl":"$page"}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://mailtracking.example/t/m7"))
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, link).setup().get()

        var next: Intent? = null
        // Keeps the first VIEW intent that routing starts; that page has no screen in the app, so
        // it is handed on as a view intent.
        untilTrue { shadowOf(routing).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { next = it } != null }
        assertEquals(Uri.parse(page), next?.data)
    }
}

/** A device whose network proxy is the backend stand-in, which so answers for the mail-tracking host too. */
class ProxiedUnifiedApp : RobolectricUnifiedApp() {
    override fun onCreate() {
        // Set before super.onCreate so that network clients created at app start already use the
        // proxy; the port is the text after the last colon of the backend's host.
        ProxySelector.setDefault(ProxySelector.of(InetSocketAddress(InetAddress.getLoopbackAddress(), StartBackend.server.host.substringAfterLast(':').toInt())))
        super.onCreate()
    }

    companion object {
        /**
         * Stored in the class's static initialization, which runs before any instance's onCreate
         * replaces the default.
         */
        val system: ProxySelector = ProxySelector.getDefault()
    }
}
