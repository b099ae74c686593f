/*
 * Builds the payments product intro and the how-to overlay straight from their own createIntent
 * calls, after a routed sign-in. The test then checks three things: the intro's startup resets the
 * stored unread payments count, its Get started button finishes it, and the overlay finishes only
 * on its X.
 */
package com.norrino.pros.payment

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.payment.howto.PaymentsHowToActivity
import com.norrino.pros.payment.payforall.productintro.PaymentProductIntroActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The payments intro and how-to overlay, in the manifest and started by nothing, by their own intents: the intro clears
 * the unread payments count and closes on Get started; the overlay ignores back and closes on its X.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class PaymentIntroStartTest {

    @Test
    fun theIntroAndTheHowToCloseOnlyOnTheirOwnButtons() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val payments = ManagerFactory.getInstance().paymentsKeyValueStore
        // Seeds a nonzero count so that the reset after the intro's setup can be seen.
        payments.put("UNREAD_PAYMENTS_COUNT", 3)

        val intro = Robolectric.buildActivity(PaymentProductIntroActivity::class.java, PaymentProductIntroActivity.createIntent(app)).setup().get()
        // The default of -1 tells a missing key apart from a count reset to 0.
        assertEquals(0, payments.get("UNREAD_PAYMENTS_COUNT", -1))
        intro.requireViewById<View>(R.id.get_started_button).performClick()
        assertTrue(intro.isFinishing)

        val howTo = Robolectric.buildActivity(PaymentsHowToActivity::class.java, PaymentsHowToActivity.createIntent(app)).setup().get()
        // The overlay must still be open after back, so only the X below finishes it.
        howTo.onBackPressed()
        assertFalse(howTo.isFinishing)
        howTo.requireViewById<View>(R.id.paymentsHowToCloseX).performClick()
        assertTrue(howTo.isFinishing)
    }
}
