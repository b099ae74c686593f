/*
 * Checks the opportunities list under Robolectric: a pending opportunity's row text, the same list
 * shown by OpportunityCenterFragment, and an instant-connect opportunity that ends on the
 * already-accepted screen. signIn seeds the profile and a one-item opportunity list on
 * StartBackend.server, and it logs pro 52 in through spInfoManager instead of the sign-in form.
 * openCenter then taps the tab, builds OpportunityCenterActivity from the started intent and finds
 * the opportunity's row.
 */
package com.norrino.pros.opportunitycenter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.instantconnect.InstantConnectActivity
import com.norrino.pros.opportunityleads.IcSdsAlreadyAcceptedActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The opportunities tab lists the pro's opportunities from the backend stand-in, and opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OpportunityCenterStartTest {

    /**
     * The app instance, used to log in and to set the pro's phone number directly.
     */
    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    /** Signs pro 52 in, [opportunity] held as its one opportunity, opens the opportunities tab and answers its list and its opportunity's row. */
    private fun openCenter(opportunity: String): Triple<OpportunityCenterActivity, RecyclerView, Int> {
        val pro = signIn(opportunity)
        pro.requireViewById<View>(R.id.action_opp_center).performClick()
        var opened: Intent? = null
        // The first started intent of any class is taken, and the assertion below fails if it is
        // not for the center.
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it } != null }
        assertEquals(OpportunityCenterActivity::class.java.name, opened?.component?.className)

        val center = Robolectric.buildActivity(OpportunityCenterActivity::class.java, opened).setup().get()
        val list = center.requireViewById<RecyclerView>(R.id.oppCenterRecyclerView)
        // Waits for more than two items, because the list holds entries besides the one
        // opportunity.
        untilTrue { (list.adapter?.itemCount ?: 0) > 2 }
        val adapter = list.adapter!!
        // The row is the first position whose view type differs from position 0's; for types [A,
        // B, …] this gives 1. first throws if every item shares position 0's type.
        return Triple(center, list, (0 until adapter.itemCount).first { adapter.getItemViewType(it) != adapter.getItemViewType(0) })
    }

    private fun signIn(opportunity: String): ProAppActivity {
        // The profile has isOptedInToOppLeads set to true. The opportunity JSON is spliced into
        // opportunityLeadsList as its one entry.
        StartBackend.server.put("/resource/serviceprovider/52", """{"entityId":52,"entityHash":"h52","companyName":"Acme Roofing","hasSetPassword":true,"isOptedInToOppLeads":true}""")
        StartBackend.server.put("/resource/proandroid/opportunity-center/leads/52", """{"spId":52,"opportunityLeadsList":[$opportunity]}""")
        // Logs the pro in directly with an id and hash matching the seeded profile, skipping the
        // sign-in screens.
        app.spInfoManager.onLogIn("pro52@example.com", 52, "h52")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Routing's started intent is only awaited, not followed; ProAppActivity is built on its
        // own.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        return Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
    }

    /** The newer screen (not yet the tab's destination) lists the backend's opportunity through its view model. */
    @Test
    fun theOpportunityCenterFragmentListsTheOpportunity() {
        val pro = signIn("""{"opportunityLeadType":"OL","taskDescription":"Deck staining","city":"Austin","state":"TX","consumerFirstName":"Ada","consumerLastInitial":"L","timeRemaining":600,"spId":52,"srOid":79}""")
        val fragment = OpportunityCenterFragment()
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        pro.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.oppCenterRecyclerView)
        untilTrue { (list.adapter?.itemCount ?: 0) > 2 }
        val adapter = list.adapter!!
        // A holder is created and bound by hand for position 1, so the check reads the adapter's
        // output without depending on layout.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        assertEquals("Deck staining", holder.itemView.requireViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun theOpportunitiesTabListsThePendingOpportunity() {
        val (_, list, row) = openCenter("""{"opportunityLeadType":"OL","leadStatus":"PENDING","taskDescription":"Gutter cleaning","city":"Austin","state":"TX","consumerFirstName":"Ada","consumerLastInitial":"L","timeRemaining":600,"spId":52,"srOid":77}""")
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(row)).also { adapter.bindViewHolder(it, row) }
        assertEquals("Gutter cleaning", holder.itemView.requireViewById<TextView>(R.id.tv_title).text.toString())
        // The location is built from consumerFirstName, then consumerLastInitial with a period,
        // then " | ", then city and state joined by ", ".
        assertEquals("Ada L. | Austin, TX", holder.itemView.requireViewById<TextView>(R.id.tv_location).text.toString())
    }

    @Test
    fun connectingToAnInstantConnectOpportunityAnotherProTookShowsItAlreadyAccepted() {
        // Seeded under the token ic78, which the opportunity's token field below carries.
        StartBackend.server.put("/resource/proandroid/instantconnect/pro/lead/ic78", """{"srOid":78,"spId":52,"spTaskName":"Repair a Roof","consumerCity":"Austin",
            "consumerState":"TX","consumerZip":"78701","preciseLatitude":30.27,"preciseLongitude":-97.74,"responseWindowDurationInSeconds":120,
            "responseWindowRemainingInSeconds":90,"withinNormalCoverage":true,"leadCanBeAccepted":true,"potLeadNotifStatus":"PENDING"}""")
        val (center, list, row) = openCenter("""{"opportunityLeadType":"IC","taskDescription":"Repair a Roof","city":"Austin","state":"TX","timeRemaining":90,"spId":52,"srOid":78,"token":"ic78"}""")
        // Unlike the other tests, this one taps the laid-out row, so
        // findViewHolderForAdapterPosition must find it.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val connect = shadowOf(center).nextStartedActivity
        assertEquals(InstantConnectActivity::class.java.name, connect.component?.className)
        // The pro's phone number is set on spInfoManager before InstantConnectActivity is built.
        app.spInfoManager.spPhoneNumber = "5125550142"
        val screen = Robolectric.buildActivity(InstantConnectActivity::class.java, connect).setup().get()
        untilTrue { screen.findViewById<TextView>(R.id.task_name)?.text == "Repair a Roof" }

        // Meanwhile another pro connects to it first
        StartBackend.server.put("/resource/proandroid/instantconnect/pro/confirm/78/53/1", """{"phoneNumber":"5125550100"}""")
        screen.requireViewById<View>(R.id.connect_button).performClick()
        var outcome: Intent? = null
        untilTrue { shadowOf(screen).nextStartedActivity?.also { outcome = it } != null }
        assertEquals(IcSdsAlreadyAcceptedActivity::class.java.name, outcome?.component?.className)
        val accepted = Robolectric.buildActivity(IcSdsAlreadyAcceptedActivity::class.java, outcome).setup().get()
        val viewLeads = accepted.requireViewById<TextView>(R.id.oppLeadAlreadyAcceptedViewLeadsButton)
        // Pairing text and visibility checks both in one assertion and shows both on failure.
        assertEquals("View leads" to View.VISIBLE, viewLeads.text.toString() to viewLeads.visibility)
    }
}
