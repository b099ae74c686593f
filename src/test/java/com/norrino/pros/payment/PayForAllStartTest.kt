/*
 * Drives the app from sign-in to the payments' track page under Robolectric, against a backend
 * seeded with JSON per path, then checks what the page shows and what a swipe-to-delete sends
 * back. openTrackedPayments seeds the account, the payment method and three payments, and signs
 * pro 47 in. It then builds each started activity by hand, from MainActivity through
 * RoutingActivity and PipelineActivity, and returns the RequestAndTrackPaymentsActivity that the
 * pipeline's button started. Both tests begin from that activity. Each wait hands a condition to
 * untilTrue, and the assertion after it repeats the condition so a mismatch is reported with its
 * values.
 */
package com.norrino.pros.payment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.payment.payforall.main.RequestAndTrackPaymentsActivity
import com.norrino.pros.payment.payforall.main.TrackPaymentsFragment
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import com.robinhood.ticker.TickerView
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Pay for all from the pipeline: a customer's payment on its way to the pro's bank shows as "you got paid"; See my
 * payment opens the payments' track page, which sums up the payments the backend holds; a sent request swiped away
 * there and deleted is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h1500dp")
class PayForAllStartTest {

    /**
     * Taken once per test instance, and every timestamp from at() counts back from it, so the
     * seeded requests and charges always sit in the recent past.
     */
    private val now = ZonedDateTime.now(ZoneOffset.UTC)
    /**
     * Formats in UTC, and the xx pattern writes the zero offset as +0000; at(1) is now minus one
     * day, as yyyy-MM-ddTHH:mm:ss+0000.
     */
    private fun at(daysAgo: Long) = now.minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"))

    /**
     * Puts one payment at /v3/payments/<uuid>, using the same cent amount for cost, charge and
     * payout. The request time is one day before the charge time (daysAgo + 1 against daysAgo).
     * Every payment names consumer 9, service request 77 and provider 47, the pro that signs in.
     */
    private fun payment(uuid: String, status: String, by: String, cents: Int, first: String, last: String, daysAgo: Long) =
        StartBackend.server.put("/v3/payments/$uuid", """{"paymentUuid":"$uuid","status":"$status","initiatedBy":"$by","totalCost":$cents,
            "chargeAmount":$cents,"totalProPayout":$cents,"requestDateTime":"${at(daysAgo + 1)}","chargeDateTime":"${at(daysAgo)}",
            "consumer":{"entityId":9,"firstName":"$first","lastName":"$last"},"service":{"srOid":77,"spId":47,"description":"Roof repair"},
            "provider":{"entityId":47}}""")

    @Test
    fun aPaymentOnItsWayToTheBankLeadsToTheTrackedPayments() {
        val payments = openTrackedPayments()
        // Of the seeded amounts, only p2's 30_000 cents alone make $300.00; all three together
        // would be $505.50.
        untilTrue { payments.findViewById<TickerView>(R.id.total_text)?.text == "$300.00" }
        assertEquals("$300.00", payments.requireViewById<TickerView>(R.id.total_text).text)
        // Checks that the page's error button is hidden once the total has arrived.
        assertEquals(View.GONE, payments.requireViewById<View>(R.id.trackPaymentsErrorButton).visibility)
    }

