/*
 * Drives the app from a cold start through sign-in, then opens the pro shell at a settings
 * destination and checks what the settings list and the lead flow screen show and send. Each test
 * first calls signIn, which fills StartBackend.server with the pro's account, profile, package and
 * entitlement responses and walks MainActivity and RoutingActivity by hand. The test then builds
 * ProAppActivity itself through open or opening. The row, texts and value helpers read the
 * rendered views, laying the RecyclerView out manually so its view holders exist, and request
 * checks read StartBackend.server.received.
 */
package com.norrino.pros.settings.mainpage

import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.settings.manageleadvolume.ManageLeadFlowFragment
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The signed-in pro's settings list and its lead flow screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class SettingsStartTest {

    /** Pro 47 signs in from the carousel, the backend holding the pro's account, profile, pro type and entitlements. */
    private fun signIn(activeForMatch: String) {
        // The account response's activeForMatch is interpolated, so the paused-pro test can pass
        // "N" and the others "Y".
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"$activeForMatch","timezone":"America/Chicago"}""")
        // Monday to Friday 7 AM to 7 PM (Sunday is day 1), leads only in those hours
        val hours = (1..7).map { if (it in 2..6) """"dayOfWeek":$it,"startTime":420,"endTime":1140""" else """"dayOfWeek":$it""" }
        // Each hours entry begins with a quote character, because the four quotes open a raw
        // string whose first character is a quote. Day 2 therefore becomes
        // {"dayOfWeek":2,"startTime":420,"endTime":1140}, where 420 and 1140 are minutes past
        // midnight for 7:00 and 19:00, while days 1 and 7 carry only their day number.
        val days = hours.joinToString(",") { "{$it}" }
        // Lead hours reuse the same seven entries with "isActive":true added inside each object,
        // for example {"dayOfWeek":1,"isActive":true}.
        val leadDays = hours.joinToString(",") { "{$it,\"isActive\":true}" }
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47,"businessHours":[$days],"leadAfmHours":[$leadDays]}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // setup() takes the activity through create, start and resume; the sign-in button is only
        // tapped once the view model reports it has finished initializing.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // Tapping sign-in brings up the login form later, so the username field is polled for
        // instead of being read at once.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the intent is
        // captured inside also before its class is compared. Any other activity started first is
        // consumed and skipped.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // The routing activity is built from the captured intent. The activity it starts in turn
        // is only waited for and never built; each test builds ProAppActivity itself.
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /**
     * Shorthand for tests that need only the activity, not its controller.
     */
    private fun open(destination: Destination): ProAppActivity = opening(destination).get()

    /** ProAppActivity opened at [destination]; the routing start loaded the pro's type and permissions from the backend. */
    private fun opening(destination: Destination): ActivityController<ProAppActivity> {
        // The destination travels as its enum ordinal under the "DESTINATION" extra, so the number
        // sent depends on Destination's declaration order.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java).putExtra("DESTINATION", destination.ordinal)
        // Returning the controller lets a caller drive further lifecycle steps, as the paused-pro
        // test does with recreate().
        return Robolectric.buildActivity(ProAppActivity::class.java, link).setup()
    }

    /**
     * The unchecked cast throws if the nav_host_fragment_app container holds no NavHostFragment.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * The match is exact: [text] must equal one collected text, not merely be part of one.
     */
    private fun ProAppActivity.row(text: String): View? = row { text in it.texts() }

    /** The settings list's first row that [matches], scrolled into view. */
    private fun ProAppActivity.row(matches: (View) -> Boolean): View? {
        // Returns null when there is no settings list; a missing adapter counts as zero rows.
        val list = findViewById<RecyclerView>(R.id.settingsList) ?: return null
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Measuring and laying out at 1080 by 1920 after each scroll binds the view holder for
            // that position, so findViewHolderForAdapterPosition can return it.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Positions are tried in order and the search stops at the first itemView that
            // matches. A position that still has no holder yields null and is passed over.
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf(matches)
        }
    }

    /**
     * Depth-first collection of every TextView's text. Buttons, edit texts and switches extend
     * TextView, so each adds its own text and is not searched further; other leaf views add
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Reads the R.id.value text inside the view with id [box]; throws if either view is missing.
     */
    private fun ProAppActivity.value(box: Int): String = requireViewById<View>(box).requireViewById<TextView>(R.id.value).text.toString()

    private fun ProAppActivity.text(id: Int): String = requireViewById<TextView>(id).text.toString()

    @Test
    fun theListShowsTheProsNameAndLeadsStatusFromTheAccountAndProfile() {
        signIn(activeForMatch = "Y")
        val app = open(Destination.ACCOUNT_SETTINGS)

        // The leads row is waited for, since the list fills only after the responses load; the
        // name row is then checked once without waiting.
        untilTrue { app.row("Leads are") != null }
        assertTrue(app.row("Acme Roofing") != null)
        // Leads are on, and the profile's lead hours are active
        val leads = app.row("Leads are")!!.texts()
        // containsAll ignores order and extra texts; on failure the row's texts become the
        // assertion message.
        assertTrue(leads.toString(), leads.containsAll(listOf("On", "Leads status on")))
    }

    @Test
    fun confirmingLogOutStartsTheLogOut() {
        signIn(activeForMatch = "Y")
        val app = open(Destination.ACCOUNT_SETTINGS)
        // A lambda, not a captured view, so each call looks the row up again after rebinding. It
        // finds the row holding a logoutBtn and returns that button.
        val logOut = { app.row { it.findViewById<View>(R.id.logoutBtn) != null }?.requireViewById<View>(R.id.logoutBtn) }
        untilTrue { logOut() != null }

        logOut()!!.performClick()
        // Waits for a dialog to show, then presses its positive button; the cast expects the
        // latest dialog to be an androidx AlertDialog.
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var started: Intent? = null
        // The first activity started after confirming is consumed and must be LogOutActivity.
        untilTrue { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(LogOutActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun theLeadsRowOpensTheLeadFlowWithThePipelineCountBudgetLocationsServicesAndHours() {
        signIn(activeForMatch = "Y")
        // These lead flow responses are added after sign-in but before the shell opens.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":12,"leadList":[]}""")
        StartBackend.server.put("/resource/pro-account/spend-targets/total/47", """{"totalSpendTarget":500}""")
        StartBackend.server.put("/resource/bestmatch/match-distribution/public-info/47", """{"spendLeftInPeriod":320.75,"periodStartDate":"2026-12-01","periodEndDate":"2026-12-31","daysLeftInPeriod":16}""")
        StartBackend.server.put("/resource/proandroid/pro-account/coverage-areas/coverage-area/47", """{"geoId":1,"success":true,"cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":5,"activeZipCount":3},{"name":"Shelbyville","stateCode":"IL","totalZipCount":4,"activeZipCount":2}]}""")
        StartBackend.server.put("/resource/proandroid/pro-account/service-tasks/tasks/47", """{"success":true,"pwcDisplayDTOs":[{"pwcId":1,"name":"Roofing","taskDTOS":[{"taskOid":5,"active":true,"minAmount":0,"maxAmount":0,"taskAmount":0},{"taskOid":6,"active":false,"minAmount":0,"maxAmount":0,"taskAmount":0}]},{"pwcId":2,"name":"Gutters","taskDTOS":[{"taskOid":5,"active":true,"minAmount":0,"maxAmount":0,"taskAmount":0},{"taskOid":7,"active":true,"minAmount":0,"maxAmount":0,"taskAmount":0}]}]}""")
        val app = open(Destination.ACCOUNT_SETTINGS)
        untilTrue { app.row("Leads are") != null }

        app.row("Leads are")!!.performClick()
        // Waits for the lead flow, the count title, at least one hours row and all three summary
        // values together, because each comes from a different response.
        untilTrue { app.shown() is ManageLeadFlowFragment && app.findViewById<TextView>(R.id.leadActivityTitle)?.text?.startsWith("12") == true &&
            app.findViewById<RecyclerView>(R.id.business_hours_recycler)?.childCount?.let { it > 0 } == true &&
            listOf(R.id.budget_view, R.id.locations_view, R.id.services_and_tasks_view).all { app.findViewById<View>(it)?.findViewById<TextView>(R.id.value)?.text?.isNotEmpty() == true } }
        assertTrue(app.shown() is ManageLeadFlowFragment)
        // filteredLeadCount 12 from the pipeline response is the count in the title.
        assertEquals("12 leads in the last 28 days", app.text(R.id.leadActivityTitle))
        // spendLeftInPeriod 320.75 against totalSpendTarget 500 is expected in whole dollars:
        // "$320 of $500 left".
        assertEquals("$320 of $500 left", app.value(R.id.budget_view))
        // The expected 5 is the sum of activeZipCount 3 and 2; summing totalZipCount would give 9.
        assertEquals("5 zip codes", app.value(R.id.locations_view))
        // Task 5 is active in both groups and task 6 is inactive. The expected "2 tasks" therefore
        // equals the distinct active ids 5 and 7, not the three active entries.
        assertEquals("2 tasks", app.value(R.id.services_and_tasks_view))
        val hours = app.requireViewById<RecyclerView>(R.id.business_hours_recycler).texts()
        // Day 2's 420 to 1140 minutes from the sign-in profile are expected as Monday, 7:00 AM -
        // 7:00 PM.
        assertTrue(hours.toString(), hours.containsAll(listOf("Monday", "7:00 AM - 7:00 PM")))
    }

    @Test
    fun aPausedProResumesLeadsFromTheLeadFlow() {
        // "N" signs in a pro whose switch starts checked.
        signIn(activeForMatch = "N")
        // Also after the shell is recreated, which restores the pro's type that it saved
        val app = opening(Destination.ACCOUNT_MANAGE_LEAD_VOLUME).recreate().get()
        // The wait applies to the recreated activity, after the shell has been destroyed and built
        // again.
        untilTrue { app.findViewById<CompoundButton>(R.id.lead_status_switch)?.isChecked == true }
        val paused = app.requireViewById<CompoundButton>(R.id.lead_status_switch)
        assertTrue(paused.isChecked)

        // A single ACTION_DOWN at (1, 1), with no ACTION_UP, is the only event sent, and the
        // switch is expected to flip from it.
        paused.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        untilTrue { !paused.isChecked }
        assertFalse(paused.isChecked)
        // last throws if no PUT to the leadsonoff path was recorded. Only the newest such request
        // is checked, so requests from earlier tests in the same process are passed over.
        val resume = StartBackend.server.received.last { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/profile/47/leadsonoff" }
        assertTrue(resume.body, resume.body.contains("\"action\":\"LEADS_ON\""))
    }
}
