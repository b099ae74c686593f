/*
 * Checks closing a lead as not won from the post-call card on its details screen. The lead is
 * seeded as already called, with markedAsCalled true and managementStatus 200, so the details show
 * the card with a did-not-win button, found by its label among all descendant views. After waiting
 * out the card's tap lockout, the test taps that button. It expects CloseLeadFragment, with its
 * close button disabled until a reason is picked, then picks hired someone else and closes.
 * Finally it expects the details fragment back, a PUT of status 902 for service request 5501, and
 * that value stored on the lead.
 */
package com.norrino.pros.leaddetails.close

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
import com.norrino.pros.untilTrue
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder
import android.os.Looper
import java.time.Duration

/** A signed-in pro who called a lead closes it as not won from the guided post-call card of its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class CloseLeadStartTest {

    private val lead = "/resource/proandroid/sp-lead/47/lead/987"

    /**
     * Depth-first list of the view and all its descendants, used to find a Button by its text.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    @Test
    fun didNotWinJobClosesTheLeadAsLostAtTheBackend() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // markedAsCalled true is what brings up the guided post-call card described below.
        StartBackend.server.put(lead, """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"lovelace","taskDescription":"Repair a roof","status":2,"managementStatus":200,"markedAsCalled":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Routing is done once RoutingActivity has started its next activity.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden

        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)
        val details = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        fun shown() = (details.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        val didNotWin = app.getString(R.string.did_not_win_job)
        // Case-insensitive match against the did_not_win_job string. It stays null until the
        // card's views exist.
        fun didNotWinButton() = shown()?.view?.views()?.firstOrNull { it is Button && it.text.toString().equals(didNotWin, ignoreCase = true) }
        // The lead was called: its details show the guided post-call card
        untilTrue { didNotWinButton() != null }
        // Advances the main looper's clock by three seconds, running the delayed tasks due in that
        // span, so the two-second lockout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the card's buttons take no taps in their first two seconds
        didNotWinButton()!!.performClick()

        // Both checks are needed: the fragment can be current before its view is created.
        untilTrue { shown() is CloseLeadFragment && shown()?.view != null }
        val close = shown()!!.requireView()
        // No reason is picked yet, so closing is disabled.
        assertTrue(!close.findViewById<View>(R.id.closeLeadButton).isEnabled)
        close.findViewById<View>(R.id.closeLeadHiredSomeoneElse).performClick()
        // Picking a reason is what enables the close button.
        untilTrue { close.findViewById<View>(R.id.closeLeadButton).isEnabled }
        close.findViewById<View>(R.id.closeLeadButton).performClick()

        untilTrue { shown() is LeadDetailsFragment }
        // The status change path uses service request 5501, not lead id 987.
        assertTrue(StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/serviceprovider/47/lead/5501/statuschange/902/" })
        assertTrue(StartBackend.server.get(lead).toString().contains("\"managementStatus\":902"))
        assertTrue(shown() is LeadDetailsFragment)
    }
}
