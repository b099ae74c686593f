/*
 * Each test stubs responses by path on the shared StartBackend server and signs pro 47 in through
 * the app's spInfoManager. It then waits for RoutingActivity to start its next activity, so the
 * signed-in start has run before the calendar sync screens are built with Robolectric.
 * Asynchronous results are awaited with untilTrue polls, and what the screens sent is checked in
 * the server's received requests. Where one screen opens another, the started intent is taken from
 * the shadow and used to build the next activity, and results are fed back by hand with
 * receiveResult.
 */
package com.norrino.pros.calendar

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.EditSyncedCalendarActivity
import com.norrino.pros.calendar.views.calendarsync.help.CalendarSyncHelpActivity
import com.norrino.pros.calendar.views.calendarsync.helpdetail.CalendarSyncHelpDetailActivity
import com.norrino.pros.calendar.views.calendarsync.list.CalendarSyncListActivity
import com.norrino.pros.calendar.views.calendarsync.syncedcalendar.SyncedCalendarActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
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
import org.robolectric.shadows.ShadowLooper

/**
 * Calendar sync: the synced calendar is shown and edited (an additional calendar picked, then the sync disabled);
 * the help lists the providers that have help and opens one's video page; the providers the backend offers are listed, a provider is registered for the pro and its
 * authorization page opened, and the OAuth redirect back to the app ends the sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class CalendarSyncStartTest {

    /**
     * Collects the text of every TextView under a view, depth-first in child order. Buttons and
     * edit fields count as TextViews; any other leaf gives nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Builds one provider as the backend lists it: display becomes shouldDisplay and order becomes
     * sortOrder. The logo and account are empty, and settings is an empty object, which the help
     * test swaps out as text.
     */
    private fun calendar(svcId: Int, name: String, display: Boolean, order: Int) =
        """{"svcId":$svcId,"calendarServiceName":"$name","logoImageUrl":"","shouldDisplay":$display,"shouldDisplayDisabled":false,
            "sortOrder":$order,"accountName":"","displayName":"$name","settings":{}}"""

    @Test
    fun aProviderPickedIsRegisteredItsAuthorizationOpensAndTheRedirectEndsTheSync() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // The providers are listed out of their sort order, with the third not to be displayed, so
        // the screen has to both sort and filter them.
        StartBackend.server.put("/resource/calsync/calendar/public/47",
            "[${calendar(3, "iCloud", true, 2)},${calendar(1, "Google Calendar", true, 1)},${calendar(9, "Retired Calendar", false, 3)}]")
        // The redirect for svcId 1, the Google entry; its URI is what the opened authorization
        // intent must carry.
        StartBackend.server.put("/resource/calsync/47/redirectUri/1", """{"appRedirectUri":"https://accounts.example/oauth?client=pros"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // No synced calendar yet: the displayed providers, in their order
        val controller = Robolectric.buildActivity(CalendarSyncListActivity::class.java, CalendarSyncListActivity.createIntent(app)).setup()
        val sync = controller.get()
        val list = sync.requireViewById<RecyclerView>(R.id.calendar_sync_recycler)
        // Two rows, not three: the provider with shouldDisplay false is not listed.
        untilTrue { list.childCount == 2 }
        // Each row's first non-empty text is taken as its name. Google (sortOrder 1) comes before
        // iCloud (sortOrder 2).
        assertEquals(listOf("Google Calendar", "iCloud"), (0 until list.childCount).map { list.getChildAt(it).texts().first { t -> t.isNotEmpty() } })
        assertFalse("Retired Calendar" in list.texts())

        // Google is registered for the pro and its authorization page opens
        list.getChildAt(0).performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept from inside the
        // poll rather than read a second time.
        untilTrue { shadowOf(sync).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Uri.parse("https://accounts.example/oauth?client=pros"), opened!!.data)
        // single fails unless exactly one registration POST was received.
        val registered = StartBackend.server.received.single { it.method == "POST" && it.path == "/resource/calsync/47/calendar" }
        // The body is the failure message, so a mismatch shows what was sent; both ids are matched
        // as substrings of the JSON.
        assertTrue(registered.body, registered.body.contains("\"svcId\":1") && registered.body.contains("\"spId\":47"))

        // The provider's redirect back to the app completes the sync
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hapro://oauth/google/complete")))
        // newIntent hands the redirect to the running list activity as a new intent; no new
        // activity is built.
        assertTrue(sync.isFinishing)
        assertEquals(CalendarSyncListActivity.RESULT_CODE_CALENDAR_SYNCED, shadowOf(sync).resultCode)
    }

    @Test
    fun theSyncedCalendarsEditPicksAnAdditionalCalendarAndDisablesTheSync() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/resource/calsync/calendar/public/47", "[${calendar(1, "Google Calendar", true, 1)}]")
        StartBackend.server.put("/resource/calsync/47/calendar", """{"svcId":1,"spId":47}""")
        StartBackend.server.put("/resource/promobile/calendar/47",
            """{"svcId":1,"spId":47,"isConfirmed":"Y","registrationState":"Registration Complete","settings":{"ACCOUNT_NAME":"pro47@gmail.com"}}""")
        StartBackend.server.put("/resource/calsync/47/calendar/instance",
            """[{"externalId":"w","title":"Work","ownedBySp":true,"primary":true,"selectedForHA":true,"writableBySp":true},{"externalId":"f","title":"Family","ownedBySp":true}]""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // Counts the requests received so far. Later checks drop these, so only requests made from
        // here on are looked at.
        val sent = StartBackend.server.received.size

        // The synced Google account, then its edit page: Work syncs the appointments, Family is offered as additional
        val synced = Robolectric.buildActivity(SyncedCalendarActivity::class.java, SyncedCalendarActivity.createIntent(app)).setup().get()
        // Polls until the account name from the promobile response is bound, which shows the
        // synced calendar has loaded.
        untilTrue { synced.findViewById<TextView>(R.id.account_id)?.text?.toString() == "pro47@gmail.com" }
        assertEquals("Google Calendar", synced.requireViewById<TextView>(R.id.synced_calendar_name).text.toString())
        ShadowDialog.getLatestDialog()?.dismiss() // the sync-enabled notice
        // Read once per opening: dropped from the JVM's stand-in, so that the sync list of this class's other test finds none
        (java.net.URL("${StartBackend.server.baseUrl}/resource/promobile/calendar/47").openConnection() as java.net.HttpURLConnection).run { requestMethod = "DELETE"; responseCode }
        synced.requireViewById<View>(R.id.edit).performClick()
        // The for-result record keeps the intent, which is used again to hand the editor's result
        // back to this activity.
        val edit = shadowOf(synced).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditSyncedCalendarActivity::class.java, edit.intent).setup().get()
        val list = editor.requireViewById<RecyclerView>(R.id.editSyncedCalendarRecycler)
        // Nine adapter items and more than five attached rows are awaited before the rows are
        // searched for Family.
        untilTrue { list.adapter!!.itemCount == 9 && list.childCount > 5 }
        // single fails if Family is not among the attached rows or shows in more than one.
        val family = (0 until list.childCount).map { list.getChildAt(it) }.single { "Family" in it.texts() }

        // Family ticked: the instances are sent with Family selected, Work still the appointments' calendar
        var relisted = false
        // The observer is registered before the click, so the onChanged from relisting after the
        // save is caught. Only whole-list changes set the flag.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { relisted = true } })
        family.requireViewById<View>(R.id.calendar_check_box).performClick()
        untilTrue { relisted }
        // The last select-instances request sent since sent is parsed, and its
        // calendarInstanceDTOs are keyed by externalId: w for Work and f for Family.
        val picked = org.json.JSONObject(StartBackend.server.received.drop(sent).last { it.path == "/resource/calsync/47/calendar/select-instances" }.body)
            .getJSONArray("calendarInstanceDTOs").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.associateBy { it.getString("externalId") }
        assertTrue(picked["f"]!!.getBoolean("selectedForFB"))
        // Picking Family leaves the appointments' calendar alone: w keeps selectedForHA and f does
        // not get it.
        assertTrue(picked["w"]!!.getBoolean("selectedForHA") && !picked["f"]!!.getBoolean("selectedForHA"))
        // Listed again once saved, both calendars still there (the page was emptied: the list it had sent was the one it cleared)
        assertEquals(9, list.adapter!!.itemCount)

        // Disable sync, confirmed: the registration is deleted and both pages close
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, list.width, 4000) // every row laid out, the last one too
        // Position 8 is the last of the nine items, which holds the disable-sync control.
        list.findViewHolderForAdapterPosition(8)!!.itemView.requireViewById<View>(R.id.disable_sync).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        untilTrue { editor.isFinishing }
        assertTrue(StartBackend.server.received.drop(sent).any { it.method == "DELETE" && it.path == "/resource/calsync/47/calendar" })
        assertEquals(EditSyncedCalendarActivity.RESULT_CODE_SYNC_DISABLED_SUCCESS, shadowOf(editor).resultCode)
        // Hands the editor's result to the synced page as the result of the edit intent; that
        // result is what closes it.
        shadowOf(synced).receiveResult(edit.intent, shadowOf(editor).resultCode, null)
        assertTrue(synced.isFinishing)
    }

    @Test
    fun needHelpListsTheProvidersWithHelpAndOpensTheVideoOfOne() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // Only Google's settings gain a CALENDAR_VIDEO_URL, added by replacing the empty settings
        // text in its JSON. iCloud keeps empty settings.
        StartBackend.server.put("/resource/calsync/calendar/public/47", "[${calendar(3, "iCloud", true, 2)}," +
            calendar(1, "Google Calendar", true, 1).replace("\"settings\":{}", "\"settings\":{\"CALENDAR_VIDEO_URL\":\"https://videos.example/google\"}") + "]")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // Need help on the providers' list: only Google has help
        val sync = Robolectric.buildActivity(CalendarSyncListActivity::class.java, CalendarSyncListActivity.createIntent(app)).setup().get()
        sync.requireViewById<View>(R.id.calendar_sync_list_need_help).performClick()
        // The help page is built from the intent the Need help click started.
        val help = Robolectric.buildActivity(CalendarSyncHelpActivity::class.java, shadowOf(sync).nextStartedActivity).setup().get()
        val list = help.requireViewById<RecyclerView>(R.id.calendar_sync_help_recycler)
        untilTrue { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals("Google Calendar", (list.getChildAt(0) as TextView).text.toString())

        // Its page offers the video, not an FAQ
        list.getChildAt(0).performClick()
        // The detail page is started for result. Its intent is used again below to deliver the
        // detail page's result to the help list.
        val open = shadowOf(help).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(CalendarSyncHelpDetailActivity::class.java, open.intent).setup().get()
        assertEquals("Google Calendar help", detail.title.toString())
        assertEquals("Watch video", detail.requireViewById<TextView>(R.id.watch_video).text.toString())
        // The video link is shown and the FAQ link hidden for a provider whose settings carry only
        // a video URL.
        assertEquals(View.GONE, detail.requireViewById<View>(R.id.view_faq).visibility)

        // Done closes the page and the help list with it
        val menu = MenuBuilder(detail).also { detail.onCreateOptionsMenu(it) }
        assertEquals("Done", (menu.findItem(R.id.calendar_sync_help_done).actionView as TextView).text.toString())
        // The click goes to the item's action view, the Done text, not to the menu item.
        menu.findItem(R.id.calendar_sync_help_done).actionView!!.performClick()
        assertTrue(detail.isFinishing)
        // The detail page's result code is fed to the help list, which finishes on it.
        shadowOf(help).receiveResult(open.intent, shadowOf(detail).resultCode, null)
        assertTrue(help.isFinishing)
    }
}
