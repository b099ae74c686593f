/*
 * Checks how active pro alerts fetched from the backend become banners on the pipeline screen.
 * Each test seeds the pro record and the alert settings list, logs in, and lets the routing
 * activity start its next screen. It then builds a PipelineActivity and reads the banner headers
 * through alerts(). The first test closes a banner, then follows the dismissal POST and a second
 * pipeline's refetch. The other two check that an alert without a start date is dropped while the
 * others show, and that an alert's own dismissal endpoint becomes the POST path. The
 * received-request log accumulates across steps, so checks pick requests by method and path.
 */
package com.norrino.pros.proalerts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Pro alerts: an active alert the backend holds shows as a pipeline banner; closed, its dismissal is sent and it stays gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ProAlertsStartTest {

    /**
     * Returns the header text of each direct child of the banner container, skipping children that
     * have no alert_banner_header view; the list is empty when no banners are shown.
     */
    private fun PipelineActivity.alerts() =
        requireViewById<ViewGroup>(R.id.leads_banner_container).let { box -> (0 until box.childCount).map(box::getChildAt) }
            .mapNotNull { it.findViewById<TextView>(R.id.alert_banner_header)?.text?.toString() }

    @Test
    fun anActiveAlertShowsOnThePipelineUntilTheProClosesIt() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // The pro record carries match and rating fields in addition to the login fields used by
        // the other test files.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y","ratingCount":"3","compositeRating":"4.5"}""")
        // Two alerts, with only id 7 active; id 8 is inactive and must never become a banner.
        StartBackend.server.put("/resource/proandroid/pro-alert-settings/settings/", """[
            {"id":7,"startDate":"2026-01-01","active":true,"summary":"Storm season","detail":"Update your hours."},
            {"id":8,"startDate":"2026-01-01","active":false,"summary":"Old news","detail":"Gone."}]""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        untilTrue { "Storm season" in pipeline.alerts() }
        // Checked right after the active banner appears, so the inactive alert came in the same
        // loaded list.
        assertFalse("Old news" in pipeline.alerts())

        // Closed: its dismissal is sent and the banners are shown again without it
        pipeline.requireViewById<ViewGroup>(R.id.leads_banner_container).findViewById<View>(R.id.close_button).performClick()
        // An alert with no dismissalEndpoint of its own is dismissed by a POST to the terms path.
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == "/resource/pro-alert/terms" } }
        // last picks the most recent terms request, and contains("7") is a substring check, so it
        // only confirms that the id appears somewhere in the body.
        assertTrue(StartBackend.server.received.last { it.path == "/resource/pro-alert/terms" }.body.contains("7"))
        untilTrue { "Storm season" !in pipeline.alerts() }

        // ... and the next pipeline does not show it again
        val next = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        // The new pipeline fetches the settings list again, so the wait counts at least two
        // requests to it; idling before and after lets that fetch start and its result be rendered
        // before the check.
        untilTrue { StartBackend.server.received.count { it.path == "/resource/proandroid/pro-alert-settings/settings/" } >= 2 }
        ShadowLooper.idleMainLooper()
        // Checked only after the second fetch has been answered and rendered, so a banner that
        // reappeared would be seen here.
        assertFalse("Storm season" in next.alerts())
    }

    @Test
    fun anAlertWithoutAStartDateIsLeftOutAndTheOthersStillShow() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y","ratingCount":"3","compositeRating":"4.5"}""")
        // Alert 21 has no startDate and alert 22 is complete, so one entry must be dropped and one
        // kept from the same list.
        StartBackend.server.put("/resource/proandroid/pro-alert-settings/settings/", """[
            {"id":21,"active":true,"summary":"Undated","detail":"No start date."},
            {"id":22,"startDate":"2026-01-01","active":true,"summary":"Gutter season","detail":"Clear your gutters."}]""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        // Waiting on the dated alert shows the list was still parsed and shown even though it
        // holds an undated entry.
        untilTrue { "Gutter season" in pipeline.alerts() }
        // The failure message prints the headers that were shown.
        assertTrue(pipeline.alerts().toString(), "Gutter season" in pipeline.alerts())
        assertFalse("Undated" in pipeline.alerts())
    }

    @Test
    fun anAlertWithItsOwnDismissalEndpointIsDismissedAtThatPath() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"activeForMatch":"Y","ratingCount":"3","compositeRating":"4.5"}""")
        // The dismissalEndpoint has no leading slash; the expected path adds one, so
        // resource/pro-alert/roof-check is posted to /resource/pro-alert/roof-check.
        StartBackend.server.put("/resource/proandroid/pro-alert-settings/settings/", """[
            {"id":23,"startDate":"2026-01-01","active":true,"summary":"Roof check","detail":"Book a check.","dismissalEndpoint":"resource/pro-alert/roof-check"}]""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        untilTrue { "Roof check" in pipeline.alerts() }
        pipeline.requireViewById<ViewGroup>(R.id.leads_banner_container).findViewById<View>(R.id.close_button).performClick()

        // The endpoint's slashes stay path separators (not %2F)
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == "/resource/pro-alert/roof-check" } }
        // On failure the message lists every POST path received, so a mis-encoded path is visible;
        // the matching request's body must also carry the alert id 23.
        assertTrue(StartBackend.server.received.filter { it.method == "POST" }.map { it.path }.toString(),
            StartBackend.server.received.any { it.method == "POST" && it.path == "/resource/pro-alert/roof-check" && it.body.contains("23") })
    }
}
