/*
 * Drives the app under Robolectric against StartBackend.server and checks which session each page
 * view is posted under. Responses are put on the server before a screen starts, and the server's
 * received log is read afterwards. Each test signs pro 47 in through spInfoManager, lets
 * RoutingActivity start its next activity, then opens a screen. It then polls with untilTrue until
 * the expected POST to /resource/session/detail has been recorded. The private pages helper turns
 * every such POST answered with a given status into a map of decoded form fields, so the tests
 * compare its page and sessionId fields with SessionManager's current session id.
 */
package com.norrino.pros.sessionlogger.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.session.SessionManager
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.net.URLDecoder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The session logger: a screen's page view reaches the backend's session detail log, under the app's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class SessionLoggerStartTest {

    /**
     * Opens lead 987's details straight into ProAppActivity and expects its page view, logged as
     * page "ppol", to carry the session id that SessionManager holds.
     */
    @Test
    fun openingAnOpportunityLeadLogsItsPageInTheSession() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // The pro record read once the pro is logged in; it is put before onLogIn so the first
        // read finds it.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // The lead that the details screen loads for leadId 987 of pro 47.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","taskDescription":"Repair a roof","leadFee":25.5,"status":1}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // Routing has finished once it has started its next activity; only the signed-in state it
        // leaves behind is used, not that intent.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The destination travels as the enum's ordinal, next to the lead id that the details
        // screen reads.
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD_DETAILS.ordinal).putExtra("leadId", 987)
        Robolectric.buildActivity(ProAppActivity::class.java, link).setup()

        // A local function rather than a value, so each poll parses the received log again and
        // sees posts that arrived since the last one.
        fun logged() = pages(200).firstOrNull { it["page"] == "ppol" }
        untilTrue { logged() != null }
        // The first 200-answered "ppol" post is compared, so an earlier post under another session
        // would fail here.
        assertEquals(SessionManager.getInstance().getSessionId(), logged()?.get("sessionId"))
    }

    /** A page logged under a session that the backend does not know (409) is logged again once the app has made a new session. */
    @Test
    fun aPageRefusedForAnUnknownSessionIsLoggedAgainUnderANewSession() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // Stores business 47 as the chosen company before the session is created.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        // The app's session exists on the backend once the server holds a resource at its id;
        // waiting here keeps the later 409 tied to the mailed session only.
        untilTrue { StartBackend.server.get("/resource/session/${SessionManager.getInstance().getSessionId()}") != null }

        // An emailed link carries the session it was sent under, which the backend does not know
        val mail = Intent(Intent.ACTION_VIEW, Uri.parse("https://pro.tradesapp.example/leads/pipeline?sessionId=mail-7&m=spring_mail"))
        // The mailed link goes through RoutingActivity, which picks the screen to open from its
        // path and query.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, mail).setup().get()
        var opened: Intent? = null
        // The started intent is kept so the next line can launch whichever activity routing chose.
        untilTrue { shadowOf(routing).nextStartedActivity?.also { opened = it } != null }
        // The activity class is resolved by name from the intent's component, so the test does not
        // depend on which screen the link maps to.
        Robolectric.buildActivity(Class.forName(opened!!.component!!.className).asSubclass(Activity::class.java), opened).setup()

        // Null until a post with sessionId mail-7 has been answered 409; it then gives that post's
        // page name.
        fun refused() = pages(409).firstOrNull { it["sessionId"] == "mail-7" }?.get("page")
        fun current() = SessionManager.getInstance().getSessionId()
        // True only once the refused page has also been posted under the current session and
        // answered 200; the null check stops a match on a missing page.
        fun loggedAgain() = refused() != null && pages(200).any { it["page"] == refused() && it["sessionId"] == current() }
        untilTrue { loggedAgain() }
        assertTrue(loggedAgain())
        // The session was replaced, not reused.
        assertNotEquals("mail-7", current())
        // The replacement session was also created on the backend.
        assertNotNull(StartBackend.server.get("/resource/session/${current()}"))
    }

    /** The pages that the backend's session detail log answered with [status], as their form fields. */
    private fun pages(status: Int) = StartBackend.server.received.filter { it.method == "POST" && it.path == "/resource/session/detail" && it.status == status }
        .map { posted -> posted.body.split("&").associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") } }
}
