/*
 * Drives a picture through a refused send and then a resend in the message thread that its link
 * opens. The test seeds ConversationsStore with conversation CH59 and one lead message, signs in
 * provider 59, and waits for RoutingActivity to hand off before it opens ProAppActivity. It stages
 * a PNG through a replayed gallery pick, then takes the pro-59 client out of
 * ConversationsStore.clients so the send is refused. It then puts the same client back and resends
 * from the bottom sheet. That order matters: the resend can only reach the conversation once the
 * client is back.
 */
package com.norrino.pros.messaging

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A picture whose send the service refused is resent from its not-delivered mark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessageThreadPictureResendStartTest {

    @Test
    fun aFailedPictureIsResentFromItsBubble() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // CH59 belongs to pro-59, and the link opened below ends in this same sid.
        val conversation = Conversation("CH59", "CH59", "pro-59", Attributes(null))
        // The provider lookup for id 59 and the messaging identity are both answered; the identity
        // must match the pro participant and the client looked up later.
        StartBackend.server.put("/resource/serviceprovider/59", """{"entityId":59,"entityHash":"h59","companyName":"Acme Patios","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-59"}""")
        val lead = Participant("MB2", "lead-9", conversation, "sms")
        conversation.participants += listOf(Participant("MB1", "pro-59", conversation), lead)
        conversation.messages += Message("IM1", conversation, lead, "A photo of the patio?", Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        // Signs in with the same id and hash that the provider response carries.
        app.spInfoManager.onLogIn("pro59@example.com", 59, "h59")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Once RoutingActivity has started another activity, the sign-in hand-off is done, and
        // only then is the thread opened.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val link = Intent(app, ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH59"))
        val activity = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Waits for both the pro's messaging client and the composer's gallery button: the pick
        // below needs the button and the send needs the client.
        untilTrue { ConversationsStore.clients.any { it.myIdentity == "pro-59" } && activity.findViewById<View>(R.id.gallery_button) != null }
        val file = File(app.cacheDir, "patio.png")
        // Writes an 8 by 8 PNG into the cache dir, where the file provider below can serve it.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.requireViewById<View>(R.id.gallery_button).performClick()
        // The gallery tap starts an activity for result; its intent is replayed with RESULT_OK and
        // a content URI for the file, as if the user had picked it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "${app.packageName}.contentproviders.MessagingFileProvider", file)))
        // One item in images_holder means the picture is staged in the composer and ready to send.
        untilTrue { activity.requireViewById<RecyclerView>(R.id.images_holder).adapter?.itemCount == 1 }

        // The service drops the pro's session: the picture's send is refused and it stays as not delivered.
        val client = ConversationsStore.clients.single { it.myIdentity == "pro-59" }
        ConversationsStore.clients -= client
        activity.requireViewById<View>(R.id.send_button).performClick()
        val thread = activity.requireViewById<RecyclerView>(R.id.message_thread)
        // Looked up afresh on each call because rows can be rebound: it finds the first visible
        // row with a shown picture and returns its not-delivered icon, or null if no such row
        // exists.
        val mark = {
            (0 until thread.childCount).map { thread.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.messaging_image)?.isShown == true }
                ?.findViewById<View>(R.id.not_delivered_icon)
        }
        untilTrue { mark()?.isShown == true }
        // No stored message carries media, so the refused picture never reached the conversation.
        assertTrue(conversation.messages.none { it.attachedMedia.isNotEmpty() })

        // Back online, the pro taps the not-delivered mark and resends.
        ConversationsStore.clients += client
        // The !! fails the test if the picture row is gone before the tap.
        mark()!!.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.message_resend)!!.performClick()

        untilTrue { conversation.messages.any { it.attachedMedia.isNotEmpty() } }
        // single fails on zero or on two media messages, so the resend stores the picture exactly
        // once, and the pro must be its author.
        assertEquals("pro-59", conversation.messages.single { it.attachedMedia.isNotEmpty() }.author)
        // A null mark does not satisfy this wait, so the row must still show the picture, now with
        // its mark hidden.
        untilTrue { mark()?.isShown == false }
        assertFalse(mark()!!.isShown)
    }
}
