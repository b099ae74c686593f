/*
 * Signs in pro 47, opens the pipeline, and taps its info icon to show the TourDialog. The test
 * then checks that back leaves the dialog open and that only the close button inside the dialog's
 * container dismisses it.
 */
package com.norrino.pros.tour

import android.view.View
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The pipeline's info icon opens the coach-mark tour of its icons, which only its close button closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class TourStartTest {

    @Test
    fun theInfoIconShowsTheTourUntilItIsClosed() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Waiting for routing to start its next activity gives the sign-in time to settle before
        // the pipeline is built.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()

        pipeline.requireViewById<View>(R.id.infoIv).performClick()
        // The dialog is looked up through Robolectric's latest dialog. It may appear only after
        // the click's work has run, so the test waits for it.
        untilTrue { ShadowDialog.getLatestDialog() is TourDialog }
        val tour = ShadowDialog.getLatestDialog() as TourDialog
        assertTrue(tour.isShowing)
        // The tour's content sits in its container; back does not close it
        val close = tour.binding.tourDialogContainer.findViewById<View>(R.id.close_button)
        assertNotNull(close)
        // Back is sent straight to the dialog. It stays showing, so back is ignored.
        tour.onBackPressed()
        assertTrue(tour.isShowing)

        close.performClick()
        // The close button dismisses the dialog within the click itself, so no wait is needed.
        assertFalse(tour.isShowing)
    }
}
