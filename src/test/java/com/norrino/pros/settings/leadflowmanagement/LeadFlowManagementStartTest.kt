package com.norrino.pros.settings.leadflowmanagement

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.data.Answer
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.BusyProfileDatesActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The legacy lead flow screen, by the intent that settings' and help's lead flow rows send when the new lead flow is off:
 * leads paused for a reason, job opportunities paused, busy dates added, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadFlowManagementStartTest {

    /**
     * Pro 47, approved, whose leads are on, opted in to job opportunities and allowed a busy profile, in same-day service
     * (whose snooze the app's properties turn on), signs in from the carousel; the backend holds the pause's reasons and
     * the pro's job opportunities account.
     */
    @Before
    fun signIn() {
        val sdsSnooze = AppProp.SdsSnoozeEnabled
        StartBackend.server.put("/resource/proandroid/application-property/v2/${sdsSnooze.propName}",
            """{"componentName":"${sdsSnooze.component}","propertyName":"${sdsSnooze.propName}","propertyValues":["true"]}""")
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","enrollmentStatus":3,"activeForMatch":"Y","timezone":"America/Chicago","busyProfileTasks":true,"oppLeadsAccountInfo":{"optedIntoOppLeads":true},"sdbAccountStatusInfo":{"active":true}}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/resource/question/1617/200375/", """{"question":[{"questionID":200375,"questionDisplayText":"Why?","AnswerElements":[{"answerID":3,"answerDisplaySequence":2,"answerText":"Too busy"},{"answerID":4,"answerDisplaySequence":1,"answerText":"On vacation"}]}]}""")
        StartBackend.server.put("/resource/proandroid/opplead/account/47", """{"spId":47}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /** The requests the backend held before this test's lead flow opened (the stand-in serves every test of the JVM). */
    private var earlier = 0

    /** The lead flow screen, opened by its intent (`SettingsActivity.startLeadFlowManagementActivity`'s). */
    internal fun open(): ActivityController<LeadFlowManagementActivity> {
        earlier = StartBackend.server.received.size
        return Robolectric.buildActivity(LeadFlowManagementActivity::class.java,
            LeadFlowManagementActivity.createIntent(ApplicationProvider.getApplicationContext())).setup()
    }

    internal fun sent(method: String, path: String) = StartBackend.server.received.drop(earlier).lastOrNull { it.method == method && it.path == path }

    /** The pause question that the screen loaded in the background, which its reasons dialog lists; null until then. */
    private fun LeadFlowManagementActivity.question(): Any? =
        LeadFlowManagementActivity::class.java.getDeclaredField("question").apply { isAccessible = true }.get(this)

    @Test
    fun leadsPausedForAReasonAreTurnedOffWithTheReason() {
        val flow = open().get()
        val leads = flow.requireViewById<CompoundButton>(R.id.cb_lead_matching)
        untilTrue { flow.question() != null }
        assertTrue(leads.isChecked)
        assertEquals("Lead matching secondary on", flow.requireViewById<TextView>(R.id.tv_lead_matching_description).text.toString())

        // Turned off, the switch asks why: the pause question's reasons
        leads.performClick()
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        val answers = (0 until reasons.listView.count).map { (reasons.listView.adapter.getItem(it) as Answer).screenText }
        assertEquals(listOf("On vacation", "Too busy"), answers)
        reasons.listView.performItemClick(null, answers.indexOf("On vacation"), 0)
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        untilTrue { sent("PUT", "/resource/proandroid/pro-account/profile/47/leadsonoff") != null && !leads.isChecked }
        assertFalse(leads.isChecked)
        val pause = sent("PUT", "/resource/proandroid/pro-account/profile/47/leadsonoff")!!.body
        listOf("\"action\":\"LEADS_OFF\"", "\"answerId\":4", "\"setId\":1617", "\"questionId\":200375")
            .forEach { assertTrue(pause, pause.contains(it)) }
    }

    @Test
    fun jobOpportunitiesPausedAreKeptAsTheAccountsSnooze() {
        val flow = open().get()
        val jobs = flow.requireViewById<CompoundButton>(R.id.cb_job_opp)
        val description = flow.requireViewById<TextView>(R.id.tv_job_opp_description)
        untilTrue { description.text.startsWith("Job opp leads switch on") }
        assertEquals(View.VISIBLE, flow.requireViewById<View>(R.id.container_job_opp).visibility)
        assertTrue(jobs.isChecked)

        jobs.performClick()
        untilTrue { description.text.startsWith("Job opp leads switch off") }
        assertFalse(jobs.isChecked)
        val snooze = sent("PUT", "/resource/proandroid/opplead/account/47/snooze")!!.body
        assertTrue(snooze, snooze.contains("\"spId\":47") && snooze.contains("\"snoozeEnd\""))
        val account = StartBackend.server.get("/resource/proandroid/opplead/account/47").toString()
        assertTrue(account, account.contains("\"snoozeEnd\""))
    }

    /** Picks [day] in the date dialog that [field] opens. */
    private fun BusyProfileDatesActivity.pick(field: Int, day: Calendar) {
        requireViewById<View>(field).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper() // the dialog's buttons answer through the main looper
    }

    @Test
    fun busyDatesAddedAreKeptOnTheAccountAndShownOnTheLeadFlow() {
        val controller = open()
        val flow = controller.get()
        val busy = flow.requireViewById<CheckBox>(R.id.cb_busy_profile)
        assertEquals(View.VISIBLE, busy.visibility)
        assertFalse(busy.isChecked)

        busy.performClick()
        var started: Intent? = null
        untilTrue { shadowOf(flow).nextStartedActivity?.also { started = it } != null }
        assertEquals(BusyProfileDatesActivity::class.java.name, started?.component?.className)
        val dates = Robolectric.buildActivity(BusyProfileDatesActivity::class.java, started).setup().get()
        untilTrue { shadowOf(dates).optionsMenu != null }

        // Busy from the day after tomorrow for a week: the end picked first, then the start
        val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        val to = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 9) }
        dates.pick(R.id.to_date_tv, to)
        dates.pick(R.id.from_date_tv, from)
        assertTrue(shadowOf(dates).optionsMenu.findItem(R.id.save_button).isVisible)
        shadowOf(dates).clickMenuItem(R.id.save_button)
        untilTrue { dates.isFinishing }
        val day = SimpleDateFormat("yyyy-MM-dd")
        val form = URLDecoder.decode(sent("PUT", "/resource/serviceprovider/47/busyprofile/")!!.body, "UTF-8")
        assertTrue(form, form.contains("busyActiveDate=${day.format(from.time)}T00:00:00"))
        assertTrue(form, form.contains("standardActiveDate=${day.format(to.time)}T00:00:00"))

        // Back on the lead flow: the busy profile's start (midnight in the pros' time zone), which can be cancelled
        controller.pause().resume()
        val start = flow.requireViewById<TextView>(R.id.tv_busy_profile_start_date_secondary)
        untilTrue { start.visibility == View.VISIBLE }
        val busyFrom = Calendar.getInstance(TimeZone.getTimeZone("America/Denver"))
            .apply { clear(); set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH)) }
        val text = start.text.toString()
        assertTrue(text, text.startsWith("Busy profile start: " + SimpleDateFormat("EEEE, MMMM dd, yyyy").format(busyFrom.time)))
        assertEquals(View.VISIBLE, flow.requireViewById<View>(R.id.busy_profile_cancel_button).visibility)
    }
}

/** The legacy lead flow's same-day service row, snoozed (its own class: after the other tests its row is not redrawn). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadFlowManagementSdsSnoozeStartTest {

    private val lead = LeadFlowManagementStartTest()

    @Before
    fun signIn() = lead.signIn()

    @Test
    fun sameDayServicePausedIsKeptAsTheAccountsSnooze() {
        val flow = lead.open().get()
        val sds = flow.requireViewById<CheckBox>(R.id.cb_same_day_service_matching)
        val description = flow.requireViewById<TextView>(R.id.tv_same_day_service_matching_description)
        assertEquals(View.VISIBLE, flow.requireViewById<View>(R.id.container_same_day_service_matching).visibility)
        assertTrue(sds.isChecked)
        assertEquals("Same day service description", description.text.toString())

        // Unchecked, same-day service is snoozed from midnight (Mountain time) for two days, kept on the account, and the row
        // shows the snooze: paused, or scheduled while that midnight is still ahead of the test's clock
        sds.performClick()
        untilTrue { description.text.toString() != "Same day service description" }
        val snooze = lead.sent("PUT", "/resource/proandroid/sameday-booking/account/snooze")!!.body
        assertTrue(snooze, snooze.contains("\"spId\":47") && snooze.contains("\"snoozeEnd\""))
        val account = StartBackend.server.get("/resource/serviceprovider/47").toString()
        assertTrue(account, account.contains("\"snoozeEnd\""))
        val text = description.text.toString()
        assertTrue(text, text.startsWith("Same day service description paused") || text.startsWith("Same day service description scheduled"))
    }
}
