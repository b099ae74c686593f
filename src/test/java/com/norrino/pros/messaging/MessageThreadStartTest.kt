/*
 * Opens thread CH47 from its link and checks that the pro sees the lead's message and can answer
 * it. signIn stores the conversation, answers the backend lookups, signs in provider 47 and waits
 * for RoutingActivity to start its next activity. The test then opens ProAppActivity and reads the
 * screen through texts. It types and sends a reply and checks that the reply appears on screen and
 * among the stored messages, with the pro as its author.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in pro's message thread with a lead, held by the messaging stand-in, opened from ProAppActivity's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessageThreadStartTest {

    /**
     * Its sid matches the link that the test opens.
     */
    private val conversation = Conversation("CH47", "CH47", "pro-47", Attributes(null))

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-47"}""")
        val pro = Participant("MB1", "pro-47", conversation)
        val lead = Participant("MB2", "lead-7", conversation, "sms")
        conversation.participants += listOf(pro, lead)
        conversation.messages += Message("IM1", conversation, lead, "Can you come on Tuesday?", Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** The texts on screen, without the message box. */
    private fun View.texts(): List<String> = when {
        // A hidden view yields nothing, so a hidden parent hides its whole subtree. EditText is
        // tested before TextView because an EditText is a TextView; with the branches swapped,
        // typed text in the box would count as shown.
        !isShown || this is EditText -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theProSeesTheLeadsMessageAndAnswersIt() {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH47"))
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()

        // The lead's message must be on screen before replying; if it is not, the assertion's
        // message lists the texts that were found.
        untilTrue { "Can you come on Tuesday?" in app.window.decorView.texts() }
        assertTrue(app.window.decorView.texts().toString(), "Can you come on Tuesday?" in app.window.decorView.texts())

        app.requireViewById<EditText>(R.id.message_box).setText("Yes, at 9")
        // The send button is clicked only once it is enabled.
        untilTrue { app.requireViewById<View>(R.id.send_button).isEnabled }
        app.requireViewById<View>(R.id.send_button).performClick()

        // Because texts skips EditText, the reply counts as shown only outside the message box.
        untilTrue { "Yes, at 9" in app.window.decorView.texts() }
        // single fails on zero or on two stored copies of the reply.
        assertEquals("pro-47", conversation.messages.single { it.body == "Yes, at 9" }.author)
        assertTrue("Yes, at 9" in app.window.decorView.texts())
    }
}
