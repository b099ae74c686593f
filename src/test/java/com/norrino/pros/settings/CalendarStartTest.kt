/*
 * Checks blocking a whole day and a single hour on the availability calendar by driving the real
 * sign-in flow, the settings list and CalendarActivity under Robolectric. Responses are stubbed on
 * StartBackend.server. signIn must run first in each test: it stubs the account, profile, package
 * and entitlement responses, signs in through MainActivity's form and runs RoutingActivity,
 * leaving pro 47 signed in with the same working hours every day. rows lays a RecyclerView out
 * position by position and reads each row's visible texts, so assertions check what the screen
 * shows. The server's recorded requests then show what the calendar posted.
 */
package com.norrino.pros.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.mainpage.SettingsActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The availability calendar, opened from the older settings page's calendar row, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class CalendarStartTest {

    /** Pro 47, approved with online booking active (9 to 17 every day), signs in from the carousel. */
    private fun signIn() {
        // Working hours in minutes after midnight, where 540 is 9:00 and 1020 is 17:00: one entry
        // for each dayOfWeek 1 to 7, joined with commas into the JSON array below.
        val hours = (1..7).joinToString(",") { """{"dayOfWeek":$it,"startTime":540,"endTime":1020}""" }
        // The user record that the typed username and password sign in to. Its claims give
        // business 47 the same AngiLeadsAdmin role that the entitlements stub below grants.
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        // The pro record, approved and with online booking active, carrying the working hours
        // built above.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","enrollmentStatus":3,"obAccountInfo":{"active":true,"settings":{"workingHours":[$hours]}}}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is only tapped once MainViewModel has stopped initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The username field only exists after the sign-in button has opened the form.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Each poll pops one started intent, so intents for other activities are passed over until
        // the one for RoutingActivity is found and kept.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // The router is built from the intent sign-in produced, so it sees the same extras.
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /**
     * Returns the texts of this view and everything under it, depth first. Hidden TextViews give
     * nothing, so a row lists only what it shows, e.g. "Available" or "Not available".
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The rows of [list] laid out, each as the texts it shows. */
    private fun rows(list: RecyclerView): List<List<String>> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
        list.scrollToPosition(position)
        // Each position is scrolled to, then measured and laid out on a 1080 by 1920 frame,
        // because the list gets no layout pass of its own and holds no holders until laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A position whose holder is still unbound is dropped by mapNotNull, so the result can be
        // shorter than itemCount.
        list.findViewHolderForAdapterPosition(position)?.itemView?.texts()
    }

    /**
     * The calendar row of the older settings opens CalendarActivity; blocking the next day posts
     * one blockDay request and leaves every hour of that day not available.
     */
    @Test
    fun theSettingsCalendarRowOpensTheCalendarWhereTomorrowIsBlockedWhole() {
        signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // The row opens the calendar once the synced calendar's lookup has answered (none is synced)
        var started: Intent? = null
        untilTrue {
            // Each pass finds the row whose texts include "Profile account calendar" and taps it
            // if present. Taps that land too early start nothing and are simply repeated.
            settings.findViewById<RecyclerView>(R.id.settingsList)?.let { rows(it).indexOfFirst { "Profile account calendar" in it } }?.takeIf { it >= 0 }
                ?.let { settings.findViewById<RecyclerView>(R.id.settingsList).findViewHolderForAdapterPosition(it)?.itemView?.performClick() }
            // The loop ends on the first started activity, which is kept for the asserts below.
            shadowOf(settings).nextStartedActivity?.also { started = it } != null
        }
        assertEquals(CalendarActivity::class.java.name, started?.component?.className)

        // The calendar is built from the intent the settings row started.
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, started).setup().get()
        // One tap of nextDay shows the day after the one it opens on, which is what tomorrow below
        // is compared with.
        calendar.requireViewById<View>(R.id.nextDay).performClick()
        val tomorrow = LocalDate.now().plusDays(1)
        // A lambda, so each call looks the button up again instead of holding a view that may be
        // replaced.
        val button = { calendar.findViewById<Button>(R.id.block_entire_day) }
        untilTrue { button()?.visibility == View.VISIBLE && button()?.text == "Block entire day" }
        assertEquals("Block entire day", button()?.text)
        // Requests recorded before the tap are skipped below, so only what this tap sent is
        // checked.
        val earlier = StartBackend.server.received.size

        button()!!.performClick()

        untilTrue { button()?.text == "Unblock entire day" }
        assertEquals("Unblock entire day", button()?.text)
        // single fails if the tap sent no blockDay POST or more than one.
        val block = StartBackend.server.received.drop(earlier).single { it.method == "POST" && it.path.startsWith("/resource/proandroid/blockDay/") }
        // Joda's LocalDate prints as year-month-day, the form used both in this path and in the
        // body's date field.
        assertEquals("/resource/proandroid/blockDay/47/$tomorrow", block.path)
        assertTrue(block.body, block.body.contains("\"date\":\"$tomorrow\"") && block.body.contains("\"entityId\":47"))
        val hours = rows(calendar.requireViewById(R.id.calendar_day_recycler_view))
        // Eight hour rows: 1020 minus 540 is 480 minutes, which is 8 hours from 9 to 17.
        assertEquals(8, hours.size)
        // The rows go into the failure message so a wrong hour can be seen.
        assertTrue(hours.toString(), hours.all { "Not available" in it })
    }

    /**
     * Unticking one hour posts a single blockHour request, and after the day is read again only
     * that hour and the one already held are not available.
     */
    @Test
    fun anHourUntickedIsBlockedAloneWhileTheOthersStayOpen() {
        signIn()
        // The day after tomorrow, a day the other test leaves open: its hours all ahead, its last one held already, which
        // tells its rows from the day shown before them
        val ahead = java.time.LocalDate.now().plusDays(2)
        // 16:00 local time starts the last working hour, which ends at 17:00, so the held block
        // covers only the eighth row.
        val held = ahead.atTime(16, 0).atZone(ZoneId.systemDefault())
        // The offset pattern Z prints a form such as +0000, with no colon.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        // Stubbed under the hour's start in epoch seconds; the body spans exactly that one hour.
        StartBackend.server.put("/resource/proandroid/blockHour/47/${held.toEpochSecond()}",
            """{"startTime":"${held.format(format)}","endTime":"${held.plusHours(1).format(format)}","spId":47,"icsUUID":"held-16"}""")
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, CalendarActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        calendar.requireViewById<View>(R.id.nextDay).performClick()
        // Two taps move two days on, to the day of the held hour.
        calendar.requireViewById<View>(R.id.nextDay).performClick()
        val list = { calendar.findViewById<RecyclerView>(R.id.calendar_day_recycler_view) }
        // Eight rows, where drop(1).dropLast(1) leaves rows 1 to 6 Available and row 7 is the held
        // hour. Row 0 is left out so the same check holds before and after the tap.
        val othersOpen = { rows: List<List<String>> -> rows.size == 8 && rows.drop(1).dropLast(1).all { "Available" in it } && "Not available" in rows[7] }
        // Row 0 must also read Available first, so the tap is known to block it rather than clear
        // a block.
        untilTrue { list()?.let { rows(it) }?.let { othersOpen(it) && "Available" in it[0] } == true }
        val earlier = StartBackend.server.received.size
        // The events reads made while opening are counted, so the later wait can tell a fresh read
        // of the day from them.
        val eventsRead = StartBackend.server.received.count { it.path.startsWith("/resource/proandroid/events/47") }

        // The first hour's checkbox is unticked to block that hour alone.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.available_switch).performClick()

        // Any block POST is awaited, for a day or an hour, so the asserts below can tell which one
        // was sent.
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "POST" && it.path.startsWith("/resource/proandroid/block") } }
        val block = StartBackend.server.received.drop(earlier).single { it.method == "POST" && it.path.startsWith("/resource/proandroid/block") }
        // The hour block goes to a path with no date or time in it, unlike the day block.
        assertEquals("/resource/proandroid/blockHour/47", block.path)
        assertTrue(block.body, block.body.contains("\"entityId\":47"))
        // The day read again from the backend: that hour not available too, the others still open
        untilTrue { StartBackend.server.received.count { it.path.startsWith("/resource/proandroid/events/47") } > eventsRead && list()?.let { rows(it) }?.let { othersOpen(it) && "Not available" in it[0] } == true }
        // Read once more after the wait, so a failure shows the rows as they stand.
        val hours = rows(list()!!)
        assertTrue(hours.toString(), othersOpen(hours) && "Not available" in hours[0])
    }
}
