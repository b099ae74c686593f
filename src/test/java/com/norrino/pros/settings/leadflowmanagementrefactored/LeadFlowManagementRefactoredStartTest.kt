/*
 * Tests the refactored lead flow screen from the top: a pro signs in through the main and routing
 * activities, the screen opens from the settings list's leads row or straight from its intent, and
 * the test taps its pause, cancel and custom range controls. It then checks what the screen shows
 * and the PUT bodies the backend received. Every test calls the file's signIn and places its own
 * account, question, profile or property records around that call. Requests are checked only after
 * a snapshot of the received count, so calls made earlier in the shared server's life are ignored.
 * Rows are found by exact text, and the settings RecyclerView is laid out by hand.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.profile.businesshours.overview.ProfileBusinessHoursOverviewActivity
import com.norrino.pros.settings.mainpage.SettingsActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Pro 47, whose leads are on, signs in from the carousel, the backend holding the pro's account, profile, pro type and entitlements. */
private fun signIn() {
    // signIn puts these records before each test starts. A test that needs a different account or
    // profile puts its own record afterwards, which replaces this one under the same path.
    StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
    StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago"}""")
    StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
    StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
    StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
    main.requireViewById<Button>(R.id.signInButton).performClick()
    untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
    main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
    main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
    // The 2 s idle also lets the login screen's startup work finish before the tap.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
    main.requireViewById<View>(R.id.loginButton).performClick()
    var routing: Intent? = null
    // nextStartedActivity hands out each started intent only once, so the also block keeps the
    // intent that matched while polling continues until the routing activity shows up.
    untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
    val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
    // Sign-in is complete once the router has started its next activity. Which activity that is
    // does not matter to these tests.
    untilTrue { shadowOf(router).nextStartedActivity != null }
}

