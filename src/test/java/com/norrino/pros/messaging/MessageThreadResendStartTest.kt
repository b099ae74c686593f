/*
 * Walks a text reply through a refused send and then a resend in thread CH48. The test seeds one
 * lead message, signs in provider 48, opens the thread by link and finds rows by their exact
 * message text through row. It removes the pro-48 client from ConversationsStore.clients before
 * sending, so the reply shows a not-delivered mark and is never stored. It then puts the same
 * client back, resends from the bottom sheet and waits for the delivered status.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A reply that the messaging service refused shows as not delivered; the pro resends it from its bubble. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessageThreadResendStartTest {

    /**
     * CH48 matches the sid in the link that the test opens.
     */
    private val conversation = Conversation("CH48", "CH48", "pro-48", Attributes(null))

    @Test
    fun aFailedReplyIsResentFromItsBubble() {
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Decks","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-48"}""")
        val lead = Participant("MB2", "lead-8", conversation, "sms")
        conversation.participants += listOf(Participant("MB1", "pro-48", conversation), lead)
        conversation.messages += Message("IM1", conversation, lead, "Is Friday fine?", Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH48"))
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        val thread = app.requireViewById<RecyclerView>(R.id.message_thread)
        // Finds the first visible row whose message text is shown and equals text exactly, or
        // returns null; it is called afresh each time because rows can be rebound.
        fun row(text: String) = (0 until thread.childCount).map { thread.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.message)?.let { m -> m.isShown && m.text.toString() == text } == true }
        // The lead's message showing means the thread has loaded.
        untilTrue { row("Is Friday fine?") != null }

        // The service drops the pro's session: the send is refused and the reply stays as not delivered.
        val client = ConversationsStore.clients.single { it.myIdentity == "pro-48" }
        // The removed client is kept in client so that the very same instance can be put back.
        ConversationsStore.clients -= client
        app.requireViewById<EditText>(R.id.message_box).setText("Yes, Friday at 10")
        // The send button is clicked only once it becomes enabled after the text is set.
        untilTrue { app.requireViewById<View>(R.id.send_button).isEnabled }
        app.requireViewById<View>(R.id.send_button).performClick()
        untilTrue { row("Yes, Friday at 10")?.findViewById<View>(R.id.not_delivered_icon)?.isShown == true }
        // No stored message has the reply's body, so the refused send never reached the
        // conversation.
        assertTrue(conversation.messages.none { it.body == "Yes, Friday at 10" })

        // Back online, the pro taps the not-delivered mark and resends.
        ConversationsStore.clients += client
        // The !! fails the test if the reply's row has gone; tapping the icon opens the resend
        // sheet.
        row("Yes, Friday at 10")!!.findViewById<View>(R.id.not_delivered_icon).performClick()
        // The cast fails if the latest dialog is not a bottom sheet.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.message_resend)!!.performClick()

        untilTrue { conversation.messages.any { it.body == "Yes, Friday at 10" } }
        // single also fails if the resend stored the reply twice, and the author must be the pro.
        assertEquals("pro-48", conversation.messages.single { it.body == "Yes, Friday at 10" }.author)
        // Sending, then delivered: the status shows once the service has it
        untilTrue { row("Yes, Friday at 10")?.findViewById<TextView>(R.id.status_text)?.text?.startsWith("Delivered at") == true }
        // Once the reply is delivered, the not-delivered mark on the same row is hidden.
        assertFalse(row("Yes, Friday at 10")!!.findViewById<View>(R.id.not_delivered_icon).isShown)
        assertTrue(row("Yes, Friday at 10")!!.findViewById<TextView>(R.id.status_text).text.startsWith("Delivered at"))
    }
}
