/*
 * Checks the instant connect screen and the inbox when the shell is opened at a destination. The
 * @Before method signs pro 47 in, stores the business and runs routing. open builds the shell with
 * the destination's ordinal and an optional link. lead serves a lead by its token. The tests read
 * the screen's views, the requests the server received, and the inbox's tabs.
 */
package com.norrino.pros.instantconnect

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer
import com.norrino.pros.network.AlRepository
import com.norrino.pros.opportunityleads.OpportunityLeadDeclinedActivity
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

/** The instant connect lead and the inbox, opened by their links in the signed-in pro's shell. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class InstantConnectStartTest {

    /**
     * Routing runs before any test opens the shell.
     */
    @Before
    fun signIn() {
        // The entityHash h47 set here is the one the decline request is expected to carry.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (ApplicationProvider.getApplicationContext<UnifiedApp>() as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * Each call builds a new ProAppActivity through its full setup.
     */
    private fun open(destination: Destination, link: String? = null): ProAppActivity {
        // The destination travels as its enum ordinal, so it depends on the order of Destination's
        // entries. With no link the data stays null.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", destination.ordinal).setData(link?.let(Uri::parse))
        return Robolectric.buildActivity(ProAppActivity::class.java, intent).setup().get()
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the current destination.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * The last path segment is the token, which must match the end of the link passed to open.
     */
    private fun lead(token: String, json: String) =
        StartBackend.server.put("/resource/proandroid/instantconnect/pro/lead/$token", json)

    @Test
    fun anInstantConnectLinkShowsTheLeadsTaskAndPlace() {
        // The remaining window of 90 of 120 seconds and a PENDING status describe a lead that can
        // still be accepted.
        lead("tok1", """{"srOid":501,"spId":47,"spTaskName":"Repair a Roof","consumerCity":"Denver","consumerState":"CO","consumerZip":"80202",
            "preciseLatitude":39.75,"preciseLongitude":-104.99,"responseWindowDurationInSeconds":120,"responseWindowRemainingInSeconds":90,
            "withinNormalCoverage":true,"leadCanBeAccepted":true,"potLeadNotifStatus":"PENDING"}""")
        // The link's final segment, tok1, selects the lead served above.
        val app = open(Destination.INSTANT_CONNECT, "https://pros.example/ic/tok1")

        untilTrue { app.findViewById<TextView>(R.id.task_name)?.text == "Repair a Roof" }
        assertEquals("Repair a Roof", app.requireViewById<TextView>(R.id.task_name).text.toString())
        // The city, state and zip are expected joined with a comma and a space.
        assertEquals("Denver, CO, 80202", app.requireViewById<TextView>(R.id.city_state_zip).text.toString())
    }

    @Test
    fun anExpiredLeadShowsTheExpiredView() {
        // With leadCanBeAccepted false and an EXPIRED status, the test expects the expired view
        // instead of the task.
        lead("tok2", """{"srOid":502,"spId":47,"spTaskName":"Paint a Fence","preciseLatitude":39.75,"preciseLongitude":-104.99,
            "withinNormalCoverage":true,"leadCanBeAccepted":false,"potLeadNotifStatus":"EXPIRED"}""")
        val app = open(Destination.INSTANT_CONNECT, "https://pros.example/ic/tok2")

        untilTrue { app.findViewById<View>(R.id.expired_text) != null }
        assertTrue(app.findViewById<View>(R.id.expired_text)?.isShown == true)
        // The task field is expected to be missing from the hierarchy, not merely hidden.
        assertEquals(null, app.findViewById<View>(R.id.task_name))
    }

    @Test
    fun notInterestedDeclinesTheLeadAndShowsTheDeclinedScreen() {
        lead("tok3", """{"srOid":503,"spId":47,"spTaskName":"Clean Gutters","preciseLatitude":39.75,"preciseLongitude":-104.99,
            "responseWindowDurationInSeconds":120,"responseWindowRemainingInSeconds":90,"withinNormalCoverage":true,"leadCanBeAccepted":true,"potLeadNotifStatus":"PENDING"}""")
        val app = open(Destination.INSTANT_CONNECT, "https://pros.example/ic/tok3")
        untilTrue { app.findViewById<TextView>(R.id.task_name)?.text == "Clean Gutters" }

        app.requireViewById<View>(R.id.not_interested_button).performClick()
        // peekNextStartedActivity leaves the intent queued while the declined screen is being
        // awaited.
        untilTrue { shadowOf(app).peekNextStartedActivity()?.component?.className == OpportunityLeadDeclinedActivity::class.java.name }
        // The decline path carries the lead's srOid 503 and the pro's id 47, and the body carries
        // the entity hash.
        assertTrue(StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/proandroid/instantconnect/pro/decline/503/47" && "entityHash=h47" in it.body })
    }

    @Test
    fun theInboxOpenedForAutomationsShowsBothTabsWithAutomationsSelected() {
        val app = open(Destination.INBOX)
        // The shell first opens the inbox. Navigating again with navigateToAutomationsTab set to
        // true is what asks for the automations tab.
        untilTrue { app.shown() is InboxFragmentContainer }
        (app.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).navController
            .navigate(GlobalNavDirections.actionToInboxFragmentContainer(navigateToAutomationsTab = true))

        // The tabs are looked up again on each call, since the shown fragment can change.
        val tabs = { app.shown()!!.requireView().requireViewById<TabLayout>(R.id.messages_automations_tabs) }
        // The test waits for both the tab count and the selection, because the tabs can fill in
        // before the selection moves.
        untilTrue { tabs().tabCount == 2 && tabs().selectedTabPosition == InboxFragmentContainer.AUTOMATIONS_TAB_POSITION }
        assertEquals(View.VISIBLE, tabs().visibility)
        assertEquals(2, tabs().tabCount)
        assertEquals(InboxFragmentContainer.AUTOMATIONS_TAB_POSITION, tabs().selectedTabPosition)
    }
}
