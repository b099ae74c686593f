/*
 * Checks, under Robolectric, the whole path of adding a note to a lead. The test signs in as
 * provider 47, opens the lead details through ProAppActivity, taps the add button in the notes
 * section, then types and saves in NoteActivity. The details list is a RecyclerView fed by
 * LeadDetailsAdapter2, so the NotesSection item is found by its index in the adapter's items; the
 * test scrolls there and waits for its view holder before tapping. NoteActivity is built by hand
 * from the intent the details screen started. After saving, the test expects a
 * ProgressDialogSupport fragment showing the loading text, a POST to addNote with the URL-encoded
 * note, and the note screen finishing.
 */
package com.norrino.pros.leaddetails

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.dialogs.ProgressDialogSupport
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.note.NoteActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowLooper

/** A signed-in pro adds a note to a lead from its details: the note screen saves it to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class NoteStartTest {

    @Test
    fun addingANoteShowsTheProgressDialogWhileSavingSendsTheNoteAndCloses() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"lovelace","taskDescription":"Repair a roof","status":2}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Sign-in is complete once RoutingActivity has started its next activity. Only then is the
        // lead opened.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden

        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Looked up afresh on each call, since the primary navigation fragment and its view may
        // appear only after the activity has settled.
        fun list() = (app.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.leadDetails2RecyclerView)
        // Index of the notes section in the adapter's items. It is -1 while the list, adapter or
        // section is missing, and indexOfFirst also gives -1 when no item matches.
        fun notes() = (list()?.adapter as? LeadDetailsAdapter2)?.items?.indexOfFirst { it is LeadDetailsAdapterItem.NotesSection } ?: -1
        untilTrue { notes() >= 0 }
        // A view holder exists only for laid-out positions, so the list is scrolled first and only
        // then asked for findViewHolderForAdapterPosition.
        list()!!.scrollToPosition(notes())
        untilTrue { list()!!.findViewHolderForAdapterPosition(notes()) != null }
        list()!!.findViewHolderForAdapterPosition(notes())!!.itemView.findViewById<View>(R.id.ldNotesSectionAdd).performClick()

        var started: Intent? = null
        // Robolectric does not actually launch the started activity. The intent is captured from
        // nextStartedActivity, which also removes it from the queue.
        untilTrue { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(NoteActivity::class.java.name, started!!.component?.className)
        val note = Robolectric.buildActivity(NoteActivity::class.java, started).setup().get()
        note.findViewById<EditText>(R.id.note_content).setText("Bring the long ladder")
        shadowOf(note).clickMenuItem(R.id.save)
        // Runs the posted main-thread work so the save has begun and the progress dialog fragment
        // is attached before it is looked up.
        ShadowLooper.idleMainLooper()

        // While the note is saved the progress dialog shows
        val progress = note.supportFragmentManager.fragments.filterIsInstance<ProgressDialogSupport>().single()
        assertTrue(progress.dialog!!.isShowing)
        assertEquals(note.getString(R.string.loading_dialog), shadowOf(progress.dialog as ProgressDialog).message)
        untilTrue { note.isFinishing }
        // single fails if the note was posted zero times or more than once. The path carries
        // service request 5501, not lead id 987.
        val sent = StartBackend.server.received.single { it.method == "POST" && it.path == "/resource/serviceprovider/47/lead/5501/addNote/" }.body
        // The body is form-encoded with spaces as %20. The body itself is passed as the failure
        // message so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("noteMessage=Bring%20the%20long%20ladder"))
        assertTrue(note.isFinishing)
        // By now the dialog must not be showing; a null dialog also passes this check.
        assertTrue(progress.dialog?.isShowing != true)
    }
}
