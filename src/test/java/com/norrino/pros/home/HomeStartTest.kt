/*
 * Tests the new-leads section on home for a signed-in pro against the StartBackend server. signIn
 * stores the pro's record, logs the pro in and lets RoutingActivity start, before each test builds
 * ProAppActivity. Each test first stores the pipeline leads the section loads, waits for a text to
 * show, then taps into lead details or the leads filter. shown reads the graph's current fragment,
 * and shows advances the main looper before it searches the window for visible text.
 */
package com.norrino.pros.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
import com.norrino.pros.leads.filterandsort.FilterAndSortFragment
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home, the signed-in pro's start screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class HomeStartTest {

    @Before
    fun signIn() {
        // The record at id 47 must agree with the id and hash passed to onLogIn right after it.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Waits until routing has started its next screen, which means the start's work on the
        // session has run.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * primaryNavigationFragment of the host's child manager is the destination the graph is
     * showing now, or null before the graph has one.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun ProAppActivity.shows(text: String): Boolean {
        // Runs 20 ms of posted main-thread work on each call, so a poll that calls shows also
        // moves loading and layout along.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // findViewsWithText matches views whose text contains the string, ignoring case; only
        // matches that are actually shown count.
        return ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }

    @Test
    fun theNewLeadsSectionListsThePipelinesNewLeads() {
        // The count is 7 while the list has one lead, so the "View all (7)" label takes the count
        // field, not the list length.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads",
            """{"filteredLeadCount":7,"leadList":[{"leadId":31,"taskDescription":"Roof repair","consumerFirstName":"ada","consumerLastName":"lovelace","consumerCity":"Denver","consumerState":"CO"}]}""")

        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()

        untilTrue { app.shows("Roof repair") }
        assertTrue(app.shows("Roof repair"))
        // First and last names are stored lowercase and appear on the card as one capitalized
        // name.
        assertTrue(app.shows("Ada Lovelace"))
        assertTrue(app.shows("View all (7)"))
    }

    @Test
    fun tappingANewLeadOpensItsDetails() {
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":1,"leadList":[{"leadId":31,"taskDescription":"Roof repair","consumerFirstName":"Ada"}]}""")
        // Lead 31's details record, which the details screen loads after the tap.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/31", """{"leadId":31,"spId":47,"consumerFirstName":"Ada"}""")
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { app.shows("Roof repair") }

        // Tapping the lead's container opens its details.
        app.requireViewById<View>(R.id.new_lead_container).performClick()

        untilTrue { app.shown() is LeadDetailsFragment }
        assertTrue(app.shown() is LeadDetailsFragment)
    }

    @Test
    fun viewAllOpensTheLeadsFilter() {
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":7,"leadList":[{"leadId":31,"taskDescription":"Roof repair","consumerFirstName":"Ada"}]}""")
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { app.shows("View all (7)") }

        // The view-all button leads to the filter-and-sort screen.
        app.requireViewById<View>(R.id.new_leads_view_all_button).performClick()

        untilTrue { app.shown() is FilterAndSortFragment }
        assertTrue(app.shown() is FilterAndSortFragment)
        // The filter title on screen confirms that the filter view itself is showing, not only its
        // fragment.
        assertTrue(app.shows(app.getString(R.string.filter_and_sort_filter_title)))
    }
}
