/*
 * Runs the payout onboarding under Robolectric, against a backend seeded with a Charged payment
 * and no payment methods. The first test signs in through MainActivity and RoutingActivity and
 * builds PipelineActivity. It then takes the onboarding the pipeline started for a result, and
 * picks the bank account in the Claim sheet. It feeds the bank entry's result back by hand and
 * follows the started confirmation to its Done button. The second test builds the bank entry
 * screen alone and checks that a confirm field with a trailing space still enables the add button.
 */
package com.norrino.pros.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.onboarding.PaymentOnboardingActivity
import com.norrino.pros.payment.onboarding.PaymentOnboardingConfirmationActivity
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
import org.robolectric.shadows.ShadowActivity

/**
 * A pro with a customer's payment waiting and no payout account: the pipeline opens the payment onboarding, whose
 * Claim offers a bank account or a debit card; once the bank account is added, the confirmation shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class PaymentOnboardingStartTest {

    @Test
    fun aWaitingPaymentLeadsThroughThePayoutAccountToTheConfirmation() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        val minVersion = AppProp.PaymentsMinVersion
        StartBackend.server.put("/resource/proandroid/application-property/v2/${minVersion.propName}",
            """{"componentName":"${minVersion.component}","propertyName":"${minVersion.propName}","propertyValues":["1.0.0"]}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"enrollmentStatus":3,"timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/pro/payments/enabled", """{"proEligibility":[{"enabled":true}]}""")
        // The only payment is Charged for 12_550 cents, from Ada Lovelace to provider 47. No
        // payment-methods path is put, unlike the pay-for-all test.
        StartBackend.server.put("/v3/payments/p1", """{"paymentUuid":"p1","status":"Charged","initiatedBy":"consumer","totalCost":12550,
            "consumer":{"entityId":9,"firstName":"Ada","lastName":"Lovelace"},"service":{"srOid":77,"spId":47,"description":"Roof repair"},"provider":{"entityId":47}}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var routed: Intent? = null
        // The intent is kept in routed as soon as it is taken from the queue, because
        // nextStartedActivity removes it.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it } != null }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // Waits both for the provider-id request and for the payment manager to report the pro
        // active, before the pipeline is built.
        untilTrue { StartBackend.server.received.any { it.path == "/resource/proandroid/pro/47/provider-id" } && com.norrino.pros.managerfactory.ManagerFactory.getInstance().paymentManager.isProActive() }

        // The pipeline finds the waiting payment and, with no payout account kept, opens the onboarding for it
        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        var launched: ShadowActivity.IntentForResult? = null
        untilTrue {
            // Drains the for-result queue until it returns null and keeps the first launch of
            // PaymentOnboardingActivity. Any other launches are dropped.
            generateSequence { shadowOf(pipeline).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == PaymentOnboardingActivity::class.java.name }?.also { launched = it } != null
        }
        assertEquals(PaymentOnboardingActivity::class.java.name, launched?.intent?.component?.className)
        // The pipeline's lookup asks the backend for provider 47's payments with status=Created.
        assertTrue(StartBackend.server.received.any { it.method == "GET" && it.path == "/v3/payments" && it.query.orEmpty().contains("providerId=47&status=Created") })
        val onboarding = Robolectric.buildActivity(PaymentOnboardingActivity::class.java, launched!!.intent).setup().get()
        // Worked example: the heading formats the consumer as first name plus last initial with a
        // period, Ada L.
        assertEquals(app.getString(R.string.payment_onboarding_single_amount_formatstr, "Ada L."),
            onboarding.requireViewById<TextView>(R.id.paymentOnboardingSingleHeading).text.toString())
        // 12_550 cents, shown as dollars with two decimals.
        assertEquals("$125.50", onboarding.requireViewById<TextView>(R.id.paymentOnboardingSingleAmount).text.toString())

        // Claim: the sheet offers the payout methods; the bank account opens its entry
        onboarding.requireViewById<View>(R.id.paymentOnboardingCashOutButton).performClick()
        var sheet: DialogFragment? = null
        // The sheet is looked up by its fragment tag, and it is used only once its view exists,
        // because the next line reads its children.
        untilTrue { (onboarding.supportFragmentManager.findFragmentByTag("single_cashout_bottom_sheet") as? DialogFragment)?.takeIf { it.view != null }?.also { sheet = it } != null }
        // The first child of the item container is expected to be the bank option, and the next
        // line checks its label.
        val bank = sheet!!.requireView().requireViewById<LinearLayout>(R.id.bottomSheetItemContainer).getChildAt(0) as Button
        assertEquals(app.getString(R.string.payment_prompt_bank), bank.text.toString())
        bank.performClick()
        untilTrue { shadowOf(onboarding).peekNextStartedActivityForResult() != null }
        val entry = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(EnterBankAccountActivity::class.java.name, entry.intent.component?.className)

        // The account added (the entry's OK: no payment processor here tokenizes one), the confirmation shows
        shadowOf(onboarding).receiveResult(entry.intent, Activity.RESULT_OK, null)
        var confirming: Intent? = null
        untilTrue { shadowOf(onboarding).nextStartedActivity?.also { confirming = it } != null }
        assertEquals(PaymentOnboardingConfirmationActivity::class.java.name, confirming?.component?.className)
        // On that result, the onboarding starts the confirmation and then finishes with RESULT_OK
        // for the pipeline that launched it.
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        val confirmation = Robolectric.buildActivity(PaymentOnboardingConfirmationActivity::class.java, confirming).setup().get()
        confirmation.requireViewById<View>(R.id.paymentOnboardingConfirmationDoneButton).performClick()
        assertTrue(confirmation.isFinishing)
    }

    @Test
    fun anAccountNumberConfirmedWithATrailingSpaceMatches() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"enrollmentStatus":3,"timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The account number typed twice, the second time with a space after it: the numbers match, so the pro can add the account
        val entry = Robolectric.buildActivity(EnterBankAccountActivity::class.java, EnterBankAccountActivity.createIntent(app)).setup().get()
        // A nine-digit routing number and a twelve-digit account number with leading zeros.
        entry.requireViewById<EditText>(R.id.paymentAddBankRouting).setText("110000000")
        entry.requireViewById<EditText>(R.id.paymentAddBankAccount).setText("000123456789")
        // Matches the account line above except for one trailing space.
        entry.requireViewById<EditText>(R.id.paymentAddBankConfirmAccount).setText("000123456789 ")
        entry.requireViewById<CheckBox>(R.id.paymentAddBankTerms).isChecked = true
        // The add button is enabled only when the fields are accepted, so the trailing space must
        // be ignored in the comparison.
        assertTrue(entry.requireViewById<Button>(R.id.paymentAddBankButton).isEnabled)
    }
}
