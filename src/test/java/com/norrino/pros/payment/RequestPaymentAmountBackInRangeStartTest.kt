/*
 * Opens the payment request form straight from an Intent for a lead built in memory, types an
 * amount over the cap, and then deletes one character. After each edit it checks both the
 * formatted text in the field and the error on its TextInputLayout.
 */
package com.norrino.pros.payment

import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.data.SpLead
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.payment.request.RequestOrEditPaymentActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A payment request's amount a cent over the $100,000.00 cap is marked as too large; a digit deleted brings it back
 * within range, and the mark goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class RequestPaymentAmountBackInRangeStartTest {

    @Test
    fun anAmountBackWithinTheCapNoLongerShowsTheAmountError() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Only the pro's profile is stubbed; the rest of this flow needs no backend answer.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"enrollmentStatus":3,"timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var routed: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it } != null }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        // Waits for routing to start its next screen, so sign-in has settled before the form is
        // opened.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The request form for one of the pro's leads
        val lead = SpLead().apply {
            // The lead is built in memory, so no lead request reaches the server. Its
            // serviceRequestId 77 is what a request made from this form would refer to.
            leadId = 987
            serviceRequestId = 77
            consumerId = 9
            consumerFirstName = "Ada"
            consumerLastName = "Lovelace"
            taskDescription = "Repair a roof"
        }
        // createRequestIntent opens the form for this lead directly, with PayForAllLead as its
        // analytics flow.
        val request = Robolectric.buildActivity(RequestOrEditPaymentActivity::class.java,
            RequestOrEditPaymentActivity.createRequestIntent(app, lead, AnalyticsFlow.PayForAllLead)).setup().get()
        val amount = request.requireViewById<EditText>(R.id.requestPaymentAmount)
        // The error is shown on the TextInputLayout that wraps the EditText, not on the EditText
        // itself.
        val amountInput = request.requireViewById<TextInputLayout>(R.id.requestPaymentAmountInput)

        // $100,000.01: over the cap
        amount.setText("10000001")
        // The field reads the digits it is given as cents and formats them: 10000001 becomes
        // 100,000.01.
        assertEquals("100,000.01", amount.text.toString())
        // The error text must match the app's max-amount string exactly.
        assertEquals(app.getString(R.string.error_amount_max_invalid), amountInput.error?.toString())

        // Its last digit deleted: $10,000.00, within range
        amount.setText(amount.text.toString().dropLast(1))
        // Dropping the last character of "100,000.01" leaves "100,000.0". The field takes its
        // digits, 1000000, as cents again, which gives 10,000.00.
        assertEquals("10,000.00", amount.text.toString())
        // The error is cleared to null, not set to an empty string.
        assertNull(amountInput.error)
    }
}