/** The older settings page's lead flow screen: the pro's leads status, a pause for a chosen time, a pause scheduled ahead, and a scheduled pause cancelled, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadFlowManagementRefactoredStartTest {

    /**
     * Collects every text under a view, depth first. Buttons and edit texts count because they are
     * TextViews; other non-group views add nothing. A row matches only if one of these strings
     * equals the searched text exactly, not if it merely contains it.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The settings list's row that shows [text], scrolled into view. */
    private fun SettingsActivity.row(text: String): View? {
        // Returns null while the list is not yet inflated, so the untilTrue callers keep polling
        // instead of failing.
        val list = findViewById<RecyclerView>(R.id.settingsList) ?: return null
        // Walks every adapter position and stops at the first row that matches. With no adapter or
        // no items the range is empty and the result is null.
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Nothing in the test lays the list out, so each scroll is followed by a fixed 1080 by
            // 1920 measure and layout. Only then can findViewHolderForAdapterPosition return a
            // bound holder for that position instead of null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // A position whose holder is still missing after layout gives null, and the search
            // moves on to the next position.
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in it.texts() }
        }
    }

    /** The row of [container] that shows [text]. */
    private fun LeadFlowManagementRefactoredActivity.row(container: Int, text: String): View? =
        findViewById<ViewGroup>(container)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in it.texts() } }

    /**
     * Null until the status view exists. Callers compare it with "On" or "Paused", so they simply
     * wait until then.
     */
    private fun LeadFlowManagementRefactoredActivity.status(): String? = findViewById<TextView>(R.id.leads_status_text)?.text?.toString()

    /** Picks 10 AM [days] days ahead (the device's time zone) in the date and time dialogs of [field]. */
    private fun LeadFlowManagementRefactoredActivity.pick(field: Int, days: Int): Date {
        // For days = 3 on a Monday this gives Thursday at 10:00:00.000 in the device's time zone.
        // Seconds and milliseconds are zeroed so the returned Date matches what the dialogs set,
        // to the second.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, days); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        requireViewById<View>(field).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time dialog appears only after the date dialog's confirmation runs. Without this
        // idle, getLatestDialog would still return the DatePickerDialog and the cast below would
        // fail.
        ShadowLooper.idleMainLooper() // the dialogs' buttons answer through the main looper
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            // Must match the hour and minute set on day. Otherwise the returned Date would differ
            // from what the screen stores.
            updateTime(10, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        // Callers format this Date and look for it in the PUT body.
        return day.time
    }

    /**
     * Leads start on; picking the one hour duration should turn them off and send a resume time
     * about an hour ahead.
     */
    @Test
    fun theSettingsLeadsRowOpensTheLeadFlowWhereAnHourLongPauseTurnsLeadsOff() {
        signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // The settings rows load in the background, so the test polls until the leads row can be
        // found.
        untilTrue { settings.row("Leads are") != null }
        settings.row("Leads are")!!.performClick()
        var started: Intent? = null
        untilTrue { shadowOf(settings).nextStartedActivity?.also { started = it } != null }
        assertEquals(LeadFlowManagementRefactoredActivity::class.java.name, started?.component?.className)

        val flow = Robolectric.buildActivity(LeadFlowManagementRefactoredActivity::class.java, started).setup().get()
        untilTrue { flow.status() == "On" && flow.findViewById<View>(R.id.pause_leads_button)?.visibility == View.VISIBLE }
        assertEquals("On", flow.status())
        // The server's received list keeps growing across tests, so only requests after this index
        // belong to the pause.
        val earlier = StartBackend.server.received.size

        flow.requireViewById<View>(R.id.pause_leads_button).performClick()
        untilTrue { flow.row(R.id.durations_container, "1 Hour") != null }
        flow.row(R.id.durations_container, "1 Hour")!!.performClick()

        untilTrue { flow.status() == "Paused" }
        assertEquals("Paused", flow.status())
        // last picks the newest matching PUT, and it fails if none was sent after the snapshot.
        val pause = StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/profile/47/leadsonoff" }.body
        assertTrue(pause, pause.contains("\"action\":\"LEADS_OFF\""))
        // Takes the leadsOnDateTime value up to its closing quote. The test fails here if that
        // field is missing.
        val on = Regex("\"leadsOnDateTime\":\"([^\"]+)\"").find(pause)!!.groupValues[1]
        val inAnHour = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
        // Allows five minutes either way. A pause sent at 12:00 passes with any resume time from
        // 12:55 to 13:05 in whatever offset the Z pattern carries.
        assertTrue(on, Math.abs(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(on)!!.time - inAnHour) < TimeUnit.MINUTES.toMillis(5))
    }

    @Test
    fun aScheduledPauseCancelledLeavesLeadsOnWithNoPauseAhead() {
        signIn()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // The pause is scheduled two days ahead and the resume five days ahead, both formatted
        // with the numeric zone offset.
        val off = format.format(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2))
        val on = format.format(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5))
        // Put after signIn, so the settings and lead flow screens read an account with a future
        // pause already scheduled.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago","notifOffDate":"$off","notifOnDate":"$on"}""")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        untilTrue { settings.row("Leads are") != null }
        settings.row("Leads are")!!.performClick()
        var started: Intent? = null
        untilTrue { shadowOf(settings).nextStartedActivity?.also { started = it } != null }

        val flow = Robolectric.buildActivity(LeadFlowManagementRefactoredActivity::class.java, started).setup().get()
        // The cancel button appears only once the screen has read the future notifOffDate from the
        // account.
        untilTrue { flow.findViewById<View>(R.id.cancel_scheduled_pause_button)?.visibility == View.VISIBLE }
        assertTrue(flow.requireViewById<TextView>(R.id.pause_status_text).text.startsWith("Scheduled to pause"))
        val earlier = StartBackend.server.received.size

        flow.requireViewById<View>(R.id.cancel_scheduled_pause_button).performClick()

        untilTrue { flow.findViewById<View>(R.id.pause_leads_button)?.visibility == View.VISIBLE }
        assertEquals("On", flow.status())
        assertEquals(View.GONE, flow.requireViewById<View>(R.id.cancel_scheduled_pause_button).visibility)
        assertEquals(View.GONE, flow.requireViewById<View>(R.id.pause_status_text).visibility)
        // single requires exactly one leadsonoff PUT after the snapshot; zero or two such requests
        // fail the test.
        val cancel = StartBackend.server.received.drop(earlier).single { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/profile/47/leadsonoff" }.body
        assertTrue(cancel, cancel.contains("\"action\":\"REMOVE\""))
        val account = StartBackend.server.get("/resource/serviceprovider/47").toString()
        // After the REMOVE request the backend's record must have neither date and must still be
        // active for matching.
        assertTrue(account, "notifOffDate" !in account && "notifOnDate" !in account && "\"activeForMatch\":\"Y\"" in account)
    }

    @Test
    fun aPauseFromADateAheadIsScheduledWithLeadsLeftOn() {
        signIn()
        // signIn puts no pause question here, so this test supplies one with a single reason for
        // the answers list to show.
        StartBackend.server.put("/resource/question/1617/200375/", """{"question":[{"questionID":200375,"questionDisplayText":"Why?","AnswerElements":[{"answerID":4,"answerDisplaySequence":1,"answerText":"On vacation"}]}]}""")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        untilTrue { settings.row("Leads are") != null }
        settings.row("Leads are")!!.performClick()
        var started: Intent? = null
        untilTrue { shadowOf(settings).nextStartedActivity?.also { started = it } != null }

        val flow = Robolectric.buildActivity(LeadFlowManagementRefactoredActivity::class.java, started).setup().get()
        untilTrue { flow.status() == "On" && flow.findViewById<View>(R.id.pause_leads_button)?.visibility == View.VISIBLE }
        val earlier = StartBackend.server.received.size

        // A custom range (the durations' custom range row is hidden by the app, so its listener call is made here): paused
        // from 10 AM in three days until 10 AM in five, for a reason
        flow.requireViewById<View>(R.id.pause_leads_button).performClick()
        untilTrue { flow.row(R.id.durations_container, "1 Hour") != null }
        flow.showCustomDateRangeSection()
        // The date fields are inflated only after the custom range section is shown, so the test
        // waits for them before picking.
        untilTrue { flow.findViewById<View>(R.id.pause_on_edit_text) != null }
        // The pause starts at 10 AM in three days and leads come back at 10 AM in five days.
        val off = flow.pick(R.id.pause_on_edit_text, 3)
        val on = flow.pick(R.id.resume_on_edit_text, 5)
        // The Next menu item moves on from the range to the list of reasons.
        shadowOf(flow).clickMenuItem(R.id.next)
        untilTrue { flow.row(R.id.answers_container, "On vacation") != null }
        flow.row(R.id.answers_container, "On vacation")!!.performClick()

        untilTrue { flow.findViewById<View>(R.id.cancel_scheduled_pause_button)?.visibility == View.VISIBLE }
        // The pause starts in the future, so the status stays On and only the scheduled note and
        // its cancel button appear.
        assertEquals("On", flow.status())
        assertTrue(flow.requireViewById<TextView>(R.id.pause_status_text).text.startsWith("Scheduled to pause"))
        // single again: picking a reason must send exactly one leadsonoff request.
        val pause = StartBackend.server.received.drop(earlier).single { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/profile/47/leadsonoff" }.body
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // Both times must appear exactly as this pattern formats the picked Dates in the device's
        // zone, to the second, which relies on pick zeroing the seconds.
        assertTrue(pause, "\"action\":\"LEADS_OFF\"" in pause && "\"leadsOffDateTime\":\"${format.format(off)}\"" in pause && "\"leadsOnDateTime\":\"${format.format(on)}\"" in pause)
    }
}

