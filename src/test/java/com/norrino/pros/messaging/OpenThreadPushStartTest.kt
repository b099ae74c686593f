/*
 * Checks that a new-message push is dropped for the conversation the pro has open and shown for
 * another one. The test seeds two conversations in ConversationsStore, signs pro 57 in with the
 * messaging attribute on, and opens thread CH81 by deep link. It waits until the messaging
 * preferences file on disk holds CH81 before any push is sent, so the open thread is recorded
 * first. Both pushes go straight to the FCM service's onMessageReceived. Notifications are read
 * back by their text from the NotificationManager shadow.
 */
package com.norrino.pros.messaging

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.fcm.SMProsFCMService
import com.norrino.pros.untilTrue
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** While a thread is on screen, a new-message push for its conversation shows nothing; one for another conversation shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OpenThreadPushStartTest {

    /**
     * Skips EditText as well as hidden views, so text typed in the message box can't satisfy a
     * wait for the thread's message.
     */
    private fun View.texts(): List<String> = when {
        !isShown || this is EditText -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Builds a push as a RemoteMessage over a Bundle of string extras. The conversation sid goes
     * both in channelSid and at the end of pushLink, and the body goes in message.
     */
    private fun push(sid: String, text: String) = RemoteMessage(Bundle().apply {
        putString("template_id", "80066"); putString("channelSid", sid); putString("title", "New message")
        putString("message", text); putString("pushLink", "https://pro.tradesapp.example/channel/$sid")
    })

    @Test
    fun aPushForTheThreadOnScreenIsNotShown() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/57", """{"entityId":57,"entityHash":"h57","companyName":"Acme Stone","hasSetPassword":true,"ratingCount":"0","compositeRating":"0"}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"57"}""")
        StartBackend.server.put("/resource/proandroid/user-attribute/57/201", """{"userId":57,"attributeTypeId":201,"active":true}""") // messaging
        // Index i gives each conversation its own participant and message ids (ML80, ML81 and so
        // on). All of them use identity 57, matching what /me returns.
        listOf("CH81" to "Can you start Monday?", "CH82" to "Is the quote ready?").forEachIndexed { i, (sid, text) ->
            val conversation = Conversation(sid, sid, "57", Attributes(null))
            val lead = Participant("ML8$i", "108$i", conversation, "sms")
            conversation.participants += listOf(Participant("MP8$i", "57", conversation), lead)
            conversation.messages += Message("IM8$i", conversation, lead, text, Attributes.DEFAULT, emptyList(), 0)
            ConversationsStore.conversations[sid] = conversation
        }
        // Granted before sign-in, so a missing permission can't be the reason a notification is
        // absent at the end.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.spInfoManager.onLogIn("pro57@example.com", 57, "h57")
        val start = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(start).nextStartedActivity != null }
        // Waits for the manager's showTwilioMessaging flag before the thread is opened.
        untilTrue { app.spInfoManager.showTwilioMessaging }

        val link = Intent(app, ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH81"))
        val thread = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        untilTrue { "Can you start Monday?" in thread.window.decorView.texts() }
        // The thread on screen is kept as the active conversation in the messaging preferences.
        val prefs = File(app.filesDir, "datastore/messagingPrefs.preferences_pb")
        // DataStore keeps preferences as a protobuf file. Reading it as ISO-8859-1 maps every byte
        // to one char, so the ASCII sid can be found without parsing the file.
        untilTrue { prefs.exists() && "CH81" in prefs.readText(Charsets.ISO_8859_1) }

        // The service is built and created directly; no real FCM delivery takes place.
        val service = Robolectric.buildService(SMProsFCMService::class.java).create().get()
        service.onMessageReceived(push("CH81", "Can you start Monday?"))
        service.onMessageReceived(push("CH82", "Is the quote ready?"))
        // Re-reads the shadow on each call, mapping every notification it holds to its EXTRA_TEXT.
        val shown = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() } }
        untilTrue { shown().isNotEmpty() }
        // After the first notification appears, one more second passes, so a late notification for
        // CH81 would also be in the list compared below.
        val quiet = System.currentTimeMillis() + 1000
        untilTrue { System.currentTimeMillis() >= quiet }
        assertEquals(listOf("Is the quote ready?"), shown())
    }
}
