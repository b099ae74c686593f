/*
 * Runs a pro's picture from pick to share inside a lead's thread. The @Before fills the shared
 * conversation field with the pro, the lead and one lead message, puts it in ConversationsStore
 * and signs in. The test opens ProAppActivity on its MESSAGE_THREAD link, answers the gallery pick
 * with a content URI that pickedPicture writes, sends it, and waits until the same conversation
 * object holds a message with media. It then taps the image row, reads the full-screen dialog
 * found through dialogs, and checks that sharing starts a chooser around a send intent; cache and
 * shownIds only build an assertion message.
 */
package com.norrino.pros.messaging

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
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
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in pro attaches a picture from the device's pictures to a lead's thread, sends it, opens it full screen and shares it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessageThreadPhotoStartTest {

    /**
     * Kept as a field so the test can watch its messages list for the sent picture after signIn
     * has stored it.
     */
    private val conversation = Conversation("CH48", "CH48", "pro-48", Attributes(null))

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Decks","hasSetPassword":true}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-48"}""")
        val pro = Participant("MB1", "pro-48", conversation)
        val lead = Participant("MB2", "lead-8", conversation, "sms")
        conversation.participants += listOf(pro, lead)
        conversation.messages += Message("IM1", conversation, lead, "Can you send a photo of the deck?", Attributes.DEFAULT, emptyList(), 0)
        ConversationsStore.conversations[conversation.sid] = conversation
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** A picture in the app's cache, served as the gallery would hand it over. */
    private fun pickedPicture(): Uri {
        val context = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // An 8 by 8 PNG, which is why the sent media's content type is checked against image/png.
        val file = File(context.cacheDir, "deck.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority has to match a provider the app declares, and getUriForFile throws
        // IllegalArgumentException when the file is outside that provider's configured paths.
        return FileProvider.getUriForFile(context, "${context.packageName}.contentproviders.MessagingFileProvider", file)
    }

    /**
     * Collects dialog fragments at every depth below this fragment: the direct ones first, then
     * those under each child in turn.
     */
    private fun Fragment.dialogs(): List<DialogFragment> =
        childFragmentManager.fragments.filterIsInstance<DialogFragment>() + childFragmentManager.fragments.flatMap { it.dialogs() }

    /** What the messaging cache holds, table by table (for a failure's message). */
    private fun cache(): String = runCatching {
        // Opens the messaging database read-only and prints every row of three tables as
        // column=value pairs joined by |; a column that cannot be read as text shows null, and any
        // failure, such as a missing database, becomes the exception's text.
        android.database.sqlite.SQLiteDatabase.openDatabase(
            ApplicationProvider.getApplicationContext<UnifiedApp>().getDatabasePath("angi-messaging-db").path, null,
            android.database.sqlite.SQLiteDatabase.OPEN_READONLY,
        ).use { db ->
            listOf("conversation", "participant", "message").joinToString(" / ") { table ->
                db.rawQuery("SELECT * FROM $table", null).use { c ->
                    table + ": " + generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.columnNames[it] + "=" + runCatching { c.getString(it) }.getOrNull() } else null }.toList()
                }
            }
        }
    }.getOrElse { it.toString() }

    /** The shown views under [root] by their id names (for a failure's message). */
    private fun shownIds(root: View): List<String> = if (!root.isShown) emptyList() else
        listOfNotNull(root.id.takeIf { it != View.NO_ID }?.let { runCatching { root.resources.getResourceEntryName(it) }.getOrNull() }) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownIds(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theProSendsAPictureOpensItFullScreenAndSharesIt() {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.MESSAGE_THREAD.ordinal)
            .setData(Uri.parse("https://pro.tradesapp.example/messages/CH48"))
        val controller = Robolectric.buildActivity(ProAppActivity::class.java, link).setup()
        val app = controller.get()
        // The button may not be present right after setup, so the click waits for it.
        untilTrue { app.findViewById<View>(R.id.gallery_button) != null }

        app.requireViewById<View>(R.id.gallery_button).performClick()
        val pick = shadowOf(app).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The picked URI comes back as the result's data, the way a document picker returns it.
        shadowOf(app).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedPicture()))
        val attachments = app.requireViewById<RecyclerView>(R.id.images_holder)
        untilTrue { attachments.adapter?.itemCount == 1 }
        assertTrue(attachments.isShown)

        untilTrue { app.requireViewById<View>(R.id.send_button).isEnabled }
        app.requireViewById<View>(R.id.send_button).performClick()
        untilTrue { conversation.messages.any { it.attachedMedia.isNotEmpty() } }
        val sent = conversation.messages.single { it.attachedMedia.isNotEmpty() }
        // The sent message's author is the pro's identity from the /me stub.
        assertEquals("pro-48", sent.author)
        assertEquals("image/png", sent.attachedMedia.single().contentType)
        // After sending, the pending attachment list must empty.
        untilTrue { attachments.adapter?.itemCount == 0 }

        val thread = app.requireViewById<RecyclerView>(R.id.message_thread)
        untilTrue { (0 until thread.childCount).any { thread.getChildAt(it).findViewById<View>(R.id.messaging_image)?.isShown == true } }
        val rows = (0 until thread.childCount).map { thread.getChildAt(it) }
        // On failure the message lists each row's shown view ids and the cache's rows.
        assertTrue("rows ${rows.map { shownIds(it) }} cache ${cache()}", rows.any { it.findViewById<View>(R.id.messaging_image)?.isShown == true })
        rows.first { it.findViewById<View>(R.id.messaging_image)?.isShown == true }
            .findViewById<View>(R.id.messaging_image).performClick()
        // The full-screen viewer is searched for among dialog fragments under the first fragment
        // the activity's manager holds.
        val host = app.supportFragmentManager.fragments.first()
        // With one picture in the thread the counter reads 1 of 1.
        untilTrue { host.dialogs().any { it.view?.findViewById<TextView>(R.id.n_of_n_text)?.text?.toString() == "1 of 1" } }
        assertEquals("1 of 1", host.dialogs().single().requireView().findViewById<TextView>(R.id.n_of_n_text).text.toString())

        host.dialogs().single().requireView().findViewById<View>(R.id.image_gallery_share_button).performClick()
        untilTrue { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
    }
}
