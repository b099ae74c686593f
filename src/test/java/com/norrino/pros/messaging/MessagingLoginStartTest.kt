/*
 * Signs a pro in while the conversation service has no messaging identity for them, then opens a
 * message thread and checks that messaging signs in on that second attempt. StartBackend.server
 * answers each path with the JSON put for it and records every request it receives.
 * ConversationsStore holds the conversation seeded up front and the clients the app creates. The
 * order of steps matters: the conversation and the serviceprovider entry are put before onLogIn.
 * The /me identity is put only after a token request has been seen, so opening the thread is what
 * brings the client.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Messaging's sign-in: a pro whose sign-in found no messaging identity is signed in to messaging
 * again when a thread opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessagingLoginStartTest {

    /**
     * One conversation, sid CH50, held in a property so that the participants and message added in
     * the test attach to the same object that the store gets.
     */
    private val conversation = Conversation("CH50", "CH50", "pro-50", Attributes(null))

    /**
     * Counts the POSTs whose path ends in /token among all requests the fake server received. The
     * test waits on this so the failed first login has reached the token route before the backend
     * changes.
     */
    private fun tokenRequests() = StartBackend.server.received.count { it.method == "POST" && it.path.endsWith("/token") }

    /**
     * Collects the text of every shown TextView under a view, depth first. A hidden view
     * contributes nothing, and neither does anything below it.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aFailedMessagingSignInIsRetriedWhenAThreadOpens() {
        StartBackend.server.put("/resource/serviceprovider/50", """{"entityId":50,"entityHash":"h50","companyName":"Acme Fences","hasSetPassword":true}""")
        val lead = Participant("MB2", "lead-10", conversation, "sms")
        conversation.participants += listOf(Participant("MB1", "pro-50", conversation), lead)
        conversation.messages += Message("IM1", conversation, lead, "When can you start?", Attributes.DEFAULT, emptyList(), 0)
        // Keyed by sid CH50, the same id the deep link below carries as its last path segment.
        ConversationsStore.conversations[conversation.sid] = conversation
        // No messaging identity yet: the sign-in's messaging login fails (the token route answers 404).
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro50@example.com", 50, "h50")
        // Waiting both for the next activity and for a token request means the first messaging
        // login is over before checking that no client has the pro-50 identity.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { tokenRequests() >= 1 }
        assertTrue(ConversationsStore.clients.none { it.myIdentity == "pro-50" })

        // From here on /me answers with an identity, so only a login attempted after this line can
        // get one.
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-50"}""")
        // The destination travels as an Int ordinal extra, and the conversation sid as the data
        // URI's last segment.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH50"))
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // The assert repeats the wait's check, with the screen's texts as its failure message.
        untilTrue { "When can you start?" in app.window.decorView.texts() }
        assertTrue(app.window.decorView.texts().toString(), "When can you start?" in app.window.decorView.texts())
        assertTrue(ConversationsStore.clients.any { it.myIdentity == "pro-50" })
    }
}
