/*
 * Checks that payment settings, opened by an admin from My Business over the data held by
 * holdBusinessTools, show the bank account's last digits.
 */
package com.pelvatia.sp.feature.paymentedit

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
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Business's payment settings (an admin's) show the business's processor and its bank account. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class PaymentSettingsStartTest {

    @Test
    fun paymentSettingsShowTheBankAccount() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusinessTools()
        val activity = openMyBusiness(app)
        idleUntil("the admin's settings") { app.store.currentState().session.isAdmin }

        activity.tap(R.id.payment_settings_button)

        // Using in on the list from texts() compares whole strings, so a view must show exactly
        // this text, not merely contain it.
        idleUntil("the bank account") { "Bank account ending in 6789" in activity.texts() }
        // The view type is checked after the text, so matching text shown without the settings
        // view still fails.
        assertTrue(activity.shown<com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsView>().isNotEmpty())
    }
}
