/*
 * Puts into ConversationsStore a conversation between the pro and a lead, holding one message.
 * Then it signs in pro 49 with messaging on and delivers a push straight to SMProsFCMService. The
 * saved intent of the posted notification is replayed into RoutingActivity, which must start
 * ProAppActivity with the MESSAGE_THREAD destination. Building that activity must show the message
 * text, and back must then land on the inbox container with home beneath it.
 */
package com.norrino.pros.messaging

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.pros.R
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new-message push's link (the conversation's channel) opens that conversation's thread through the router. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ConversationLinkStartTest {

    /**
     * EditText is itself a TextView, so it is tested first to keep typed input out of the list; a
     * view that is not shown is skipped along with all it holds.
     */
    private fun View.texts(): List<String> = when {
        !isShown || this is EditText -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun tappingANewMessagePushOpensItsConversation() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Gutters","hasSetPassword":true,"ratingCount":"0","compositeRating":"0"}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"49"}""")
        StartBackend.server.put("/resource/proandroid/user-attribute/49/201", """{"userId":49,"attributeTypeId":201,"active":true}""") // messaging
        // The sid "CH71" is the same channel the push names, so the link has a conversation to
        // open.
        val conversation = Conversation("CH71", "CH71", "49", Attributes(null))
        val lead = Participant("MB71", "1071", conversation, "sms")
        conversation.participants += listOf(Participant("MP71", "49", conversation), lead)
        // The message's author is the lead participant, and its body matches the push's message
        // text.
        conversation.messages += Message("IM71", conversation, lead, "Is Friday still good?", Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        // Granting the notification permission lets the service post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.spInfoManager.onLogIn("pro49@example.com", 49, "h49")
        val start = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(start).nextStartedActivity != null }
        untilTrue { app.spInfoManager.showTwilioMessaging } // the start's sync of the pro's attributes

        // The service is created directly and given a RemoteMessage built from a bundle of data
        // keys, as a delivered push would carry.
        Robolectric.buildService(SMProsFCMService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("template_id", "80066"); putString("channelSid", "CH71"); putString("title", "New message")
            putString("message", "Is Friday still good?"); putString("pushLink", "https://pro.tradesapp.example/channel/CH71")
        }))
        val notifications = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications }
        untilTrue { notifications().isNotEmpty() }

        // single() requires exactly one notification; its content intent's saved intent is what a
        // tap would send to the router.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, shadowOf(notifications().single().contentIntent).savedIntent).setup().get()
        untilTrue { shadowOf(routing).peekNextStartedActivity() != null }
        val shell = shadowOf(routing).nextStartedActivity
        assertEquals(ProAppActivity::class.java.name, shell.component?.className)
        // getIntExtra falls back to 0 when the extra is missing, so comparing with
        // MESSAGE_THREAD's ordinal checks the real destination.
        assertEquals(Destination.MESSAGE_THREAD.ordinal, shell.getIntExtra("DESTINATION", 0))

        val thread = Robolectric.buildActivity(ProAppActivity::class.java, shell).setup().get()
        untilTrue { "Is Friday still good?" in thread.window.decorView.texts() }
        // The first argument prints the shown texts if the message is missing.
        assertTrue(thread.window.decorView.texts().toString(), "Is Friday still good?" in thread.window.decorView.texts())

        // Back from a linked thread goes to the messaging home, the inbox (the thread leaves the stack).
        val nav = (thread.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).navController
        // Back goes through the activity's dispatcher, so the navigation handling in the shell
        // decides where to go.
        thread.onBackPressedDispatcher.onBackPressed()
        untilTrue { nav.currentDestination?.id == R.id.inboxFragmentContainer }
        assertEquals(R.id.inboxFragmentContainer, nav.currentDestination?.id)
        // Home sits below the inbox, so a second back would reach home.
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry?.destination?.id)
    }
}
