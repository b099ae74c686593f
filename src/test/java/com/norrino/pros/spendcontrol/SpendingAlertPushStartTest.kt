/*
 * Drives a pro through sign-in and two spending-alert pushes, and checks where each push lands.
 * The stub backend is seeded with pro 47's account and weekly budget. The pro signs in through
 * MainActivity's form, and the intent MainActivity starts is handed to RoutingActivity so the
 * start finishes before any push arrives. The first push must post exactly one notification whose
 * tap opens SpendControlOverviewActivity on the weekly total. The second push is marked interrupt,
 * so it must start SpendingAlertOverlayActivity instead of posting. The overlay's report button
 * must then finish the overlay and start the report.
 */
package com.norrino.pros.spendcontrol

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.fcm.SMProsFCMService
import com.norrino.pros.spendcontrol.overview.SpendControlOverviewActivity
import com.norrino.pros.spendcontrol.spendingalertoverlay.SpendingAlertOverlayActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A spending-alert push through the app's messaging service: a notification that opens the activity report, or, interrupting the app in use, the overlay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class SpendingAlertPushStartTest {

    @Test
    fun aSpendingAlertIsShownAndOpensTheWeeksSpend() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // POST_NOTIFICATIONS is a runtime permission, so the test grants it up front rather than
        // answering a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y","ratingCount":"3","compositeRating":"4.5"}""")
        // The weekly fields are the ones asserted later: 45.5 in-cap plus 12 out-of-cap gives the
        // totalWeeklySpend of 57.5, shown as $57.50; the monthly fields are never checked.
        StartBackend.server.put("/resource/proandroid/sp-lead/budget/47", """{"monthBeginInclusive":"2026-12-01T12:00:00+0000","weekBeginInclusive":"2026-12-14T12:00:00+0000",
            "monthlyInCapLeads":8,"monthlyOutOfCapLeads":2,"monthlyInCapLeadsSpend":120,"monthlyOutOfCapLeadsSpend":20.5,
            "weeklyInCapLeads":3,"weeklyOutOfCapLeads":1,"weeklyInCapLeadsSpend":45.5,"weeklyOutOfCapLeadsSpend":12,
            "totalMonthlySpend":140.5,"totalWeeklySpend":57.5}""")
        // Pro 47 signs in from the carousel (the push names the entity it is for)
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        // setup() runs create, start and resume; the sign-in button is tapped only after the view
        // model's isInitializing clears.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The form appears later, so the loop uses findViewById, which can return null, rather
        // than requireViewById.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routed: Intent? = null
        // nextStartedActivity pops each started intent, so the also block keeps the one just
        // checked; intents for other activities are consumed until RoutingActivity's turns up.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it }?.component?.className == RoutingActivity::class.java.name }
        // Robolectric does not launch started activities itself, so the routed intent is built by
        // hand; routing counts as done once it starts its next activity.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // Each call builds and creates a fresh service and calls onMessageReceived directly, with
        // a RemoteMessage whose data bundle holds the given pairs as strings.
        fun push(vararg data: Pair<String, String>) = Robolectric.buildService(SMProsFCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        // entity_id matches the signed-in pro's 47; the title is what the posted notification must
        // show.
        push("template_id" to "8390", "entity_id" to "47", "title" to "Spending alert", "message" to "You spent $57.50 this week")

        // The notification's tap opens the activity report
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails if the push posted no notification or more than one.
        val shown = notifications.allNotifications.single()
        assertEquals("Spending alert", shown.extras.getString("android.title"))
        // savedIntent is the intent wrapped in the notification's PendingIntent, so building the
        // report from it reproduces the tap.
        val report = Robolectric.buildActivity(SpendControlOverviewActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // The total is read only once scContent has turned visible.
        untilTrue { report.requireViewById<View>(R.id.scContent).visibility == View.VISIBLE }
        // totalWeeklySpend 57.5, shown with a dollar sign and two decimals.
        assertEquals("$57.50", report.requireViewById<TextView>(R.id.scWeekTotalCostText).text.toString())

        // An interrupting alert while the app is in use opens the overlay over it
        push("template_id" to "8390", "entity_id" to "47", "interrupt" to "true")
        // The interrupting push starts the overlay through the application context, so the started
        // intent is read from the app's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SpendingAlertOverlayActivity::class.java.name, started.component?.className)
        val overlay = Robolectric.buildActivity(SpendingAlertOverlayActivity::class.java, started).setup().get()
        overlay.onEnterAnimationComplete() // the system's call once the fade-in ends
        fun text(id: Int) = overlay.requireViewById<TextView>(id).text.toString()
        // Waits for both conditions so the assertions below do not read the views before they are
        // filled.
        untilTrue { overlay.requireViewById<View>(R.id.spendingAlertOverlayWhiteContainer).visibility == View.VISIBLE && text(R.id.spendingAlertOverlayTotalValueTextView).isNotEmpty() }
        // Each value traces to the budget stub: weeklyInCapLeads 3 with 45.5, weeklyOutOfCapLeads
        // 1 with 12 shown as $12.00, and the total 57.5.
        assertEquals(listOf("3 leads", "$45.50", "1 opportunity", "$12.00", "$57.50"), listOf(text(R.id.spendingAlertOverlayLeadsCountTextView),
            text(R.id.spendingAlertOverlayLeadsCostTextView), text(R.id.spendingAlertOverlayOpportunitiesCountTextView),
            text(R.id.spendingAlertOverlayOpportunitiesCostTextView), text(R.id.spendingAlertOverlayTotalValueTextView)))
        // Still one notification: the interrupting push must not post a second one alongside the
        // overlay.
        assertEquals(1, notifications.allNotifications.size)

        // View activity report closes the overlay for the report
        overlay.requireViewById<View>(R.id.spendingAlertOverlayViewActivityReportButton).performClick()
        // The overlay has called finish, and the report must be the next activity it started.
        assertTrue(overlay.isFinishing)
        assertEquals(SpendControlOverviewActivity::class.java.name, shadowOf(overlay).nextStartedActivity?.component?.className)
    }
}
