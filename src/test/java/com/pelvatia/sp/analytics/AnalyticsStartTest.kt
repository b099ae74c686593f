/*
 * Launches the signed-in app, reads the analytics client that sits behind the activity's
 * analytics, and records its operation count. It then switches to the My Business tab and waits
 * for the count to rise past the recorded one. The count is taken before the tap, so only
 * operations that follow the tab switch can end the wait.
 */
package com.pelvatia.sp.analytics

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.launch
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The SP graph's analytics hand the screens' views to Segment's client. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class AnalyticsStartTest {

    @Test
    fun aScreenViewReachesSegment() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusiness()
        val activity = launch(app) as com.pelvatia.sp.MainActivity
        // The cast throws ClassCastException if the graph supplies any other analytics
        // implementation.
        val segment = (activity.analytics as RealAnalytics).analytics
        val before = segment.snapshot.integrationOperationCount

        activity.tapTab(R.id.bottom_nav_my_business)

        idleUntil("the screen view sent to Segment") { segment.snapshot.integrationOperationCount > before }
    }
}
