/*
 * Runs a customer's message for lead 987 from the lead details history through to a reply. The
 * lead response embeds one message, id 3301, addressed to pro 47. The row is clicked, and the
 * message screen is built from the captured intent. The test checks the screen's text and the
 * status-change POST that marks the message read. Replying starts the compose screen with a quoted
 * subject, and the sent form body is checked for subject, body and service request.
 */
package com.norrino.pros.leaddetails.views.leadmessage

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowGeocoder

/** A signed-in pro opens a customer's message from a lead's history, which marks it read, and replies to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadMessageStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    /**
     * Keeps the intent read inside the check, because each call to nextStartedActivity removes the
     * intent it returns.
     */
    private fun started(activity: android.app.Activity): Intent {
        var intent: Intent? = null
        untilTrue { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun aCustomersMessageIsShownMarkedReadAndAnswered() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"Lovelace","consumerEmailAddress":"ada@example.com","taskDescription":"Repair a roof","status":2,
               "leadMessages":{"m1":{"messageId":3301,"messageTypeId":1,"fromUserId":9001,"toUserId":47,"userGenerated":true,"subject":"Roof question","messageContent":"Can you come on Monday?","createdDate":"2026-12-14T09:30:00-0600"}}}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden

        // Lead details: the message's row in the lead's history
        val details = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)).setup().get()
        // Returns the details RecyclerView of the fragment the nav host is showing, or null while
        // that fragment has no view.
        fun list() = (details.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.leadDetails2RecyclerView)
        // Scrolls to the last adapter position so that the history entries near the end get bound;
        // nothing scrolls while the adapter is empty. It then takes the first view whose text
        // contains the subject and walks up its parents to the first one with a click listener.
        // The result is null if no such view exists yet.
        fun row(): View? = list()?.let { rv ->
            rv.adapter?.itemCount?.takeIf { it > 0 }?.let { rv.scrollToPosition(it - 1) }
            ArrayList<View>().also { rv.findViewsWithText(it, "Roof question", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
                ?.let { title -> generateSequence(title) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        }
        untilTrue { row() != null }
        row()!!.performClick()

        val messageIntent = started(details)
        assertEquals(LeadMessageDetailActivity::class.java.name, messageIntent.component?.className)
        val message = Robolectric.buildActivity(LeadMessageDetailActivity::class.java, messageIntent).setup().get()
        // The screen shows the message's content, its subject and the consumer's first and last
        // names joined by a space.
        assertEquals("Can you come on Monday?", message.requireViewById<TextView>(R.id.message_tv).text.toString())
        assertEquals("Roof question", message.requireViewById<TextView>(R.id.message_subject_tv).text.toString())
        assertEquals("Ada Lovelace", message.requireViewById<TextView>(R.id.message_from_tv).text.toString())
        // The read status is posted to the path for pro 47 and message 3301. The wait allows for
        // the request being sent after the screen is set up.
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == "/resource/customercomm/message/statuschange/47/3301" } }
        assertTrue(StartBackend.server.received.any { it.method == "POST" && it.path == "/resource/customercomm/message/statuschange/47/3301" })

        // Reply: the compose screen quotes the message, and the reply is sent to the lead
        untilTrue { message.findViewById<View>(R.id.reply_message)?.isShown == true } // offered for a message to the pro
        // The reply intent is read from the message activity, not from lead details.
        message.findViewById<View>(R.id.reply_message)!!.performClick()
        val replyIntent = started(message)
        assertEquals(EmailComposeActivity::class.java.name, replyIntent.component?.className)
        val compose = Robolectric.buildActivity(EmailComposeActivity::class.java, replyIntent).setup().get()
        // The reply subject is the message subject with "RE: " in front.
        assertEquals("RE: Roof question", compose.requireViewById<EditText>(R.id.subject).text.toString())
        compose.requireViewById<EditText>(R.id.message).setText("Monday at 9 works. Ada.")
        shadowOf(compose).clickMenuItem(R.id.email_message)
        untilTrue { StartBackend.server.received.any { it.path.contains("/sendCustomerCommunication/") } && ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) != null }
        // Only the prefix is matched, because a reply has no template id fixed by the test. single
        // still requires exactly one such POST.
        val sent = StartBackend.server.received.single { it.method == "POST" && it.path.startsWith("/resource/customercomm/47/sendCustomerCommunication/") }.body
        // The colon encodes as %3A, and the spaces may encode as %20 or +, so both forms are
        // accepted.
        assertTrue(sent, sent.contains("subject=RE%3A%20Roof%20question") || sent.contains("subject=RE%3A+Roof+question"))
        assertTrue(sent, sent.contains("body=Monday%20at%209%20works.%20Ada.") || sent.contains("body=Monday+at+9+works.+Ada."))
        // The service request 5501 comes from the lead response.
        assertTrue(sent, sent.contains("serviceRequestId=5501"))
    }
}
