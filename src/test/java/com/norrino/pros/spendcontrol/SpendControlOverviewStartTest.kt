/*
 * Checks the spend report that the spending push notification opens. The test sets up the account,
 * with leads on, and a budget of week and month figures. It signs in through the carousel and
 * routing activities. It then builds `SpendControlOverviewActivity` from the push notification's
 * intent. Once the content is visible, it compares the date labels and the formatted amounts with
 * the budget. It then taps pause and expects a dialog titled with the paused string. The server
 * must hold the account with leads off, and the report must swap its pause button for resume.
 */
package com.norrino.pros.spendcontrol

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.spendcontrol.overview.SpendControlOverviewActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The activity report (the spending alert's screen): the week's and month's spend, and a pause of the leads until next week. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class SpendControlOverviewStartTest {

    @Test
    fun theReportShowsTheSpendAndPausesTheLeads() {
        // The app context formats the expected date labels and the dialog title from the same
        // string resources the report uses.
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // `activeForMatch` "Y" means leads are on, so the report must offer pause rather than
        // resume.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y","timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        // Each period has in-cap and out-of-cap spend plus a total; the report must show the
        // in-cap amount as lead cost and the out-of-cap amount as opportunity cost.
        StartBackend.server.put("/resource/proandroid/sp-lead/budget/47", """{"monthBeginInclusive":"2026-12-01T12:00:00+0000","weekBeginInclusive":"2026-12-14T12:00:00+0000",
            "monthlyInCapLeads":8,"monthlyOutOfCapLeads":2,"monthlyInCapLeadsSpend":120,"monthlyOutOfCapLeadsSpend":20.5,
            "weeklyInCapLeads":3,"weeklyOutOfCapLeads":1,"weeklyInCapLeadsSpend":45.5,"weeklyOutOfCapLeadsSpend":0,
            "totalMonthlySpend":140.5,"totalWeeklySpend":45.5}""")
        // Pro 47 signs in from the carousel; the start reads the app properties and the account, then routes
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is tapped only after `MainViewModel` stops reporting
        // `isInitializing`.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routed: Intent? = null
        // `nextStartedActivity` removes each intent it returns; the one for `RoutingActivity` is
        // kept in `routed`.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it }?.component?.className == RoutingActivity::class.java.name }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        // Routing must start its next activity before the report opens, so the report is opened
        // for a signed-in user.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val report = Robolectric.buildActivity(SpendControlOverviewActivity::class.java, SpendControlOverviewActivity.createIntentFromPushNotification(app)).setup().get()
        fun text(id: Int) = report.requireViewById<TextView>(id).text.toString()
        // The amounts are read only after the report's content view turns visible.
        untilTrue { report.requireViewById<View>(R.id.scContent).visibility == View.VISIBLE }
        // The week label is `sc_week_date` filled with the week's begin date as month/day, with no
        // leading zero.
        assertEquals(app.getString(R.string.sc_week_date, "12/14"), text(R.id.scThisWeekDateRange))
        // Amounts are in dollars, with cents only when there is a fraction: 45.5 shows as
        // "$45.50", but 0 shows as "$0". The total, 45.5, is the total field's value and also the
        // sum of 45.5 and 0.
        assertEquals(listOf("$45.50", "$0", "$45.50"), listOf(text(R.id.scWeekLeadsCostText), text(R.id.scWeekOpportunitiesCostText), text(R.id.scWeekTotalCostText)))
        assertEquals(app.getString(R.string.sc_month_date, "12/1"), text(R.id.scThisMonthDateRange))
        // Same format for the month: 120 has no cents, 20.5 becomes "$20.50", and the total 140.5
        // matches the sum of the two.
        assertEquals(listOf("$120", "$20.50", "$140.50"), listOf(text(R.id.scMonthLeadsCostText), text(R.id.scMonthOpportunitiesCostText), text(R.id.scMonthTotalCostText)))
        assertEquals(View.VISIBLE, report.requireViewById<View>(R.id.scPauseLeadsButton).visibility)

        // The pause turns the leads off at the backend, and the pro is told until when
        report.requireViewById<View>(R.id.scPauseLeadsButton).performClick()
        val title = app.getString(R.string.sc_leads_paused_title)
        // Waits for an `AlertDialog` whose title view holds the paused title; dialogs of other
        // kinds do not match.
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title }
        assertEquals(title, (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        // The account stored on the server must now have leads off ("N").
        assertTrue(StartBackend.server.get("/resource/serviceprovider/47").toString().contains("\"activeForMatch\":\"N\""))
        // The last PUT to the account's `leadsonoff` path must carry the `LEADS_OFF` action.
        val off = StartBackend.server.received.last { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/profile/47/leadsonoff" }
        assertTrue(off.body, off.body.contains("\"action\":\"LEADS_OFF\""))
        // The reload reads the leads as off, so the report now offers the resume
        assertEquals(View.VISIBLE, report.requireViewById<View>(R.id.scResumeLeadsButton).visibility)
        // Pause and resume are never visible together: after the reload only resume shows.
        assertEquals(View.GONE, report.requireViewById<View>(R.id.scPauseLeadsButton).visibility)
    }
}
