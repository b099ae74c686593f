package com.norrino.pros.settings.help

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older help screens: the help interview that the older home's Get help opens, and its topics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class HelpInterviewStartTest {

    private fun started(from: Activity): Intent {
        var started: Intent? = null
        untilTrue { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun homesGetHelpOpensTheInterviewWhosePauseLeadsTopicOpensTheLeadFlow() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        untilTrue { home.findViewById<View>(R.id.resources_get_help_button) != null }

        home.requireViewById<View>(R.id.resources_get_help_button).performClick()
        val help = Robolectric.buildActivity(HelpInterviewActivity::class.java, started(home)).setup().get()
        help.requireViewById<View>(R.id.help_pause_leads).performClick()
        val topic = Robolectric.buildActivity(HelpInterviewSubActivity::class.java, started(help)).setup().get()
        assertEquals("Pause leads", topic.title)

        topic.requireViewById<View>(R.id.go_to_lead_flow_management).performClick()
        assertEquals(LeadFlowManagementRefactoredActivity::class.java.name, started(topic).component?.className)
    }
}
