/*
 * Walks a pro from sign-in through the older home's Messages tab to the inbox list on Robolectric.
 * The test backend gets pro 58's record, messaging identity and an active user attribute, and
 * ConversationsStore gets one conversation with one lead message, all before RoutingActivity runs
 * the app's start. The home is built only after the routing has started its next activity and
 * showTwilioMessaging has turned true. A click on the tab must then start InboxActivity, which is
 * built from that very intent, and its first row is polled until it carries the lead's message.
 */
package com.norrino.pros.messaging

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.messaging.inbox.view.InboxActivity
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment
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

/** The older home's bottom bar: its Messages tab opens the inbox screen with the pro's conversations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class InboxActivityStartTest {

    @Test
    fun theMessagesTabOfTheOlderHomeShowsTheConversations() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Entity 58 and hash h58 are the same values handed to onLogIn below.
        StartBackend.server.put("/resource/serviceprovider/58", """{"entityId":58,"entityHash":"h58","companyName":"Acme Gutters","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"58"}""")
        StartBackend.server.put("/resource/proandroid/user-attribute/58/201", """{"userId":58,"attributeTypeId":201,"active":true}""") // messaging
        // The identity "58" here and in the pro's participant MP81 matches the /me stub, while the
        // lead's 1081 is what the row's title is later checked against.
        val conversation = Conversation("CH81", "CH81", "58", Attributes(JSONObject().put("spId", "58").put("userId", "1081")))
        val lead = Participant("MB81", "1081", conversation, "sms")
        conversation.participants += listOf(Participant("MP81", "58", conversation), lead)
        // Authored by the lead; this body is the text the first row must show.
        conversation.messages += Message("IM81", conversation, lead, "Are you free on Monday?", Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        app.spInfoManager.onLogIn("pro58@example.com", 58, "h58")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { app.spInfoManager.showTwilioMessaging } // the start's sync of the pro's attributes

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        val messagesTab = home.requireViewById<View>(R.id.action_messages)
        assertTrue(messagesTab.isShown)
        messagesTab.performClick()
        // nextStartedActivity is null when the click starts nothing, so the safe calls turn that
        // into a failed assertion instead of a crash.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, opened?.component?.className)

        val inbox = Robolectric.buildActivity(InboxActivity::class.java, opened).setup().get()
        // Re-evaluated on every poll, since the fragment, its view and the list may not exist yet;
        // a list that is not shown counts as no row.
        val row = {
            inbox.requireViewById<FragmentContainerView>(R.id.fragment_container).getFragment<ProInboxFragment?>()
                ?.view?.findViewById<RecyclerView>(R.id.inbox_recycler)?.takeIf { it.isShown }?.getChildAt(0)
        }
        untilTrue { row()?.findViewById<TextView>(R.id.conversation_body)?.text?.toString() == "Are you free on Monday?" }
        assertEquals("Are you free on Monday?", row()?.findViewById<TextView>(R.id.conversation_body)?.text?.toString())
        // The title is the lead's identity string, not a name.
        assertEquals("1081", row()!!.findViewById<TextView>(R.id.conversation_title).text.toString())
    }
}
