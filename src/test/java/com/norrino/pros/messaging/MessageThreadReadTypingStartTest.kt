/*
 * Checks two effects of opening a lead's thread. First, the pro participant's last-read index
 * moves to the newest message. Second, a typing event from the lead adds a typing row. The
 * conversation and both participants are fields, so that after signIn has stored them the test can
 * read the pro's read index and fire typing for the lead.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.net.Uri
import android.view.View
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

/** Opening a lead's thread marks its messages read, and the pro sees when the lead is typing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessageThreadReadTypingStartTest {

    private val conversation = Conversation("CH49", "CH49", "pro-49", Attributes(null))
    private val pro = Participant("MB1", "pro-49", conversation)
    private val lead = Participant("MB2", "lead-9", conversation, "sms")

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Paint","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-49"}""")
        conversation.participants += listOf(pro, lead)
        // IM1 and IM2 take indices 0 and 1; the later one sets the read index expected below.
        conversation.messages += Message("IM1", conversation, lead, "Is the paint dry?", Attributes.DEFAULT, emptyList(), 0)
        conversation.messages += Message("IM2", conversation, lead, "Can I come in?", Attributes.DEFAULT, emptyList(), 1)
        ConversationsStore.conversations[conversation.sid] = conversation
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro49@example.com", 49, "h49")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    @Test
    fun openingTheThreadReadsItAndTheLeadsTypingShows() {
        // Nothing has been read before the thread opens.
        assertEquals(null, pro.lastReadMessageIndex)
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH49"))
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()

        // 1 is IM2's index, so opening the thread reads up to the last message.
        untilTrue { pro.lastReadMessageIndex == 1L }
        assertEquals(1L, pro.lastReadMessageIndex)

        val thread = app.requireViewById<RecyclerView>(R.id.message_thread)
        // Both messages must be bound before the typing event, so the row count below starts from
        // 2.
        untilTrue { thread.adapter?.itemCount == 2 }
        // Fires the typing event directly at every listener the conversation holds.
        conversation.listeners.forEach { it.onTypingStarted(conversation, lead) }
        // A shown avatar_typing_indicator in any visible row means the typing row has been drawn.
        untilTrue { (0 until thread.childCount).any { thread.getChildAt(it).findViewById<View>(R.id.avatar_typing_indicator)?.isShown == true } }
        assertTrue((0 until thread.childCount).any { thread.getChildAt(it).findViewById<View>(R.id.avatar_typing_indicator)?.isShown == true })
        // Two message rows plus one typing row make 3.
        assertEquals(3, thread.adapter?.itemCount)
    }
}
