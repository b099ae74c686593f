/*
 * Checks that the start stores the pro's engagement stats from the backend and that logging out
 * resets them. The test seeds the account and the engagement stub. It logs pro 47 in directly
 * through spInfoManager.onLogIn, skipping the sign-in form, and runs RoutingActivity until it
 * starts its next activity. It then reads four values from ManagerFactory's statsManager and
 * expects the stub's figures. After LogOutActivity is set up, it waits for the values to fall back
 * to false, false, false and 0.
 */
package com.norrino.pros.stats

import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pro's opportunity-lead engagement stats: the start fetches them from the backend before it moves on and keeps
 * them (nothing in the running app reads them: the engagement prompt is registered by nothing), and logging out drops them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class EngagementStatsStartTest {

    @Test
    fun theStartKeepsTheProsEngagementStatsUntilLogOut() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // Each field feeds one value checked below; numOfDaysWithoutOptIn 40 becomes
        // daysWithoutOppLeadOptIn.
        StartBackend.server.put("/resource/proandroid/sp-mobile/engagement", """{"numOfDaysWithoutOptIn":40,"hasActiveOpportunityLeads":true,"oppLeadsEligible":true,"tenuredSp":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val stats = ManagerFactory.getInstance().statsManager
        // A lambda, so the same four reads can be repeated after logout.
        val kept = { listOf(stats.isEligibleForOppLeads, stats.hasActiveOppLeads, stats.isTenured, stats.daysWithoutOppLeadOptIn) }
        assertEquals(listOf(true, true, true, 40), kept())

        // createIntent builds the intent LogOutActivity is set up with; the reset is then polled
        // for rather than read at once.
        Robolectric.buildActivity(LogOutActivity::class.java, LogOutActivity.createIntent(app)).setup()
        untilTrue { kept() == listOf(false, false, false, 0) }
        assertEquals(listOf(false, false, false, 0), kept())
    }
}
