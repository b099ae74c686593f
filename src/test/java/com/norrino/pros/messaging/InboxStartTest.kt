/*
 * Exercises the inbox list for pro 49: a conversation's row, the thread it opens and the page-load
 * event sent to the session logger. Each test first builds its conversations in ConversationsStore
 * with the conversation helper, then signs in through RoutingActivity and opens ProAppActivity on
 * its INBOX destination. The inbox fragment is looked up through the nav host and its container on
 * each poll, and the requests the app made are read back from StartBackend.server.received.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.view.View
import android.widget.TextView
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
import androidx.navigation.fragment.NavHostFragment
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import java.net.URLDecoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Messages tab: the pro's conversations, newest first; a row opens its thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class InboxStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Gutters","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"49"}""")
    }

    private fun start() {
        app.spInfoManager.onLogIn("pro49@example.com", 49, "h49")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** The shell opened on its Messages tab, and the inbox in it. */
    private fun openInbox(): Pair<ProAppActivity, () -> ProInboxFragment?> {
        val intent = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.INBOX.ordinal)
        val activity = Robolectric.buildActivity(ProAppActivity::class.java, intent).setup().get()
        val container = {
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? InboxFragmentContainer
        }
        return activity to { container()?.childFragmentManager?.findFragmentByTag(ProInboxFragment.tag()) as? ProInboxFragment }
    }

    /**
     * Builds a conversation with pro 49 and one lead; for example conversation("CH61", "1061",
     * "a", "b") makes participants MPCH61 (49) and MBCH61 (1061) and messages IMCH610 and IMCH611,
     * both from the lead.
     */
    private fun conversation(sid: String, lead: String, vararg bodies: String) {
        val conversation = Conversation(sid, sid, "49", Attributes(JSONObject().put("spId", "49").put("userId", lead)))
        val other = Participant("MB$sid", lead, conversation, "sms")
        conversation.participants += listOf(Participant("MP$sid", "49", conversation), other)
        // Each body's index is its last argument, 0, 1, 2 and so on, so later bodies carry larger
        // values than earlier ones.
        bodies.forEachIndexed { i, body -> conversation.messages += Message("IM$sid$i", conversation, other, body, Attributes.DEFAULT, emptyList(), i.toLong()) }
        // Keyed by sid, so calling this twice with one sid replaces the first conversation.
        ConversationsStore.conversations[sid] = conversation
    }

    @Test
    fun aConversationShowsInTheListAndOpensItsThread() {
        conversation("CH61", "1061", "Can you fix the gutter?", "It leaks by the door")
        start()
        val (activity, inbox) = openInbox()
        val row = {
            inbox()?.view?.findViewById<RecyclerView>(R.id.inbox_recycler)?.takeIf { it.isShown }?.getChildAt(0)
        }
        // The first row must show "It leaks by the door", the later of the two bodies, not the
        // first.
        untilTrue { row()?.findViewById<TextView>(R.id.conversation_body)?.text?.toString() == "It leaks by the door" }
        assertEquals("1061", row()!!.findViewById<TextView>(R.id.conversation_title).text.toString())

        row()!!.performClick()
        // peek leaves the intent in place so the next line can take it.
        untilTrue { shadowOf(activity).peekNextStartedActivity() != null }
        val thread = shadowOf(activity).nextStartedActivity
        assertEquals(ProMessageThreadActivity::class.java.name, thread.component?.className)
        // The thread is told which conversation to show by its sid in this extra.
        assertEquals("CH61", thread.getStringExtra(ProMessageThreadActivity.CONVERSATION_SID_EXTRA))
    }

    /** The values of the events named [name] that the app's session logger posted after the [from]th request. */
    private fun postedEvents(name: String, from: Int): List<String> = StartBackend.server.received.drop(from)
        .filter { it.method == "POST" && it.path == "/resource/session/detail/event" }
        .map { received -> received.query.orEmpty().split("&").associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") } }
        .filter { it["eventTypeIdDescription"] == name }
        .map { it["eventValue"].orEmpty() }

    /** Load-time telemetry: once the list shows, its load time in milliseconds reaches the analytics, once. */
    @Test
    fun theInboxLoadTimeIsLoggedOnceTheListShows() {
        conversation("CH64", "1064", "Is Tuesday fine?")
        // Counts requests made before this test's sign-in so postedEvents skips them; with 5
        // recorded, drop(5) looks only at the sixth request onward.
        val earlier = StartBackend.server.received.size
        start()
        val (_, inbox) = openInbox()
        // Waits for at least one row, as the event is expected only after the list shows.
        untilTrue { (inbox()?.view?.findViewById<RecyclerView>(R.id.inbox_recycler)?.takeIf { it.isShown }?.childCount ?: 0) > 0 }

        // postedEvents reads each POST to the session event path, splits its query on & and =,
        // URL-decodes both sides and keeps eventValue where eventTypeIdDescription matches.
        untilTrue { postedEvents("Messages: page load", earlier).isNotEmpty() }
        val loads = postedEvents("Messages: page load", earlier)
        // Exactly one event, so a second load log for the same display fails.
        assertEquals(1, loads.size)
        // toLong throws on a non-numeric value; the list becomes the failure message if the value
        // is negative.
        assertTrue(loads.toString(), loads.single().toLong() >= 0)
    }
}
