/*
 * Checks that the interchange-fee consent, asked again after the activity is recreated, is still
 * stored. The test holds the business tools and an unaccepted fee, starts the app's launcher
 * activity through Robolectric, and opens the pay hub from My Business. It waits until
 * InterchangeFeeDialog has a view and then recreates the activity. Afterwards it expects exactly
 * one dialog, taps consent on it, and waits for the backend to hold the accepted flag and for the
 * dialog to leave.
 */
package com.pelvatia.sp.feature.interchangefee

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.feature.interchangefee.ui.InterchangeFeeDialog
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.holdBusinessTools
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.tap
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The admin turns the phone while the pay hub asks for the interchange fee consent, is asked once again, and consents. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class InterchangeFeeRecreateStartTest {

    @Test
    fun theConsentAskedAgainAfterTheActivityIsRecreatedIsKept() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusinessTools()
        SpTestApp.backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/interchange-fee", """{"interchangeFeeAccepted": false}""")
        holdBusiness()
        // The launcher intent names the app's start activity, so the controller builds the same
        // activity the app opens, and recreate() can later be called on it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out FragmentActivity>, intent).setup()
        ShadowLooper.idleMainLooper()
        controller.get().tapTab(R.id.bottom_nav_my_business)
        // Both conditions must hold before the pay hub button is tapped: the business tools text
        // shows and the session has BMT enabled.
        idleUntil("the business tools") { "(12)" in controller.get().texts() && app.store.currentState().session.isBmtEnabled }
        controller.get().tap(R.id.angi_pay_activity_button)
        idleUntil("the consent") { controller.get().supportFragmentManager.findFragmentByTag(InterchangeFeeDialog.TAG)?.view != null }

        val activity = controller.recreate().get()

        fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<InterchangeFeeDialog>()
        // singleOrNull makes the wait fail both when no dialog came back after recreation and when
        // two dialogs are present.
        idleUntil("the consent asked once again") { dialogs().singleOrNull()?.view != null }
        dialogs().single().requireView().findViewById<android.view.View>(R.id.interchange_fee_btn_consent)!!.performClick()

        // The stored body is compared in its compact form, so this passes only once the consent
        // has reached the backend, not merely when the dialog's state changed.
        idleUntil("the consent kept") {
            SpTestApp.backend.get("/gateway/business-management-tools/v1/serviceprovider/4242/interchange-fee").toString() == """{"interchangeFeeAccepted":true}"""
        }
        idleUntil("the dialog closed") { dialogs().isEmpty() }
    }
}