/**
 * The lead flow of a pro whose leads follow the business hours (the two app properties on), in a JVM of its own: the app
 * keeps the properties it has read for the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadFlowManagementRefactoredHoursStartTest {
    /**
     * The business hours button should open the hours overview editor.
     */
    @Test
    fun leadsMatchingTheBusinessHoursShowThemWithTheirEditorAButtonAway() {
        // The properties are put before signIn, so they are in place before the app first reads
        // them. Each test repeats the puts because either test may run first in the JVM.
        for (prop in listOf(AppProp.AFMBizHoursUI, AppProp.AFMBizHoursNationalActive)) StartBackend.server.put(
            "/resource/proandroid/application-property/v2/${prop.propName}", """{"componentName":"${prop.component}","propertyName":"${prop.propName}","propertyValues":["true"]}""")
        signIn()
        // Replaces signIn's profile. Days 2 to 6 run from 420 to 1140, which the assertions below
        // read as 7:00 AM to 7:00 PM (420 = 7 × 60 minutes). Days 1 and 7 have no times.
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47,"businessHours":[${(1..7).joinToString(",") { if (it in 2..6) "{\"dayOfWeek\":$it,\"startTime\":420,\"endTime\":1140}" else "{\"dayOfWeek\":$it}" }}]}""")
        // Started by the intent that the settings and help pages start
        val flow = Robolectric.buildActivity(LeadFlowManagementRefactoredActivity::class.java, LeadFlowManagementRefactoredActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()

        // Weekdays open 7 AM to 7 PM, Sunday closed: no leads then
        val text = { id: Int -> flow.findViewById<TextView>(id)?.text?.toString() }
        untilTrue { text(R.id.business_hrs_monday_time_range_from_text) == "7:00 AM" }
        assertEquals("7:00 PM", text(R.id.business_hrs_monday_time_range_to_text))
        // A day with no times shows the paused string in place of a start time.
        assertEquals(flow.getString(R.string.lfm_business_hours_leads_paused), text(R.id.business_hrs_sunday_time_range_from_text))

        flow.requireViewById<View>(R.id.business_hrs_button).performClick()
        val editor = ProfileBusinessHoursOverviewActivity::class.java.name
        var opened = false
        // Drains every activity started for result until the queue runs out. any stops at the
        // first intent for the editor, and opened records whether one was found on the last poll.
        untilTrue { generateSequence { shadowOf(flow).nextStartedActivityForResult }.any { it.intent.component?.className == editor }.also { opened = it } }
        assertTrue(opened)
    }

    @Test
    fun pausingLeadsWithNoLeadHoursActiveShowsThePlainPauseDescription() {
        for (prop in listOf(AppProp.AFMBizHoursUI, AppProp.AFMBizHoursNationalActive)) StartBackend.server.put(
            "/resource/proandroid/application-property/v2/${prop.propName}", """{"componentName":"${prop.component}","propertyName":"${prop.propName}","propertyValues":["true"]}""")
        signIn()
        val flow = Robolectric.buildActivity(LeadFlowManagementRefactoredActivity::class.java, LeadFlowManagementRefactoredActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        untilTrue { flow.findViewById<TextView>(R.id.leads_status_text)?.text?.toString() == "On" }

        // Leads on, turned off by the switch: the pause durations
        flow.requireViewById<CompoundButton>(R.id.lead_status_switch).isChecked = false
        val description = { flow.findViewById<TextView>(R.id.pause_leads_how_long_description)?.text?.toString() }
        // The description is empty until the durations section is drawn, so the test waits for any
        // text before comparing.
        untilTrue { !description().isNullOrEmpty() }
        assertEquals(flow.getString(R.string.lead_matching_pause_leads_how_long_description), description())
    }

    @Test
    fun leadsOnWithLeadHoursActiveAndNoResumeDateShowTheLeadHoursAsOn() {
        for (prop in listOf(AppProp.AFMBizHoursUI, AppProp.AFMBizHoursNationalActive)) StartBackend.server.put(
            "/resource/proandroid/application-property/v2/${prop.propName}", """{"componentName":"${prop.component}","propertyName":"${prop.propName}","propertyValues":["true"]}""")
        signIn()
        // Every one of the seven days is active from 420 to 1140. The account from signIn carries
        // no notifOnDate, so no resume date is set.
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47,"leadAfmHours":[${(1..7).joinToString(",") { "{\"dayOfWeek\":$it,\"startTime\":420,\"endTime\":1140,\"isActive\":true}" }}]}""")
        val flow = Robolectric.buildActivity(LeadFlowManagementRefactoredActivity::class.java, LeadFlowManagementRefactoredActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()

        val description = { flow.findViewById<TextView>(R.id.business_hrs_switch_description)?.text?.toString() }
        // The description may first show other copy while data loads, so the test polls until it
        // equals the on subcopy.
        untilTrue { description() == flow.getString(R.string.lead_flow_management_afm_on_subcopy) }
        assertEquals(flow.getString(R.string.lead_flow_management_afm_on_subcopy), description())
    }
}
