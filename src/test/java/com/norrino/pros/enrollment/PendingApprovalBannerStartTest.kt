/*
 * Signs pro 47 in through spInfoManager.onLogIn with a service-provider record whose
 * enrollmentStatus is 2, then waits until RoutingActivity starts its next activity. After that it
 * builds ProAppActivity and waits for the custom banner to become visible. The test checks the
 * banner's title text, then taps it after moving the looper past the 2 s start window and expects
 * the Intercom messenger to be shown.
 */
package com.norrino.pros.enrollment

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import io.intercom.android.sdk.Intercom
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

/** Home's enrollment banner: a pro whose enrollment awaits approval is told so, and the banner's chat opens the messenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class PendingApprovalBannerStartTest {

    @Test
    fun aProPendingApprovalIsToldSoOnHomeAndTheBannerOpensTheChat() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // The enrollmentStatus of 2 is the value this test relies on to get the pending-approval
        // banner.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"enrollmentStatus":2,"ratingCount":"3","compositeRating":"4.5"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Robolectric records started activities without launching them, so home is built by hand
        // once routing has started something.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val home = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        // A local function looks the view up again on each call, because the banner may not exist
        // yet when the wait begins.
        fun banner() = home.findViewById<View>(R.id.appCustomBanner)
        untilTrue { banner()?.visibility == View.VISIBLE }
        val title = banner().findViewById<TextView>(R.id.title)
        assertEquals("Your account is pending approval. Chat with us", title.text.toString())

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the banner ignores taps in a device's first 2 s
        title.performClick()
        // The messenger is waited for rather than checked at once after the tap.
        untilTrue { Intercom.client().messengerShown }
        assertTrue(Intercom.client().messengerShown)
    }
}
