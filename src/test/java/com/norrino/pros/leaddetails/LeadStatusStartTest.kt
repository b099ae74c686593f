/*
 * Drives the lead details screen under Robolectric to check that choosing a new status in the
 * status popup reaches the backend. Before each test, signIn seeds the profile and entitlements
 * for provider 47, logs in and runs RoutingActivity. openLeadDetails then seeds the lead JSON and
 * launches ProAppActivity with the LEAD_DETAILS destination. The helpers details, views and row
 * walk from the nav host's primary fragment down the view tree to find a tappable row by its text.
 * The test taps the status section and picks the selling row in the dialog. It then checks the PUT
 * path, the popup's current status text and the stored lead's managementStatus.
 */
package com.norrino.pros.leaddetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowGeocoder

/** A signed-in pro changes a lead's status from its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadStatusStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * Path of the lead's JSON. openLeadDetails seeds it here, and the test reads it back at the
     * end to check the stored managementStatus.
     */
    private val lead = "/resource/proandroid/sp-lead/47/lead/987"

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Login routing is done once RoutingActivity has started its next activity. The details
        // screen is launched only after that.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden
    }

    private fun openLeadDetails(leadJson: String): ProAppActivity {
        StartBackend.server.put(lead, leadJson)
        // The destination travels as its ordinal and leadId as a Long, matching the 987 in lead.
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)
        return Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
    }

    private fun ProAppActivity.details(): View? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view

    /**
     * Depth-first list of a view and all its descendants, with the view itself first. A view that
     * is not a ViewGroup yields just itself.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    /** The tappable view that holds the text [text] (its row). */
    private fun View.row(text: String): View? {
        var view: View? = views().firstOrNull { (it as? TextView)?.text?.toString().equals(text, ignoreCase = true) }
        // Climbs from the matched TextView through its parents to the first one with a click
        // listener, so the tap reaches whatever handles it rather than the bare label. The result
        // is null if no text matched or no ancestor has a listener.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view
    }

    @Test
    fun pickingAnotherStatusChangesTheLeadsStatusAtTheBackend() {
        val details = openLeadDetails("""{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"lovelace","taskDescription":"Repair a roof","status":2,"managementStatus":100}""")
        // isShown also needs every parent to be visible, so this waits until the loaded section is
        // really on screen.
        untilTrue { details.details()?.findViewById<View>(R.id.ldInfoSectionStatus)?.isShown == true }

        details.details()!!.findViewById<View>(R.id.ldInfoSectionStatus).performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.leadStatusCardCurrentStatusText) != null }
        val popup = ShadowDialog.getLatestDialog()!!
        // The row is found by the localized selling string, case-insensitively, inside the
        // dialog's window rather than the activity.
        popup.window!!.decorView.row(details.getString(R.string.lead_status_selling))!!.performClick()

        // Starting from managementStatus 100, picking the selling row is expected to PUT
        // statuschange 300. The path carries service request 5501, not lead 987.
        untilTrue { StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/serviceprovider/47/lead/5501/statuschange/300/" } }
        untilTrue { popup.window!!.decorView.findViewById<TextView>(R.id.leadStatusCardCurrentStatusText).text.toString() == details.getString(R.string.lead_status_selling) }
        assertEquals(details.getString(R.string.lead_status_selling), popup.window!!.decorView.findViewById<TextView>(R.id.leadStatusCardCurrentStatusText).text.toString())
        // The backend's stored lead must now carry managementStatus 300 as well.
        assertTrue(StartBackend.server.get(lead).toString().contains("\"managementStatus\":300"))
    }
}
