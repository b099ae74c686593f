/*
 * Exercises ProAppActivity's navigation host under a session that signIn builds before each test.
 * signIn registers provider 47's answer, records the login in spInfoManager and runs
 * RoutingActivity until it starts something. Each test then builds the shell, with or without
 * DESTINATION and leadId extras, and polls the nav host's primary navigation fragment until the
 * expected screen is there. Screens that load data, such as lead details, depend on server answers
 * registered before the shell is built.
 */
package com.norrino.pros.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeFragment
import com.norrino.pros.instantconnect.InstantConnectFragment
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsFragment
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer
import com.norrino.pros.ratingsandreviews.openreview.RatingsAndReviewsOpenReviewFragment
import com.norrino.pros.settings.mainpage.SettingsFragment
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
import com.norrino.pros.leads.pipeline.LeadsFragment
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryFragment
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-in pro's shell (ProAppActivity) and the screens of its graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ProAppActivityStartTest {

    /**
     * Runs before each test. The provider answer must be registered before onLogIn and the routing
     * start, since the routing start syncs the account.
     */
    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The routing start syncs the pro's account before it opens the app's screens
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Only the fact that the routing start finished matters here. Its intent is dropped,
        // because each test builds ProAppActivity itself.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * The nav host's child fragment manager holds the current destination as its primary
     * navigation fragment. This returns the visible screen, or null before one is set.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun theShellOpensOnHomeWithTheProsBusinessName() {
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()

        // The business name reaches the toolbar only after the account is read, so the wait is on
        // the text, not on the fragment.
        untilTrue { app.findViewById<TextView>(R.id.toolbarTextView)?.text == "Acme Roofing" }
        assertTrue(app.shown() is HomeFragment)
        assertEquals("Acme Roofing", app.requireViewById<TextView>(R.id.toolbarTextView).text)
    }

    @Test
    fun theTabsOpenTheLeadsAndTheReviewsScreens() {
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()

        // The fragment switch is not finished when performClick returns, so each tab click is
        // followed by a wait for the new screen.
        app.requireViewById<View>(R.id.action_leads).performClick()
        untilTrue { app.shown() is LeadsFragment }
        assertTrue(app.shown() is LeadsFragment)
        app.requireViewById<View>(R.id.action_reviews).performClick()
        untilTrue { app.shown() is RatingsAndReviewsRequestReviewSummaryFragment }
        assertTrue(app.shown() is RatingsAndReviewsRequestReviewSummaryFragment)
    }

    @Test
    fun eachLinkDestinationOpensItsScreen() {
        // Each entry pairs a destination with the fragment class its ordinal should open. A fresh
        // ProAppActivity is built per entry, so no earlier screen carries over.
        mapOf(
            Destination.INBOX to InboxFragmentContainer::class.java,
            Destination.ACCOUNT_SETTINGS to SettingsFragment::class.java,
            Destination.INSTANT_CONNECT to InstantConnectFragment::class.java,
            Destination.OPPORTUNITY_LEAD_DETAILS to OpportunityLeadDetailsFragment::class.java,
            Destination.RATINGS_AND_REVIEW_OPEN_REVIEW to RatingsAndReviewsOpenReviewFragment::class.java,
        ).forEach { (destination, screen) ->
            val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java).putExtra("DESTINATION", destination.ordinal)
            val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()

            untilTrue { screen.isInstance(app.shown()) }
            // The destination's name is the failure message, so a mismatch names the entry that
            // failed.
            assertEquals(destination.name, screen, app.shown()?.javaClass)
        }
    }

    @Test
    fun aLeadLinkOpensTheLeadInItsDetails() {
        // Registered before the shell is built, so the lead details screen can load lead 987 for
        // provider 47.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"spId":47,"consumerFirstName":"Ada"}""")
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()

        untilTrue { app.shown() is LeadDetailsFragment }
        assertTrue(app.shown() is LeadDetailsFragment)
    }
}
