/*
 * Opens a lead's thread for pro 46 from a messages link and acts on the lead's one message, whose
 * body holds a URL. The @Before stubs the backend, puts conversation CH46 with the pro, the lead
 * and that message in ConversationsStore, and signs in through RoutingActivity. openThread then
 * builds ProAppActivity on its MESSAGE_THREAD destination and polls the thread's rows until the
 * body shows. One test long-presses the message's row and picks Copy in the popup, checking the
 * toast and the clipboard; the other clicks the thread's own clickable span over the URL and
 * checks the view intent it starts.
 */
package com.norrino.pros.messaging

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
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
import com.norrino.pros.untilTrue
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A lead's message in the thread: a long press copies it, and a link in it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessageThreadActionsStartTest {

    /**
     * Both tests find the message by this exact text, and its URL is what the link test expects to
     * open.
     */
    private val body = "The plans are at https://plans.example.com/deck"

    @Before
    fun signIn() {
        val conversation = Conversation("CH46", "CH46", "pro-46", Attributes(null))
        StartBackend.server.put("/resource/serviceprovider/46", """{"entityId":46,"entityHash":"h46","companyName":"Acme Fences","hasSetPassword":true}""")
        // The identity pro-46 matches the pro's participant MB1, while lead-6 is the other side.
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-46"}""")
        val lead = Participant("MB2", "lead-6", conversation, "sms")
        conversation.participants += listOf(Participant("MB1", "pro-46", conversation), lead)
        conversation.messages += Message("IM1", conversation, lead, body, Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro46@example.com", 46, "h46")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** The thread opened from its link, once the lead's message shows in it. */
    private fun openThread(): Pair<ProAppActivity, TextView> {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH46"))
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // requireViewById throws if the thread list is not in the hierarchy right after setup.
        val thread = app.requireViewById<RecyclerView>(R.id.message_thread)
        // Only laid-out children are scanned, so the message is found once its row is bound and
        // shown.
        val message = {
            (0 until thread.childCount).mapNotNull { thread.getChildAt(it).findViewById<TextView>(R.id.message) }
                .firstOrNull { it.isShown && it.text.toString() == body }
        }
        untilTrue { message() != null }
        return app to message()!!
    }

    /**
     * Flattens a view tree depth first, the root before its children, so the popup's Copy item is
     * found however deeply it is nested.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    @Test
    fun aLongPressCopiesTheMessage() {
        val (_, message) = openThread()
        (message.parent as View).performLongClick()

        // The long press is expected to show a popup window, which the application's shadow
        // records as the latest one.
        val menu = shadowOf(ApplicationProvider.getApplicationContext<UnifiedApp>()).latestPopupWindow
        // single fails if there is no Copy item or more than one.
        menu.contentView.views().filterIsInstance<TextView>().single { it.text.toString() == "Copy" }.performClick()
        untilTrue { ShadowToast.getTextOfLatestToast() == "Message copied" }
        assertEquals("Message copied", ShadowToast.getTextOfLatestToast())
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        // The clip's first item must be the whole body, URL included.
        assertEquals(body, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun aLinkInTheMessageOpens() {
        val (app, message) = openThread()
        val text = message.text as Spanned
        // The thread's own span over the link (the text view's autoLink span stays beside it).
        text.getSpans(0, text.length, ClickableSpan::class.java).single { it !is URLSpan }.onClick(message)

        untilTrue { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        // A plain view intent on the URL itself.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://plans.example.com/deck", opened.dataString)
    }
}
