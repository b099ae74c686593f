/*
 * Checks that logging out both signs the pro out of messaging and empties the on-device message
 * cache. signIn seeds thread CH53 with one lead message and signs in provider 53. The test opens
 * the thread so the cache fills, then runs LogOutActivity. It waits until the pro-53 client has
 * left ConversationsStore.clients and the cache's message table counts zero. cachedMessages opens
 * the cache database read-only on every call, so each check sees the current rows.
 */
package com.norrino.pros.messaging

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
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
import com.norrino.pros.logout.LogOutActivity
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

/** A pro who logs out is signed out of messaging, and the messages kept on the device are wiped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessagingLogOutStartTest {

    /**
     * A getter, so each use asks ApplicationProvider for the application afresh.
     */
    private val context get() = ApplicationProvider.getApplicationContext<UnifiedApp>()

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/53", """{"entityId":53,"entityHash":"h53","companyName":"Acme Windows","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-53"}""")
        val conversation = Conversation("CH53", "CH53", "pro-53", Attributes(null))
        val lead = Participant("MB2", "lead-13", conversation, "sms")
        conversation.participants += listOf(Participant("MB1", "pro-53", conversation), lead)
        conversation.messages += Message("IM1", conversation, lead, "Do you replace screens?", Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        context.spInfoManager.onLogIn("pro53@example.com", 53, "h53")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * Hidden views, and with them their whole subtrees, give no text; EditText is not excluded
     * here, so text typed into a box would count too.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The messages the messaging cache keeps on the device. */
    private fun cachedMessages(): Long =
        SQLiteDatabase.openDatabase(context.getDatabasePath("angi-messaging-db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM message", null).use { it.moveToFirst(); it.getLong(0) }
        }

    @Test
    fun loggingOutSignsOutOfMessagingAndWipesItsCache() {
        val link = Intent(context, ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH53"))
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // The lead's message on screen shows that the thread has loaded.
        untilTrue { "Do you replace screens?" in app.window.decorView.texts() }
        // Waits separately until the cache holds exactly one row, the lead's message.
        untilTrue { cachedMessages() == 1L }
        assertEquals(1L, cachedMessages())
        // The pro's messaging client exists before logging out, so its absence afterwards comes
        // from the log-out.
        assertTrue(ConversationsStore.clients.any { it.myIdentity == "pro-53" })

        // Running LogOutActivity through setup, with the intent from its own createIntent, starts
        // the log-out.
        Robolectric.buildActivity(LogOutActivity::class.java, LogOutActivity.createIntent(context)).setup()
        // Both the sign-out and the wipe must have happened before the assertions run.
        untilTrue { ConversationsStore.clients.none { it.myIdentity == "pro-53" } && cachedMessages() == 0L }
        assertTrue(ConversationsStore.clients.none { it.myIdentity == "pro-53" })
        assertEquals(0L, cachedMessages())
    }
}
