package com.norrino.pros.sessionlogger.manager

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.session.SessionManager
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import java.net.URLDecoder
import org.junit.Assert.assertEquals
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

    @Test
    fun openingAnOpportunityLeadLogsItsPageInTheSession() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","taskDescription":"Repair a roof","leadFee":25.5,"status":1}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD_DETAILS.ordinal).putExtra("leadId", 987)
        Robolectric.buildActivity(ProAppActivity::class.java, link).setup()

        fun logged() = StartBackend.server.received.filter { it.method == "POST" && it.path == "/resource/session/detail" }
            .map { posted -> posted.body.split("&").associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") } }
            .firstOrNull { it["page"] == "ppol" }
        untilTrue { logged() != null }
        assertEquals(SessionManager.getInstance().getSessionId(), logged()?.get("sessionId"))
    }
}
