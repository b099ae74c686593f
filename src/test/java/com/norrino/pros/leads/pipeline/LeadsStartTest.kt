/*
 * Checks the leads tab of the app shell for a signed-in pro with id 47, with each answer stored on
 * StartBackend.server under its request path. Before each test, signIn stores the pro's account,
 * logs in through spInfoManager and waits for RoutingActivity to start its next activity. Each
 * test then stores the pipeline answer it needs and opens a fresh ProAppActivity on the leads tab.
 * Rows are read by making and binding the first view holder straight from the list's adapter.
 * Every wait polls with untilTrue, because the loads finish asynchronously.
 */
package com.norrino.pros.leads.pipeline

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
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

/** The signed-in pro's leads pipeline, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadsStartTest {

    /**
     * The path holds the pro id 47, which must match the id given to onLogIn and the service
     * provider path, so the three change together.
     */
    private val pipeline = "/resource/proandroid/sp-lead/47/pipelineLeads"

    @Before
    fun signIn() {
        // The account answer is stored before the login and the routing start, so it can already
        // be answered when the start asks for the pro's account.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // A started intent means the router has made its choice; that intent is not launched, and
        // each test builds ProAppActivity itself.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * The nav host's child fragment manager marks the shown destination as its primary navigation
     * fragment; the result is null before a destination is set.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * The activity is returned only after the nav host shows a LeadsFragment, so later lookups
     * through shown() land on the leads screen.
     */
    private fun openLeadsTab(): ProAppActivity =
        Robolectric.buildActivity(ProAppActivity::class.java).setup().get().apply {
            requireViewById<View>(R.id.action_leads).performClick()
            untilTrue { shown() is LeadsFragment }
        }

    /** The first row of the list, as its adapter makes and binds it (Robolectric lays the list out at no height). */
    private fun ProAppActivity.firstLeadRow(): View? =
        shown()?.view?.findViewById<RecyclerView>(R.id.leads_recyclerview)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.let { list ->
            val adapter = list.adapter!!
            // The takeIf returns null while the adapter has no items, which is what callers poll
            // on; once items exist, the first one is created and bound by hand each time this is
            // called.
            adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        }

    @Test
    fun thePipelineListsTheProsLeads() {
        // City, state and postal code are all set so the row's assembled address can be checked.
        StartBackend.server.put(pipeline, """{"filteredLeadCount":1,"leadList":[{"leadId":987,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Roof repair","consumerCity":"Austin","consumerState":"TX","consumerPostalCode":"78701"}]}""")
        val app = openLeadsTab()

        untilTrue { app.firstLeadRow() != null }
        val row = app.firstLeadRow()!!
        // The first and last name are joined with a single space.
        assertEquals("Ada Lovelace", row.requireViewById<TextView>(R.id.customer_name_text).text.toString())
        assertEquals("Roof repair", row.requireViewById<TextView>(R.id.task_description_text).text.toString())
        // The expected text traces as city "Austin", then ", ", then state "TX", then a space,
        // then postal code "78701".
        assertEquals("Austin, TX 78701", row.requireViewById<TextView>(R.id.address_text).text.toString())
    }

    @Test
    fun aLeadJustPastTheFirstLoadIsAskedForToo() {
        // The first load asks for three pages of 30 from offset 1 (leads 1 to 90); the pro has 91
        StartBackend.server.put(pipeline, """{"filteredLeadCount":91,"leadList":[{"leadId":987,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Roof repair"}]}""")
        val app = openLeadsTab()
        // The trailing "&" makes the match exact, so a query with leadStartRow=910 would not count
        // as asking for row 91.
        val asksForTheLast = { StartBackend.server.received.any { it.path.endsWith(pipeline) && it.query.orEmpty().contains("leadStartRow=91&") } }

        // Showing the row near the list's end asks for the next page, which starts at lead 91
        untilTrue { app.firstLeadRow() != null && asksForTheLast() }
        assertTrue(asksForTheLast())
    }

    @Test
    fun withNoLeadsTheNoLeadsViewShows() {
        // A lead count of zero with an empty list is the case that should switch the screen to its
        // no-leads view.
        StartBackend.server.put(pipeline, """{"filteredLeadCount":0,"leadList":[]}""")
        val app = openLeadsTab()

        // Both views are looked up in the same fragment view once no_leads is visible, so the
        // list's GONE state is checked at that same moment.
        untilTrue { app.shown()?.view?.findViewById<View>(R.id.no_leads)?.visibility == View.VISIBLE }
        val screen = app.shown()!!.requireView()
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.no_leads).visibility)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.leads_recyclerview).visibility)
    }

    @Test
    fun tappingALeadOpensItsDetails() {
        StartBackend.server.put(pipeline, """{"filteredLeadCount":1,"leadList":[{"leadId":987,"consumerFirstName":"Ada"}]}""")
        // The details answer uses the same lead id 987 under the same pro's path, so the screen
        // opened by the tap has data to load.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"spId":47,"consumerFirstName":"Ada"}""")
        val app = openLeadsTab()
        untilTrue { app.firstLeadRow() != null }

        // The click reaches the listener that binding set on the hand-made row, even though the
        // row is not attached to the list.
        app.firstLeadRow()!!.performClick()
        untilTrue { app.shown() is LeadDetailsFragment }
        assertTrue(app.shown() is LeadDetailsFragment)
        // getLong returns 0 for a missing key, so reading 987 shows the tapped lead's id was
        // passed as the Long argument "leadId".
        assertEquals(987L, app.shown()!!.requireArguments().getLong("leadId"))
    }
}
