/*
 * Checks that an admin can get from payment settings to the form for adding a bank account. It
 * holds the business tools data and opens My Business. It waits for the session to be an admin's,
 * taps payment settings, waits for the settings view and then taps the add button.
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

/** Payment settings' Add bank account opens the bank account form (its processor's token call is not made here). */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class AddBankAccountStartTest {

    @Test
    fun paymentSettingsOpenTheBankAccountForm() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusinessTools()
        val activity = openMyBusiness(app)
        // payment_settings_button is tapped only once the session reports an admin.
        idleUntil("the admin's settings") { app.store.currentState().session.isAdmin }
        activity.tap(R.id.payment_settings_button)
        idleUntil("the settings") { activity.shown<com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsView>().isNotEmpty() }

        activity.tap(R.id.payment_settings_add_bank_account_button)

        // Passing needs only the form's view to be shown; nothing is entered or sent.
        idleUntil("the bank account form") { activity.shown<com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountView>().isNotEmpty() }
    }
}
