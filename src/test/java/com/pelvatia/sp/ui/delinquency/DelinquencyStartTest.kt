/*
 * Defines DelinquentSpTestApp, whose saved session is signed in with the business delinquent since
 * five days before the run. The test checks that home's delinquency card, once shown, opens the
 * delinquent payment screen. That screen's payment button must start a view intent to the
 * statements page.
 */
package com.pelvatia.sp.ui.delinquency

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.holdFlags
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentView
import com.pelvatia.sp.ui.home.HomeView
import org.threeten.bp.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user whose business has not paid for five days. */
class DelinquentSpTestApp : SpTestApp() {
    /**
     * Copies the session's business with delinquentSince set and puts it back as both the
     * session's sp and its only service provider, so the two agree. sp!! requires that signedIn
     * returns a session with a business.
     */
    override fun savedSession() = signedIn("lee@example.com").let { session ->
        val sp = session.sp!!.copy(delinquentSince = LocalDate.now().minusDays(5))
        session.copy(sp = sp, serviceProviders = listOf(sp))
    }
}

@RunWith(SPTestRunner::class)
@Config(application = DelinquentSpTestApp::class)
class DelinquencyStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()

    @Test
    fun homeWarnsOfTheUnpaidAccountAndItsScreenOpensTheStatements() {
        holdBusiness()
        holdFlags("mobileDelinquency")
        val activity = launch(app)
        val home = awaitView<HomeView>(activity)

        val card = home.findViewById<android.view.View>(R.id.home_delinquency_card)
        // The card is looked up at once but may only show later, so the test waits for it before
        // tapping.
        untilTrue { card.isShown }
        assertTrue(card.isShown)
        tap(card)

        val screen = awaitView<DelinquentPaymentView>(activity)
        tap(screen.findViewById(R.id.update_payment_info_button))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.endsWith("app/statements/4242/preferences/advertising"))
    }
}
