package com.norrino.pros.spendcontrol

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.spendcontrol.overview.SpendControlOverviewActivity
import com.norrino.pros.spendcontrol.spendingalertoverlay.SpendingAlertOverlayActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The spending alert's overlay (an interrupting push in the foreground): the week's spend, then View activity report opens the report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class SpendingAlertOverlayStartTest {

    @Test
    fun theOverlayShowsTheWeeksSpendAndOpensTheReport() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y"}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/budget/47", """{"monthBeginInclusive":"2026-12-01T12:00:00+0000","weekBeginInclusive":"2026-12-14T12:00:00+0000",
            "monthlyInCapLeads":8,"monthlyOutOfCapLeads":2,"monthlyInCapLeadsSpend":120,"monthlyOutOfCapLeadsSpend":20.5,
            "weeklyInCapLeads":3,"weeklyOutOfCapLeads":1,"weeklyInCapLeadsSpend":45.5,"weeklyOutOfCapLeadsSpend":12,
            "totalMonthlySpend":140.5,"totalWeeklySpend":57.5}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The intent the spending alert's sender starts
        val intent = SpendingAlertOverlayActivity.createIntent(app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val overlay = Robolectric.buildActivity(SpendingAlertOverlayActivity::class.java, intent).setup().get()
        overlay.onEnterAnimationComplete() // the window's enter animation ends (the system's call)
        fun text(id: Int) = overlay.requireViewById<TextView>(id).text.toString()
        untilTrue { text(R.id.spendingAlertOverlayTotalValueTextView).isNotEmpty() }
        assertEquals(listOf("3 leads", "$45.50", "1 opportunity", "$12.00", "$57.50"), listOf(text(R.id.spendingAlertOverlayLeadsCountTextView),
            text(R.id.spendingAlertOverlayLeadsCostTextView), text(R.id.spendingAlertOverlayOpportunitiesCountTextView),
            text(R.id.spendingAlertOverlayOpportunitiesCostTextView), text(R.id.spendingAlertOverlayTotalValueTextView)))

        // View activity report closes the overlay and opens the report
        overlay.requireViewById<View>(R.id.spendingAlertOverlayViewActivityReportButton).performClick()
        untilTrue { overlay.isFinishing }
        assertEquals(SpendControlOverviewActivity::class.java.name, shadowOf(overlay).nextStartedActivity?.component?.className)
        assertTrue(overlay.isFinishing)
    }
}
