/*
 * Checks that an admin who hasn't accepted the interchange fee is asked to on the pay hub, and
 * that the consent is stored. With the business tools and an unaccepted fee held, My Business
 * opens. The test waits for the session's BMT flag, taps the pay hub button and waits for the
 * consent dialog. It then clicks consent and waits for both the backend body and the dialog's
 * removal.
 */
package com.pelvatia.sp.feature.interchangefee

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.holdBusinessTools
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openMyBusiness
import com.pelvatia.sp.feature.interchangefee.ui.InterchangeFeeDialog
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An admin paid into a bank account who hasn't accepted the interchange fee is asked to on the pay hub; the consent is kept. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class InterchangeFeeStartTest {

    @Test
    fun theAdminConsentsToTheInterchangeFee() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusinessTools()
        SpTestApp.backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/interchange-fee", """{"interchangeFeeAccepted": false}""")
        val activity = openMyBusiness(app) as androidx.fragment.app.FragmentActivity
        idleUntil("the business tools") { app.store.currentState().session.isBmtEnabled }

        activity.tap(R.id.angi_pay_activity_button)

        // Either the consent button or the dialog's tag ends the wait; the cast below still needs
        // the fragment under its tag, and it throws if only the button was found.
        idleUntil("the consent") { activity.shown<android.view.View>().any { it.id == R.id.interchange_fee_btn_consent } ||
            activity.supportFragmentManager.findFragmentByTag(InterchangeFeeDialog.TAG) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(InterchangeFeeDialog.TAG) as InterchangeFeeDialog
        dialog.requireView().findViewById<android.view.View>(R.id.interchange_fee_btn_consent)!!.performClick()

        idleUntil("the consent kept") {
            // The fee path's stored body must read as accepted, which shows that the consent
            // request reached the backend.
            SpTestApp.backend.get("/gateway/business-management-tools/v1/serviceprovider/4242/interchange-fee").toString() == """{"interchangeFeeAccepted":true}"""
        }
        // The dialog leaves the fragment manager only after the consent, so the dialog's removal
        // is checked last.
        idleUntil("the dialog closed") { activity.supportFragmentManager.findFragmentByTag(InterchangeFeeDialog.TAG) == null }
    }
}
