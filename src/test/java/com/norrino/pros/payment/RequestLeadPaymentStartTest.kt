/*
 * Drives the app under Robolectric against the StartBackend stub server, from sign-in through pay
 * for all to a sent payment request for one lead, then reads back what the server received and
 * kept. Every stub answer is put before the pro logs in. Each screen is then built by hand from
 * the Intent the previous screen started. That Intent is caught with
 * shadowOf(...).nextStartedActivity inside untilTrue, which re-checks its condition until it
 * holds. The steps must run in this order because each screen's Intent carries what the next one
 * needs, ending with the lead's service request id in the posted payment.
 */
package com.norrino.pros.payment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.payment.congrats.RequestPaymentCongratsActivity
import com.norrino.pros.payment.payforall.main.RequestAndTrackPaymentsActivity
import com.norrino.pros.payment.payforall.search.PayForAllSearchActivity
import com.norrino.pros.payment.request.RequestOrEditPaymentActivity
import com.norrino.pros.payment.request.RequestPaymentConfirmActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A payment request for one of the pro's leads, from pay for all (which the pipeline's "you got paid" opens) and its
 * search: the lead's request form, its confirmation and Send; the backend keeps the request, unpaid, for the lead's service request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class RequestLeadPaymentStartTest {

    @Test
    fun aRequestForALeadIsSentAndKeptUnpaid() {
        // The application object gives the test the same spInfoManager the activities use, and a
        // context for building their Intents.
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Each of the two payment properties is answered with the single value "1.0.0", at the
        // path built from its propName.
        for (prop in listOf(AppProp.PaymentsMinVersion, AppProp.PaymentsProInitiatedMinVersion)) {
            StartBackend.server.put("/resource/proandroid/application-property/v2/${prop.propName}",
                """{"componentName":"${prop.component}","propertyName":"${prop.propName}","propertyValues":["1.0.0"]}""")
        }
        // Pro 47's profile: the later onLogIn uses the same id and hash.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"enrollmentStatus":3,"timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        // The payments-enabled answer has one eligibility entry that is enabled, and the pro has
        // one bank account on file with no missing fields.
        StartBackend.server.put("/pro/payments/enabled", """{"proEligibility":[{"enabled":true}]}""")
        StartBackend.server.put("/resource/proandroid/47/payment-methods", """[{"accountType":"BANK_ACCOUNT","lastFourDigits":"6789","missingFields":[]}]""")
        // The pattern "xx" writes the offset without a colon, so a UTC time prints as, for
        // example, 2024-05-01T10:00:00+0000.
        val yesterday = ZonedDateTime.now(ZoneOffset.UTC).minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"))
        // An earlier payment from another customer, for service request 66, dated yesterday. The
        // final query asks only for service request 77, so this payment is not among the ones
        // checked there.
        StartBackend.server.put("/v3/payments/p1", """{"paymentUuid":"p1","status":"Payout_Created","initiatedBy":"consumer","totalCost":5000,
            "chargeAmount":5000,"totalProPayout":5000,"requestDateTime":"$yesterday","chargeDateTime":"$yesterday",
            "consumer":{"entityId":8,"firstName":"Alan","lastName":"Turing"},"service":{"srOid":66,"spId":47,"description":"Gutter cleaning"},"provider":{"entityId":47}}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"serviceRequestId":77,"spId":47,"leadMgmtStatusId":300,
            "consumerId":9,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Repair a roof","consumerCity":"Springfield","consumerState":"IL"}""")
        // Signs pro 47 in directly, skipping the login screen.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var routed: Intent? = null
        // The started Intent is saved in routed from inside the condition, so the wait and the
        // capture happen in one step.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it } != null }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // Waits until the app has asked for the pro's provider id, so later screens do not start
        // before that startup call.
        untilTrue { StartBackend.server.received.any { it.path == "/resource/proandroid/pro/47/provider-id" } }
        // The pro has seen the lead, which the app keeps
        val details = Robolectric.buildActivity(LeadDetailsActivity2::class.java, LeadDetailsActivity2.createIntent(app, 987L)).setup().get()
        // The title shows the lead's first and last names once its details have loaded.
        untilTrue { details.title == "Ada Lovelace" }

        // The pipeline's "you got paid" opens pay for all, whose request page offers the lead
        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        // The hint is only tapped after it is visible; the button below it is tapped next.
        untilTrue { pipeline.findViewById<View>(R.id.pipelineYouGotPaidHint)?.visibility == View.VISIBLE }
        pipeline.requireViewById<View>(R.id.pipelineYouGotPaidHint).performClick()
        pipeline.requireViewById<View>(R.id.pipelineYouGotPaidButton).performClick()
        var opened: Intent? = null
        // generateSequence pops started Intents one by one until it finds pay for all or the list
        // runs dry; Intents popped before the match are dropped.
        untilTrue {
            generateSequence { shadowOf(pipeline).nextStartedActivity }
                .firstOrNull { it.component?.className == RequestAndTrackPaymentsActivity::class.java.name }?.also { opened = it } != null
        }
        // The hint's tap also started the payment onboarding, which Robolectric still lists: cleared, as the test follows pay for all
        shadowOf(pipeline).clearNextStartedActivities()
        // The screen is built from the exact Intent the pipeline started, extras included.
        val payments = Robolectric.buildActivity(RequestAndTrackPaymentsActivity::class.java, opened).setup().get()

        // Its track page has no request yet: Request first payment opens the search, which finds the lead by its name
        untilTrue { payments.findViewById<View>(R.id.request_first_payment_button)?.isShown == true }
        // The button is only clicked once isShown is true.
        payments.requireViewById<View>(R.id.request_first_payment_button).performClick()
        var searching: Intent? = null
        untilTrue { shadowOf(payments).nextStartedActivity?.also { searching = it } != null }
        assertEquals(PayForAllSearchActivity::class.java.name, searching?.component?.className)
        val search = Robolectric.buildActivity(PayForAllSearchActivity::class.java, searching).setup().get()
        // Its first list (the get-started card) in place, a search of four characters or more looks through the kept leads
        untilTrue { search.findViewById<RecyclerView>(R.id.search_results_recyclerview)?.adapter != null }
        // "Lovelace" has eight characters, past the four-character threshold.
        search.requireViewById<EditText>(R.id.search_edit_text).setText("Lovelace")
        // The lead's row, once the search has answered with it alone
        fun found(): RecyclerView.ViewHolder? {
            // Returns null until the list exists, so untilTrue can keep asking.
            val list = search.findViewById<RecyclerView>(R.id.search_results_recyclerview) ?: return null
            // Only a list holding exactly one item is accepted. A list that still shows the
            // get-started card next to other rows is rejected.
            val adapter = list.adapter?.takeIf { it.itemCount == 1 } ?: return null
            // A fresh holder is created and bound at position 0 by the adapter itself, so its row
            // carries the adapter's click handling without relying on a layout pass. It counts
            // only if the name shown is the lead's.
            return adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
                .takeIf { it.itemView.findViewById<TextView>(R.id.customer_info_text)?.text?.toString() == "Ada Lovelace" }
        }
        untilTrue { found() != null }
        // found() runs again and returns a new bound holder for the same row, which is then
        // clicked.
        val leadRow = found()!!
        leadRow.itemView.performClick()
        var form: Intent? = null
        untilTrue { shadowOf(search).nextStartedActivity?.also { form = it } != null }
        assertEquals(RequestOrEditPaymentActivity::class.java.name, form?.component?.className)

        // The form: a final payment of $125.50
        val request = Robolectric.buildActivity(RequestOrEditPaymentActivity::class.java, form).setup().get()
        // The payment type is chosen in a dialog, which is awaited and then read through
        // ShadowDialog.
        request.requireViewById<View>(R.id.selectPaymentTypeButton).performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<View>(R.id.total_payment_button).performClick()
        // The digits are read as cents: 12550 becomes $125.50, the amount the confirmation must
        // show.
        request.requireViewById<EditText>(R.id.requestPaymentAmount).setText("12550")
        // Next is only clicked once it is enabled, after both the type and the amount have been
        // set.
        untilTrue { request.requireViewById<View>(R.id.requestPaymentNextButton).isEnabled }
        request.requireViewById<View>(R.id.requestPaymentNextButton).performClick()
        var confirming: Intent? = null
        untilTrue { shadowOf(request).nextStartedActivity?.also { confirming = it } != null }
        assertEquals(RequestPaymentConfirmActivity::class.java.name, confirming?.component?.className)

        // Sent: the backend keeps the request, unpaid, and the pro is congratulated
        val confirm = Robolectric.buildActivity(RequestPaymentConfirmActivity::class.java, confirming).setup().get()
        // Waits for the amount carried over from the form before sending.
        untilTrue { confirm.findViewById<TextView>(R.id.paymentRequestConfirmationAmount)?.text == "$125.50" }
        confirm.requireViewById<View>(R.id.paymentRequestConfirmationSendButton).performClick()
        var congrats: Intent? = null
        untilTrue { shadowOf(confirm).nextStartedActivity?.also { congrats = it } != null }
        assertEquals(RequestPaymentCongratsActivity::class.java.name, congrats?.component?.className)
        // The last matching POST is taken, in case more than one was received.
        val posted = StartBackend.server.received.last { it.method == "POST" && it.path == "/v3/payments" }
        val body = Json.parseToJsonElement(posted.body).jsonObject
        // totalCost is posted in cents: 12550 for $125.50.
        assertEquals("12550", body.getValue("totalCost").jsonPrimitive.content)
        assertEquals("77", body.getValue("service").jsonObject.getValue("srOid").jsonPrimitive.content)
        // The stub server is read over HTTP, filtered by pro 47 and service request 77.
        val kept = Json.parseToJsonElement(URL("${StartBackend.server.baseUrl}/v3/payments?providerId=47&srOid=77").readText()).jsonArray
        // Exactly one payment is kept for that service request, and its status is still Created.
        assertEquals(listOf("Created"), kept.map { it.jsonObject.getValue("status").jsonPrimitive.content })
    }
}
