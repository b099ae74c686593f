/*
 * Drives an admin from payment settings to the processor picker, picks the one listed processor
 * and checks the switch confirmation. The test replaces the held processor list with a single
 * processor that is not primary. Each tap follows a wait for that view id to be present and shown.
 */
package com.pelvatia.sp.feature.paymentedit

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogView
import com.pelvatia.sp.holdBusinessTools
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openMyBusiness
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An admin whose business isn't paid through Angi Pay picks it, and is asked to switch to it. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class SelectProcessorConfirmStartTest {

    @Test
    fun theConfirmationNamesTheChosenProcessor() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusinessTools()
        // The only processor is marked not primary; its name is the one the dialog's texts must
        // carry below.
        SpTestApp.backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/payment-processors",
            """{"processors": [{"name": "ANGIPay", "primary": false, "angiPayProviderId": 88, "bankAccountLast4Digits": "6789"}]}""")
        val activity = openMyBusiness(app)
        // Both session flags must hold before payment settings is tapped.
        idleUntil("the admin's business tools") { app.store.currentState().session.isAdmin && app.store.currentState().session.isBmtEnabled }

        activity.tap(R.id.payment_settings_button)
        idleUntil("the processor button") { activity.shown<android.view.View>().any { it.id == R.id.select_payment_processor_button && it.isShown } }
        activity.tap(R.id.select_payment_processor_button)
        idleUntil("the processors") { activity.shown<android.view.View>().any { it.id == R.id.select_payment_angi_pay_content && it.isShown } }
        activity.tap(R.id.select_payment_angi_pay_content)

        // Needs both a shown dialog view and its exact title text; either one alone does not pass.
        idleUntil("the confirmation") { activity.shown<SelectProcessorConfirmDialogView>().any { it.isShown } && "Switch to ANGIPay?" in activity.texts() }
        // The full list of texts is the failure message, so a mismatch shows what the dialog did
        // say.
        assertTrue(activity.texts().toString(), "Payments will be processed by ANGIPay." in activity.texts())
    }
}
