/*
 * Walks an approved pro with payments turned on through the payment settings under Robolectric.
 * The test seeds the app property, the account, payments enabled and a bank payout method, then
 * signs in through MainActivity and RoutingActivity. It opens PaymentSettingsActivity and checks
 * the payout label. It then takes the confirmation that the disable button starts for a result,
 * and passes the confirmation's own result back by hand. Finally it checks that the screen swaps
 * its buttons and that the backend received payments turned off.
 */
package com.norrino.pros.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.payment.settings.ConfirmDisablePaymentActivity
import com.norrino.pros.payment.settings.PaymentSettingsActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Payment settings of an approved pro with payments on: its payout account is shown, and payments are turned off once confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class PaymentSettingsStartTest {

    @Test
    fun theProsPayoutAccountIsShownAndPaymentsAreTurnedOffOnceConfirmed() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        val minVersion = AppProp.PaymentsMinVersion
        StartBackend.server.put("/resource/proandroid/application-property/v2/${minVersion.propName}",
            """{"componentName":"${minVersion.component}","propertyName":"${minVersion.propName}","propertyValues":["1.0.0"]}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"enrollmentStatus":3,"timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/pro/payments/enabled", """{"proEligibility":[{"enabled":true}]}""")
        // The bank method with lastFourDigits 6789 is what the settings label shows below.
        StartBackend.server.put("/resource/proandroid/47/payment-methods", """[{"accountType":"BANK_ACCOUNT","lastFourDigits":"6789","missingFields":[]}]""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The app's start for a signed-in pro reads the app properties and the account, then routes
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var routed: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it } != null }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val settings = Robolectric.buildActivity(PaymentSettingsActivity::class.java, PaymentSettingsActivity.createIntent(app)).setup().get()
        // Worked example: the bank label's format string is filled with 6789, the last four digits
        // seeded above.
        val account = app.getString(R.string.payment_settings_method_bank_formatstr, "6789")
        untilTrue { settings.findViewById<TextView>(R.id.paymentSettingsMethodLabel)?.text?.toString() == account }
        assertEquals(account, settings.requireViewById<TextView>(R.id.paymentSettingsMethodLabel).text.toString())
        assertEquals(View.VISIBLE, settings.requireViewById<View>(R.id.paymentSettingsDisable).visibility)

        // Turning payments off asks first; confirmed, the backend is told and the screen offers to turn them on
        settings.requireViewById<View>(R.id.paymentSettingsDisable).performClick()
        // Taken at once, without a wait, so the disable click must start the confirmation before
        // it returns; otherwise ask is null and .intent throws.
        val ask = shadowOf(settings).nextStartedActivityForResult
        assertEquals(ConfirmDisablePaymentActivity::class.java.name, ask.intent.component?.className)
        val confirm = Robolectric.buildActivity(ConfirmDisablePaymentActivity::class.java, ask.intent).setup().get()
        confirm.requireViewById<View>(R.id.confirmDisablePaymentsDisable).performClick()
        assertTrue(confirm.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        // Forwards the confirmation's result code and intent, exactly as it set them, to the
        // settings screen's result handling.
        shadowOf(settings).receiveResult(ask.intent, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)

        // Enable only appears after the settings screen has handled the result.
        untilTrue { settings.requireViewById<View>(R.id.paymentSettingsEnable).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, settings.requireViewById<View>(R.id.paymentSettingsEnable).visibility)
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.paymentSettingsDisable).visibility)
        // Uses the last PUT to that path, so any earlier enable call is not the one checked, and
        // its JSON body must carry enabled false.
        val off = StartBackend.server.received.last { it.method == "PUT" && it.path == "/pro/47/payments/enabled" }
        assertTrue(off.body, off.body.contains("\"enabled\":false"))
    }
}
