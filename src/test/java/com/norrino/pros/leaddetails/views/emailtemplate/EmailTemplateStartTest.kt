/*
 * Runs one email flow end to end under Robolectric. Responses are registered for pro 47, the
 * current user, lead 987 and its templates, the pro is signed in, and lead details is opened
 * directly. Robolectric records started activities rather than launching them, so each started
 * intent is captured and the next activity is built from it: lead details, then the template
 * chooser, then the compose screen. The test ends by checking the recorded POST and its form body,
 * and that the success dialog's OK finishes the compose screen.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowGeocoder

/** A signed-in pro emails a lead from its details: picks a template, edits it and sends it through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class EmailTemplateStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    /**
     * Returns the next intent the activity started. nextStartedActivity takes the intent off
     * Robolectric's queue, so the value is kept inside the same check; calling it a second time
     * would return the following intent or null.
     */
    private fun started(activity: android.app.Activity): Intent {
        var intent: Intent? = null
        untilTrue { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun aPickedTemplateIsEditedAndSentToTheLead() {
        // The ids must agree across these responses: pro 47 in every path, lead 987 in the lead
        // path and the opening intent, and template 7 in the send path checked at the end.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // The one entitlement returned for the current user is scoped to this pro's id.
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"Lovelace","consumerEmailAddress":"ada@example.com","taskDescription":"Repair a roof","status":2}""")
        StartBackend.server.put("/resource/customercomm/47/availableCustomerCommunicationTemplates",
            """{"customerCommunicationTemplate":[{"templateId":7,"title":"Thank you","enabled":true,"message":{"subject":"Thanks for your request","body":"Thank you for choosing Acme Roofing."}}]}""")
        // Signs in as pro 47 with the same hash that the profile response carries.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // Routing must start its next activity before the test goes on, which marks the end of the
        // sign-in routing.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden

        // Opens lead details directly. The destination is passed as the enum ordinal, and the
        // leadId is a Long so that it matches lead 987.
        val details = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)).setup().get()
        // Finds the message button inside the fragment that the nav host is showing. Any missing
        // link returns null, which leaves the wait below false.
        fun emailButton() = (details.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.ldInfoSectionMessageButton)
        // The button is clicked only once it is shown and labelled with the email string, which is
        // the label the test expects for a lead with an email address.
        untilTrue { emailButton()?.isShown == true && emailButton()?.text?.toString() == details.getString(R.string.email) }
        emailButton()!!.performClick()

        val chooserIntent = started(details)
        assertEquals(EmailTemplateChooserActivity::class.java.name, chooserIntent.component?.className)
        // The chooser is built from the captured intent so that it receives the extras the details
        // screen put there.
        val chooser = Robolectric.buildActivity(EmailTemplateChooserActivity::class.java, chooserIntent).setup().get()
        val templates = chooser.requireViewById<RecyclerView>(R.id.email_template_rv)
        // Searches only the rows that the RecyclerView has laid out, matching the header text
        // exactly. The result is null until the template list has loaded.
        fun row(title: String) = (0 until templates.childCount).map { templates.getChildAt(it) }
            .firstOrNull { row -> row.findViewById<TextView>(R.id.email_template_header)?.text?.toString() == title }
        untilTrue { row("Thank you") != null }
        row("Thank you")!!.performClick()

        val composeIntent = started(chooser)
        assertEquals(EmailComposeActivity::class.java.name, composeIntent.component?.className)
        val compose = Robolectric.buildActivity(EmailComposeActivity::class.java, composeIntent).setup().get()
        // The subject comes from the template picked in the chooser, "Thanks for your request".
        assertEquals("Thanks for your request", compose.requireViewById<EditText>(R.id.subject).text.toString())
        compose.requireViewById<EditText>(R.id.message).setText("Thank you, Ada. See you Monday.")
        // Sends the message through the compose screen's menu item, as a tap on the toolbar would.
        shadowOf(compose).clickMenuItem(R.id.email_message)

        // Sent: the success message, whose OK closes the screen
        untilTrue { StartBackend.server.received.any { it.path.contains("/sendCustomerCommunication/") } && ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) != null }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        untilTrue { compose.isFinishing }
        // single fails unless exactly one POST went to template 7's send path for pro 47.
        val sent = StartBackend.server.received.single { it.method == "POST" && it.path == "/resource/customercomm/47/sendCustomerCommunication/7" }.body
        // Either form encoding is accepted for the spaces in the subject, %20 or +.
        assertEquals(true, sent.contains("subject=Thanks%20for%20your%20request") || sent.contains("subject=Thanks+for+your+request"))
        // 5501 is the serviceRequestId from the lead response, not the lead id 987.
        assertEquals(true, sent.contains("serviceRequestId=5501"))
        assertEquals(true, compose.isFinishing)
    }
}
