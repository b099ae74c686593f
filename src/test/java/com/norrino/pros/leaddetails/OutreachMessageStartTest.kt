/*
 * Follows a lead with no project details from the lead details nudge to a sent chat message.
 * Provider 57 is seeded with a profile, entitlements, the attribute marked as messaging and a
 * conversation identity of 57, then logged in. The test waits until the company name has loaded,
 * because the outreach text is filled from it. From the nudge's link it reads the text prefilled
 * in the OutReachMessageBottomSheet, sends it, and expects the lead's conversation to open with
 * the same text in its message box. Tapping send there must leave a message with that body and
 * author 57 in ConversationsStore.
 */
package com.norrino.pros.leaddetails

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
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
import com.twilio.conversations.ConversationsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder

/** A lead that gave no project details: the lead details' nudge offers the outreach quick reply, which the pro sends in the lead's chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OutreachMessageStartTest {

    @Test
    fun theOutreachReplyFilledForTheLeadIsSentInItsConversation() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/57", """{"entityId":57,"entityHash":"h57","companyName":"Acme Fences","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-57"}]}""")
        StartBackend.server.put("/resource/proandroid/user-attribute/57/201", """{"userId":57,"attributeTypeId":201,"active":true}""") // messaging
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"57"}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/57/lead/991",
            """{"leadId":991,"serviceRequestId":5507,"spId":57,"consumerId":7091,"consumerFirstName":"Ada","consumerLastName":"Lovelace",
               "anytimePhone":"5559017","taskDescription":"Mend a fence","status":2}""")
        app.spInfoManager.onLogIn("pro57@example.com", 57, "h57")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The prefilled text uses the company name, so the lead is opened only after spInfo
        // carries it.
        untilTrue { app.spInfoManager.spInfo?.companyName == "Acme Fences" }
        ShadowGeocoder.setIsPresent(false)

        val shell = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 991L)).setup().get()
        fun shown() = (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        val nudge = { shown()?.view?.findViewById<View>(R.id.encourageOutreachNudge) }
        // isShown is true only when the nudge and all its parents are visible, that is, after the
        // lead has loaded.
        untilTrue { nudge()?.isShown == true }
        nudge()!!.findViewById<View>(R.id.link).performClick()

        // The sheet is found by fragment tag on the activity's own manager, not on the nav host's
        // child manager.
        fun sheet() = shell.supportFragmentManager.findFragmentByTag("OutReachMessageBottomSheet") as DialogFragment?
        val text = { sheet()?.dialog?.findViewById<EditText>(R.id.message_edit_text)?.text?.toString() }
        // The wait is for non-empty text, because the field may be filled after the sheet's dialog
        // exists.
        untilTrue { text()?.isNotEmpty() == true }
        // Expected text built from the seeded consumer first name, company name and task
        // description.
        val message = "Hi Ada, this is Acme Fences. I'm following up on your request for Mend a fence. Is now a good time to talk?"
        assertEquals(message, text())

        sheet()!!.dialog!!.findViewById<View>(R.id.send_message_button).performClick()
        // The lead's conversation opens with the reply in its message box; the pro sends it
        val box = { shell.findViewById<EditText>(R.id.message_box)?.takeIf { it.isShown } }
        // Both the prefilled text and an enabled send button are required before tapping.
        untilTrue { box()?.text?.toString() == message && shell.findViewById<View>(R.id.send_button)?.isEnabled == true }
        shell.requireViewById<View>(R.id.send_button).performClick()

        // Searches the messages of every stored conversation for the first one whose body equals
        // the reply.
        val sent = { ConversationsStore.conversations.values.flatMap { it.messages }.firstOrNull { it.body == message } }
        untilTrue { sent() != null }
        // The author must equal the identity seeded at /conversation/api/v1/me.
        assertEquals("57", sent()?.author)
    }
}
