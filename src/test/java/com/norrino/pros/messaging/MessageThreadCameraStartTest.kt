/*
 * Checks that a camera picture still reaches a thread's attachments when ProAppActivity is
 * recreated between starting the camera and getting its result. After stubbing the backend for
 * pro-48, putting conversation CH48 in ConversationsStore, signing in and granting the camera
 * permission, the test opens the thread from its link and clicks the camera button. It writes a
 * JPEG where the capture intent's output URI points, recreates the activity through the same
 * controller, delivers RESULT_OK to the new instance and polls until the attachment list holds one
 * item.
 */
package com.norrino.pros.messaging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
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
import com.twilio.conversations.Participant
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in pro takes a picture for a lead's thread with the camera while the thread's screen is recreated (a rotation). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessageThreadCameraStartTest {
    @Test
    fun aPictureTakenWhileTheThreadWasRecreatedIsAttached() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Decks","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-48"}""")
        // The conversation has its two participants but no messages.
        ConversationsStore.conversations["CH48"] = Conversation("CH48", "CH48", "pro-48", Attributes(null)).apply { participants += listOf(Participant("MB1", "pro-48", this), Participant("MB2", "lead-8", this, "sms")) }
        app.spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // Granted up front, since the camera button's click is expected to start the capture
        // intent at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH48"))
        val controller = Robolectric.buildActivity(ProAppActivity::class.java, link).setup()
        untilTrue { controller.get().findViewById<View>(R.id.camera_button) != null }
        controller.get().requireViewById<View>(R.id.camera_button).performClick()
        // The capture intent is kept because the result must later be matched to this same
        // request.
        val camera = shadowOf(controller.get()).nextStartedActivityForResult.intent.also { assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, it.action) }
        // The camera writes its picture, and meanwhile the thread's activity is recreated.
        File(app.cacheDir, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.lastPathSegment!!).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // recreate swaps in a new activity instance, so every later line calls controller.get()
        // again instead of reusing the old one.
        controller.recreate()
        // The result data is null; the picture is reachable only through the output URI the file
        // above was written to.
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null)
        untilTrue { controller.get().findViewById<RecyclerView>(R.id.images_holder)?.adapter?.itemCount == 1 }
        assertEquals(1, controller.get().requireViewById<RecyclerView>(R.id.images_holder).adapter?.itemCount)
    }
}
