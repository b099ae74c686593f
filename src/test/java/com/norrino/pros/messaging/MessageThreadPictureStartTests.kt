/*
 * Opens a thread whose only lead message is an 8 by 8 PNG held in ConversationsStore.media, and
 * checks each way the picture leaves the app: the long-press menu's Copy, Share and Save, the
 * gallery's share button, and Copy on a picture that is still uploading. The abstract base seeds
 * and signs in before each test, and openThePicture opens the link and waits for a tappable
 * picture. choose drives the menu, and the two assert helpers check that a URI is the app's own
 * file-provider copy or that a chooser wraps one. Each subclass runs one test and calls these
 * helpers in that order.
 */
package com.norrino.pros.messaging

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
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
import com.obridex.androidmessaging.v2.messages.ui.gallery.MediaGalleryDialog
import com.pelvatia.sp.feature.messaging.LegacyThreadPictureSaveStartTest
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A lead's picture in the thread: its long-press menu copies, shares and saves it, and the full-screen gallery shares it.
 * One test a class, each in its own JVM: Glide is kept process-wide, and in one JVM only the first test's picture downloads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
abstract class MessageThreadPictureStart {

    /**
     * Shared by the helpers and the subclasses; the file provider authority and the content
     * resolver both come from it.
     */
    protected val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    @Before
    fun signIn() {
        // CH58 is the sid that openThePicture's link names, so the two must stay in step.
        val conversation = Conversation("CH58", "CH58", "pro-58", Attributes(null))
        StartBackend.server.put("/resource/serviceprovider/58", """{"entityId":58,"entityHash":"h58","companyName":"Acme Roofs","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-58"}""")
        val lead = Participant("MB2", "lead-8", conversation, "sms")
        conversation.participants += listOf(Participant("MB1", "pro-58", conversation), lead)
        // An 8 by 8 PNG kept by the Twilio stand-in's media service.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Keyed by the same id that the Media below carries, so fetching that media URL yields
        // these bytes with the png type.
        ConversationsStore.media["ME58"] = "image/png" to png
        val picture = Media("ME58", "roof.png", "image/png", ConversationsStore.mediaUrl("ME58"))
        // The body is null and the only content is the picture, so this row shows an image and no
        // text.
        conversation.messages += Message("IM1", conversation, lead, null, Attributes.DEFAULT, listOf(picture), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        app.spInfoManager.onLogIn("pro58@example.com", 58, "h58")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** The thread opened from its link, once the lead's picture has loaded and takes taps. */
    protected fun openThePicture(): Pair<ProAppActivity, View> {
        val link = Intent(app, ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH58"))
        val activity = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        val thread = activity.requireViewById<RecyclerView>(R.id.message_thread)
        // A picture counts as ready only once it is shown and has a click listener; the first such
        // image among the visible rows is returned, or null.
        val picture = {
            (0 until thread.childCount).mapNotNull { thread.getChildAt(it).findViewById<View>(R.id.messaging_image) }
                .firstOrNull { it.isShown && it.hasOnClickListeners() }
        }
        untilTrue { picture() != null }
        // picture() is evaluated again; the !! holds because the wait has just seen it non-null.
        return activity to picture()!!
    }

    /**
     * Flattens a view tree depth first, parent before children. For example, a layout holding two
     * TextViews gives the layout, then each TextView in child order. A view that is not a group
     * gives only itself.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /** Long-presses [picture] and taps [item] in the menu that opens. */
    protected fun choose(picture: View, item: String) {
        picture.performLongClick()
        // The long press opens a popup window, which is read back from the application shadow as
        // the latest one shown.
        val menu = shadowOf(app).latestPopupWindow
        // The menu's TextViews must read exactly Copy, Share, Save, in that order, so an extra or
        // missing item fails here before any tap.
        assertEquals(listOf("Copy", "Share", "Save"), menu.contentView.views().filterIsInstance<TextView>().map { it.text.toString() })
        // single fails if the item is absent or appears twice.
        menu.contentView.views().filterIsInstance<TextView>().single { it.text.toString() == item }.performClick()
    }

    /** [file] is the picture kept as the app's file: read through MessagingFileProvider, an 8 by 8 image. */
    protected fun assertTheAppsCopyOfThePicture(file: Uri) {
        // The URI must be served by the app's messaging file provider rather than by the media
        // URL.
        assertEquals("${app.packageName}.contentproviders.MessagingFileProvider", file.authority)
        // Reads the bytes back through the content resolver; the !! fails the test if the provider
        // returns no stream.
        val saved = app.contentResolver.openInputStream(file)!!.use { BitmapFactory.decodeStream(it) }
        // Both seeded pictures are 8 by 8 PNGs, so any other size means a different image was
        // handed out.
        assertEquals(8 to 8, saved.width to saved.height)
    }

    /** The share sheet started from [activity] holds the picture, kept as the app's file. */
    protected fun assertThePictureIsShared(activity: ProAppActivity) {
        // Peeking leaves the intent in place, so the next line still receives it.
        untilTrue { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        // The share sheet is a chooser whose EXTRA_INTENT holds the actual send intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertEquals(Intent.ACTION_SEND, send?.action)
        assertEquals("image/*", send?.type)
        // The shared stream must be the app's own copy of the picture, checked the same way as for
        // Copy.
        assertTheAppsCopyOfThePicture(send!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)
    }
}

class MessageThreadPictureCopyStartTest : MessageThreadPictureStart() {
    @Test
    fun copyPutsThePictureOnTheClipboard() {
        // Only the picture view is needed; the activity is discarded.
        val (_, picture) = openThePicture()
        choose(picture, "Copy")

        untilTrue { ShadowToast.getTextOfLatestToast() == "Message copied" }
        assertEquals("Message copied", ShadowToast.getTextOfLatestToast())
        // The clipboard's first item must hold a URI to the app's copy rather than text.
        assertTheAppsCopyOfThePicture(app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).uri)
    }
}

class MessageThreadPictureShareStartTest : MessageThreadPictureStart() {
    @Test
    fun shareOpensTheShareSheetOnThePicture() {
        val (activity, picture) = openThePicture()
        choose(picture, "Share")
        assertThePictureIsShared(activity)
    }
}

class MessageThreadPictureSaveStartTest : MessageThreadPictureStart() {
    @Test
    fun saveAddsThePictureToTheDevicesPictures() {
        // Registers DevicePictures under the MediaStore authority before the thread opens, so the
        // save writes into it and its rows and files can be read back.
        val pictures = Robolectric.setupContentProvider(LegacyThreadPictureSaveStartTest.DevicePictures::class.java, MediaStore.AUTHORITY)
        val (_, picture) = openThePicture()
        choose(picture, "Save")

        untilTrue { ShadowToast.getTextOfLatestToast() == "Picture saved" }
        assertEquals("Picture saved", ShadowToast.getTextOfLatestToast())
        // Exactly one row is stored, and it is typed image/jpeg even though the source was a PNG.
        assertEquals("image/jpeg", pictures.rows.single().getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The stored file must decode to the same 8 by 8 size.
        val saved = BitmapFactory.decodeFile(pictures.file(1).path)
        assertEquals(8 to 8, saved.width to saved.height)
    }
}

class MessageThreadGalleryShareStartTest : MessageThreadPictureStart() {
    @Test
    fun theGallerysShareSharesThePicture() {
        val (activity, picture) = openThePicture()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the picture takes no taps in its first two seconds
        // Tapping the picture opens the full-screen gallery.
        picture.performClick()
        // Checks each fragment and then its child fragments, depth first, and returns the view of
        // the first MediaGalleryDialog found, or null.
        fun FragmentManager.gallery(): View? = fragments.firstNotNullOfOrNull { (it as? MediaGalleryDialog)?.view ?: it.childFragmentManager.gallery() }
        // The counter reading 1 of 1 shows that the gallery has loaded the thread's only picture.
        untilTrue { activity.supportFragmentManager.gallery()?.findViewById<TextView>(R.id.n_of_n_text)?.text?.toString() == "1 of 1" }
        activity.supportFragmentManager.gallery()!!.findViewById<View>(R.id.image_gallery_share_button).performClick()
        // The gallery's share must produce the same chooser as the menu's Share.
        assertThePictureIsShared(activity)
    }
}

class MessageThreadUploadingPictureCopyStartTest : MessageThreadPictureStart() {
    @Test
    fun copyPutsThePicturesBeingSentOnTheClipboard() {
        // Only the activity is used here; waiting for the lead's picture just marks the thread as
        // loaded.
        val (activity, _) = openThePicture()
        val file = File(app.cacheDir, "deck.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This is the content URI the pick returns, and the clipboard's URI is compared against it
        // below.
        val picked = FileProvider.getUriForFile(app, "${app.packageName}.contentproviders.MessagingFileProvider", file)
        activity.requireViewById<View>(R.id.gallery_button).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Replays the gallery pick with RESULT_OK and the file's URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        untilTrue { activity.requireViewById<RecyclerView>(R.id.images_holder).adapter?.itemCount == 1 }

        // The stand-in adds a sent message under the conversation's messages' lock: held, the upload waits.
        synchronized(ConversationsStore.conversations.getValue("CH58").messages) {
            // The send runs inside the lock, so the message stays in its uploading state until the
            // block ends.
            activity.requireViewById<View>(R.id.send_button).performClick()
            val thread = activity.requireViewById<RecyclerView>(R.id.message_thread)
            // A picture that is still uploading shows at 0.5f opacity; the first shown image like
            // that is returned, or null.
            val uploading = {
                (0 until thread.childCount).mapNotNull { thread.getChildAt(it).findViewById<View>(R.id.messaging_image) }
                    .firstOrNull { it.isShown && it.alpha == 0.5f }
            }
            untilTrue { uploading() != null }
            choose(uploading()!!, "Copy")

            untilTrue { ShadowToast.getTextOfLatestToast() == "Message copied" }
            assertEquals("Message copied", ShadowToast.getTextOfLatestToast())
            val copied = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).uri
            // Copying an uploading picture puts the picked local URI itself on the clipboard.
            assertEquals(picked, copied)
            assertTheAppsCopyOfThePicture(copied)
        }
    }
}
