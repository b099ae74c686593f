/*
 * Checks two help paths under Robolectric. One is the older HomeActivity's Get help button,
 * through HelpInterviewActivity, to a topic. The other is the older SettingsActivity's Get help
 * row to HelpActivity. Before each test, signIn stubs the pro's records, logs pro 47 in through
 * spInfoManager and runs RoutingActivity until it starts something. Each step taps a view, takes
 * the intent the activity started through started, and builds the next activity from that intent,
 * so the tests follow the chain of intents. row finds a settings row by laying the list out one
 * position at a time.
 */
package com.norrino.pros.settings.help

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredActivity
import com.norrino.pros.settings.mainpage.SettingsActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older help screens: the help interview that the older home's Get help opens, and the older settings' contact page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class HelpInterviewStartTest {

    /**
     * A getter, so each use fetches the application context again.
     */
    private val app: UnifiedApp get() = ApplicationProvider.getApplicationContext()

    /** Pro 47 is signed in; routing has run. */
    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Routing has finished once it starts its next activity; that intent is not used.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * Polls until the activity has started something and returns that intent. nextStartedActivity
     * removes it, so the next call waits for a newer one.
     */
    private fun started(from: Activity): Intent {
        var started: Intent? = null
        untilTrue { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Texts of this view and everything under it, depth first; hidden TextViews are included too.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The settings list's row that shows [text], scrolled into view. */
    private fun SettingsActivity.row(text: String): View? {
        // Gives null until the list exists, so untilTrue keeps polling.
        val list = findViewById<RecyclerView>(R.id.settingsList) ?: return null
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Each position is measured and laid out on a 1080 by 1920 frame before its holder is
            // looked up, because the list gets no layout pass of its own.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // A row matches only when one of its texts equals the text as a whole.
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in it.texts() }
        }
    }

    /**
     * Get help on the older home opens the interview; its pause-leads topic, titled "Pause leads",
     * opens the lead flow management screen.
     */
    @Test
    fun homesGetHelpOpensTheInterviewWhosePauseLeadsTopicOpensTheLeadFlow() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        // The button may appear only after the home has loaded.
        untilTrue { home.findViewById<View>(R.id.resources_get_help_button) != null }

        home.requireViewById<View>(R.id.resources_get_help_button).performClick()
        // Each next activity is built from the intent the previous one started, which carries its
        // extras across.
        val help = Robolectric.buildActivity(HelpInterviewActivity::class.java, started(home)).setup().get()
        help.requireViewById<View>(R.id.help_pause_leads).performClick()
        val topic = Robolectric.buildActivity(HelpInterviewSubActivity::class.java, started(help)).setup().get()
        assertEquals("Pause leads", topic.title)

        topic.requireViewById<View>(R.id.go_to_lead_flow_management).performClick()
        // Only the started component is checked; that activity is not launched.
        assertEquals(LeadFlowManagementRefactoredActivity::class.java.name, started(topic).component?.className)
    }

    @Test
    fun theOlderSettingsGetHelpRowOpensContactUsWhoseFeedbackLinkWritesAnEmail() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup().get()
        untilTrue { settings.row("Get help") != null }
        settings.row("Get help")!!.performClick()
        // Not in the help interview's test group: the contact page
        val opened = started(settings)
        // From the settings row the contact page opens, not the interview.
        assertEquals(HelpActivity::class.java.name, opened.component?.className)
        val help = Robolectric.buildActivity(HelpActivity::class.java, opened).setup().get()
        // The account number shown is the signed-in pro's entity id, 47.
        assertEquals("47", help.requireViewById<TextView>(R.id.account_number_text).text.toString())

        help.requireViewById<View>(R.id.feedback_container).performClick()
        // The started intent wraps the email in its EXTRA_INTENT. The typed getParcelableExtra
        // overload needs API 33 or later.
        val email = started(help).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        // The email goes to exactly one address.
        assertEquals(listOf("support@norrino.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
