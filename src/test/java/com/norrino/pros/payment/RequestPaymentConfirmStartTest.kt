/*
 * Opens the payment confirmation screen for a customer picked from the contacts, with the phone
 * service stubbed to say the number is not mobile. It presses Send and checks the error dialog's
 * title and message against the app's strings. It also checks that the service was asked about
 * that number with the digits only.
 */
package com.norrino.pros.payment

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.payment.request.RequestPaymentConfirmActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A payment request to a customer picked from the pro's contacts, whose number the phone service says takes no texts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class RequestPaymentConfirmStartTest {

    @Test
    fun sendingToAContactsNumberThatTakesNoTextsSaysSo() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // The pro's profile here has no enrollmentStatus, unlike the payment tests that go through
        // the pipeline.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // RoutingActivity is built without an Intent; the test only waits until it has started its
        // next screen.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The phone service knows the contact's number for a landline
        StartBackend.server.put("/resource/sr-phone/isMobile/5125550199", "false")

        // As the request screen opens it for a customer picked from the contacts
        val activity = Robolectric.buildActivity(RequestPaymentConfirmActivity::class.java,
            RequestPaymentConfirmActivity.createNonHaIntent(app, "Ada Lovelace", "Repair a roof", null, 12_550, "",
                listOf("(512) 555-0199"), emptyList(), true, AnalyticsFlow.PayForAllContacts, PaymentReason.FinalPayment)).setup().get()
        // The amount is given to createNonHaIntent in cents, 12_550, and shows as $125.50. The
        // phone is given formatted as "(512) 555-0199", while the service is asked at
        // /isMobile/5125550199.
        untilTrue { activity.findViewById<TextView>(R.id.paymentRequestConfirmationAmount)?.text == "$125.50" }

        // Pressing Send asks whether the number takes texts. The stubbed "false" answer leads to
        // the dialog awaited below.
        activity.requireViewById<TextView>(R.id.paymentRequestConfirmationSendButton).performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title is read through AppCompat's alertTitle id and the message through the
        // platform's message id.
        assertEquals(app.getString(R.string.non_textable_number_error_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(app.getString(R.string.non_textable_number_error_message), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // The answer was the phone service's, asked about the picked number
        assertTrue(StartBackend.server.received.any { it.method == "GET" && it.path == "/resource/sr-phone/isMobile/5125550199" })
    }
}
