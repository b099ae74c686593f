/*
 * Seeds the test backend with pro 51's profile and messaging identity, and the conversation store
 * with one conversation holding three messages from a lead, of which the pro has read only the
 * first. The test signs in, lets the routing activity run, opens the app shell on the inbox
 * destination and waits for the Messages tab badge to read 2. It then taps the first inbox row and
 * builds the thread activity that the tap requests. Finally it waits for the pro's last-read index
 * to reach the final message and for the badge to hide.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.view.View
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
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.untilTrue
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Messages tab's badge counts the pro's unread messages; reading the thread clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class UnreadMessagesStartTest {

    @Test
    fun theBadgeCountsUnreadMessagesUntilTheThreadIsRead() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/51", """{"entityId":51,"entityHash":"h51","companyName":"Acme Siding","hasSetPassword":true}""")
        // The identity "51" is the pro participant's identity below, the participant whose read
        // index this test sets and later waits on.
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"51"}""")
        val conversation = Conversation("CH71", "CH71", "51", Attributes(JSONObject().put("spId", "51").put("userId", "1071")))
        val pro = Participant("MP71", "51", conversation)
        val lead = Participant("ML71", "1071", conversation, "sms")
        conversation.participants += listOf(pro, lead)
        // forEachIndexed gives the messages indices 0, 1 and 2, so their sids are IM710, IM711 and
        // IM712, and the last index is 2.
        listOf("Hello", "Are you there?", "We need it by June").forEachIndexed { i, body ->
            conversation.messages += Message("IM71$i", conversation, lead, body, Attributes.DEFAULT, emptyList(), i.toLong())
        }
        pro.lastReadMessageIndex = 0 // the pro read the first one
        // The conversation is in the store before sign-in, so the inbox and badge find it on their
        // first load.
        ConversationsStore.conversations[conversation.sid] = conversation

        app.spInfoManager.onLogIn("pro51@example.com", 51, "h51")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val shell = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.INBOX.ordinal)).setup().get()
        val badge = { shell.requireViewById<View>(R.id.action_messages).findViewById<TextView>(R.id.unread_count_text) }
        // With messages 0 to 2 present and index 0 read, the unread count is 2 - 0 = 2.
        untilTrue { badge().text.toString() == "2" }
        assertEquals("2", badge().text.toString())

        // The pro opens the conversation from the inbox, which reads it.
        val inbox = {
            ((shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? InboxFragmentContainer)
                ?.childFragmentManager?.findFragmentByTag(ProInboxFragment.tag())?.view?.findViewById<RecyclerView>(R.id.inbox_recycler)
        }
        // The lambda walks nav host, container, inbox fragment and recycler afresh on each call
        // and yields null until every link exists, so the wait tolerates the inbox still being
        // built.
        untilTrue { inbox()?.getChildAt(0) != null }
        inbox()!!.getChildAt(0).performClick()
        // peek leaves the intent queued so the next line can take it with nextStartedActivity.
        untilTrue { shadowOf(shell).peekNextStartedActivity() != null }
        val open = shadowOf(shell).nextStartedActivity
        assertEquals(ProMessageThreadActivity::class.java.name, open.component?.className)
        // Robolectric does not launch a started activity by itself; building it from the captured
        // intent is what opens the thread and lets it mark the messages read.
        val thread = Robolectric.buildActivity(ProMessageThreadActivity::class.java, open).setup().get()
        // Index 2 is the last of the three messages, so reaching it means every message is read.
        untilTrue { pro.lastReadMessageIndex == 2L }

        // A cleared badge is hidden, not shown with "0", so the test waits on isShown rather than
        // on the text.
        untilTrue { !badge().isShown }
        assertTrue(thread.window.decorView.isShown)
        assertTrue("the badge is cleared", !badge().isShown)
    }
}