    @Test
    fun aSentRequestSwipedAwayAndDeletedIsCancelled() {
        val payments = openTrackedPayments()
        // Holds the requests the pro sent, and p3 is the only payment initiated by "pro".
        val sent = payments.requireViewById<RecyclerView>(R.id.requests_sent_list)
        untilTrue { payments.findViewById<TickerView>(R.id.total_text)?.text == "$300.00" }
        // The swipe below needs a row in the adapter at position 0.
        untilTrue { (sent.adapter?.itemCount ?: 0) > 0 }
        // Laid out as a phone would (Robolectric gives the page's list no height)
        sent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        // findViewHolderForAdapterPosition returns holders only for rows that have been laid out,
        // so without this step the !! on row 0 would throw.
        sent.layout(0, 0, 1080, 1500)
        // The row's swipe, as the list's ItemTouchHelper reports it when the finger lets go
        val page = payments.supportFragmentManager.fragments.filterIsInstance<TrackPaymentsFragment>().single()
        // Reads the fragment's private itemTouchHelper field by reflection, so renaming that field
        // fails the test with NoSuchFieldException.
        val helper = TrackPaymentsFragment::class.java.getDeclaredField("itemTouchHelper").apply { isAccessible = true }.get(page)
        // mCallback is the androidx ItemTouchHelper field that holds the callback the helper was
        // built with. Calling its onSwiped directly replaces a touch gesture.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Swipes row 0 to the LEFT. The callback answers with an AlertDialog, and the next line
        // confirms it through the positive button.
        swipe.onSwiped(sent.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The delete reaches the backend as p3's status changed to ProCancelled. The assertion
        // then matches the quoted key and value, so the text must come from the status field.
        untilTrue { StartBackend.server.get("/v3/payments/p3").toString().contains("ProCancelled") }
        assertTrue(StartBackend.server.get("/v3/payments/p3").toString().contains(""""status":"ProCancelled""""))
        // The list held one row, p3, so after the cancel it must be empty.
        untilTrue { sent.adapter?.itemCount == 0 }
        assertEquals(0, sent.adapter?.itemCount)
    }

    /** Pay for all from the start: the pipeline's "you got paid" card, then See my payment's track page. */
    private fun openTrackedPayments(): RequestAndTrackPaymentsActivity {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        val minVersion = AppProp.PaymentsMinVersion
        // Gives the PaymentsMinVersion property the value 1.0.0, under the component and property
        // name that the AppProp entry holds.
        StartBackend.server.put("/resource/proandroid/application-property/v2/${minVersion.propName}",
            """{"componentName":"${minVersion.component}","propertyName":"${minVersion.propName}","propertyValues":["1.0.0"]}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"enrollmentStatus":3,"timezone":"America/Chicago","ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/pro/payments/enabled", """{"proEligibility":[{"enabled":true}]}""")
        StartBackend.server.put("/resource/proandroid/47/payment-methods", """[{"accountType":"BANK_ACCOUNT","lastFourDigits":"6789","missingFields":[]}]""")
        // p1 is $125.50 charged a day ago, with status Payout_Created. p2 is $300.00 Complete
        // three days ago. p3 is an $80.00 request that the pro created today.
        payment("p1", "Payout_Created", "consumer", 12_550, "Ada", "Lovelace", daysAgo = 1)
        payment("p2", "Complete", "consumer", 30_000, "Alan", "Turing", daysAgo = 3)
        payment("p3", "Created", "pro", 8_000, "Grace", "Hopper", daysAgo = 0)
        // Signs in as pro 47 with hash h47, which matches the service provider put above and the
        // provider in each payment.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The app's start for a signed-in pro reads the app properties and the account, then routes (and looks up the pro's payments account)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var routed: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in routed as soon
        // as it is seen. RoutingActivity is then built from that same intent.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it } != null }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // Waits until the backend has received the provider-id request before the pipeline is
        // built.
        untilTrue { StartBackend.server.received.any { it.path == "/resource/proandroid/pro/47/provider-id" } }

        // The pipeline tells the pro of the payment on its way
        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        // The hint must be visible before it is clicked, and the click is what makes the card
        // visible.
        untilTrue { pipeline.findViewById<View>(R.id.pipelineYouGotPaidHint)?.visibility == View.VISIBLE }
        pipeline.requireViewById<View>(R.id.pipelineYouGotPaidHint).performClick()
        untilTrue { pipeline.requireViewById<View>(R.id.pipelineYouGotPaidCard).visibility == View.VISIBLE }
        // Worked example: p1's 12_550 cents read as $125.50, shown with the consumer's first name
        // and last initial, Ada and L.
        assertEquals(app.getString(R.string.first_last_paid_you_newline_formatstr, "Ada", "L", "$125.50"),
            pipeline.requireViewById<TextView>(R.id.pipelineYouGotPaidHeader).text.toString())

        // See my payment: the track page sums up the payments
        pipeline.requireViewById<View>(R.id.pipelineYouGotPaidButton).performClick()
        var opened: Intent? = null
        untilTrue {
            // generateSequence drains the started-activity queue until it returns null and keeps
            // the first intent for RequestAndTrackPaymentsActivity. Any other intents in the queue
            // are dropped.
            generateSequence { shadowOf(pipeline).nextStartedActivity }
                .firstOrNull { it.component?.className == RequestAndTrackPaymentsActivity::class.java.name }?.also { opened = it } != null
        }
        assertEquals(RequestAndTrackPaymentsActivity::class.java.name, opened?.component?.className)
        // Built from the captured intent, so the activity receives the extras the pipeline put
        // into it.
        return Robolectric.buildActivity(RequestAndTrackPaymentsActivity::class.java, opened).setup().get()
    }
}
