/*
 * Launches the signed-in app's home, waits for the business tools' learn-more button to be
 * visible, opens the advertise page, and taps the interested button. The test then waits for a
 * POST to business 4242's lead-events among the backend's received requests. It also waits for the
 * success dialog to reach the top of the root navigation.
 */
package com.pelvatia.sp.feature.bmt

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
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A business without the business tools learns of them from home and asks for them; the request reaches the business-tools gateway. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class BmtAdvertiseStartTest {

    @Test
    fun theUserAsksForTheBusinessTools() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusiness()
        val activity = launch(app)
        // isShown requires the button and all its ancestors to be visible, not merely present in
        // the hierarchy.
        idleUntil("the business tools' card") { activity.shown<android.view.View>().any { it.id == R.id.home_bmt_advertise_learn_more_btn && it.isShown } }

        activity.tap(R.id.home_bmt_advertise_learn_more_btn)
        idleUntil("the business tools' page") { activity.shown<com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseView>().isNotEmpty() }
        activity.tap(R.id.bmt_advertise_interested_btn)

        // Matched by path suffix, so any gateway prefix before it passes.
        idleUntil("the request sent") { SpTestApp.backend.received.any { it.method == "POST" && it.path.endsWith("/serviceprovider/4242/lead-events") } }
        idleUntil("the thanks") { app.store.currentState().rootNavigation.top.key == com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialog }
    }
}
