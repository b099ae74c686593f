/*
 * Robolectric tests that sign a pro in and then open an opportunity through the same DESTINATION
 * and data extras its link carries. In each test the server's track response sets the
 * opportunity's status and the pro's status, and the test checks which outcome appears. signIn
 * runs before every test, so every open call starts from a logged-in session with the company
 * stored. Outcomes that show in place are read as the nav host's current fragment. Expired and
 * declined outcomes are separate activities, collected from the started-activity queue.
 */
package com.norrino.pros.opportunityleads

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.opportunityleads.lead_error.OpportunityLeadErrorFragment
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.too_slow.OpportunityLeadTooSlowFragment
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An opportunity that is no longer open shows its outcome: taken by other pros, expired, declined, or an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OpportunityOutcomesStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","oppLeadsAccountInfo":{"optedIntoOppLeads":true}}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // The repository is reached by reflection on the generated component's
        // alRepositoryProvider field; if that field is absent, getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Waits until routing has started its next activity, so login handling has run before a
        // test builds ProAppActivity.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** Opens opportunity 6601, held by the stand-in with [oppStatus] and the pro's [proStatus], as its link does. */
    private fun open(oppStatus: String, proStatus: String, srOid: String = "6601"): ProAppActivity {
        // The response is always registered under 6601's track path, whatever srOid is; passing
        // 6699 makes the app request a path with no registered response, which the error test
        // relies on.
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/opportunity-leads/track/6601",
            """{"oppLeadStatus":"$oppStatus","oppLeadType":"OL","srOid":6601,"taskDescription":"Gutter cleaning","consumerFirstName":"Ada",
               "opportunityLeadPotentialLeads":[{"spId":47,"potentialLeadId":88,"spPotentialLeadStatus":"$proStatus","leadFeeEstimate":25.5}]}""")
        // The destination travels as the enum's ordinal, so it only matches if the receiving side
        // also decodes by ordinal.
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD.ordinal)
            .putExtra("data", IntentData(intentUriString = "https://pro.tradesapp.example/ol/?sroid=$srOid", srOidFromUri = srOid))
        return Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
    }

    /**
     * Returns null until the nav graph has navigated to a destination.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun ProAppActivity.started(screen: Class<*>): Intent? {
        var intent: Intent? = null
        // Each nextStartedActivity call removes one intent from the queue, so intents for other
        // classes are discarded while waiting; intent stays null if none matches.
        untilTrue { shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == screen.name }?.also { intent = it } != null }
        return intent
    }

    @Test
    fun anOpportunityOtherProsTookShowsTooSlow() {
        // The opportunity reached its opt-in goal while this pro is still OFFERED, meaning other
        // pros took it.
        val pro = open(oppStatus = "SP_OPTIN_GOAL_ACHIEVED", proStatus = "OFFERED")
        untilTrue { pro.shown() is OpportunityLeadTooSlowFragment }
        assertTrue(pro.shown() is OpportunityLeadTooSlowFragment)
    }

    @Test
    fun anExpiredOpportunityShowsTheExpiredScreen() {
        val pro = open(oppStatus = "EXPIRED", proStatus = "OFFERED")
        assertEquals(OpportunityLeadExpiredActivity::class.java.name, pro.started(OpportunityLeadExpiredActivity::class.java)?.component?.className)
    }

    @Test
    fun aDeclinedOpportunityShowsTheDeclinedScreenForOpportunities() {
        // The opportunity is still ACTIVE; only the pro's own DECLINED status selects the declined
        // screen.
        val pro = open(oppStatus = "ACTIVE", proStatus = "DECLINED")
        val declined = pro.started(OpportunityLeadDeclinedActivity::class.java)!!
        assertEquals(OpportunityLeadDeclinedActivity::class.java.name, declined.component?.className)
        // Robolectric records started intents without launching them, so the captured intent is
        // replayed to build the declined activity.
        val screen = Robolectric.buildActivity(OpportunityLeadDeclinedActivity::class.java, declined).setup().get()
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun closingTheDeclinedScreenReturnsToTheScreenBelowIt() {
        val pro = open(oppStatus = "ACTIVE", proStatus = "DECLINED")
        val screen = Robolectric.buildActivity(OpportunityLeadDeclinedActivity::class.java, pro.started(OpportunityLeadDeclinedActivity::class.java)).setup().get()
        // The task as a phone lists it: the declined screen on top of the screen that opened it
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            // The task list shows the declined screen on top of one other activity, the one that
            // opened it.
            topActivity = ComponentName(app, OpportunityLeadDeclinedActivity::class.java)
            numActivities = 2
        }))
        screen.requireViewById<View>(R.id.oppLeadDeclinedBottomCloseButton).performClick()
        assertTrue(screen.isFinishing)
        // generateSequence stops at the first null, so this drains every intent the closed screen
        // started.
        val opened = generateSequence { shadowOf(screen).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        // With a screen below it in the task, closing must only finish, not open the opportunity
        // center.
        assertTrue(OpportunityCenterActivity::class.java.name !in opened)
    }

    @Test
    fun anOpportunityTheBackendDoesNotKnowShowsTheErrorScreen() {
        // The link names 6699 while the server only answers for 6601.
        val pro = open(oppStatus = "ACTIVE", proStatus = "OFFERED", srOid = "6699")
        untilTrue { pro.shown() is OpportunityLeadErrorFragment }
        assertTrue(pro.shown() is OpportunityLeadErrorFragment)
    }
}
