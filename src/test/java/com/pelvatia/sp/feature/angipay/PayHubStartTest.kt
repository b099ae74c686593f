/*
 * Stores one REQUESTED payment request of 12500 for business 4242, the default id of the signed-in
 * session, before My Business opens. The test then opens the pay activity hub and waits on what it
 * renders: the unpaid count, then, after the unpaid button, the unpaid requests screen on top of
 * navigation and the listed request.
 */
package com.pelvatia.sp.feature.angipay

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

/** My Business's pay activity: the hub sums up the payment requests the backend holds, and lists the unpaid ones. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class PayHubStartTest {

    @Test
    fun thePayHubShowsTheUnpaidRequests() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusinessTools()
        SpTestApp.backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/payment-requests", """{"totalCount": 1, "payments": [
            {"haPaymentUUID": "7d1c", "amount": 12500, "status": "REQUESTED", "customerFirstName": "Lee", "customerLastName": "Park",
             "categoryName": "Plumbing", "paymentType": "FULL", "createdDate": "2026-12-02T15:00:00Z", "invoiceId": null}]}""")
        val activity = openMyBusiness(app)
        // The session's business tools flag must be set before the pay activity button is tapped.
        idleUntil("the business tools") { app.store.currentState().session.isBmtEnabled }

        activity.tap(R.id.angi_pay_activity_button)

        idleUntil("the unpaid request counted") { "View all unpaid requests" in activity.texts() }
        // The hub shows the count 1, matching totalCount and the single stored payment.
        assertTrue("1" in activity.texts())
        activity.tap(R.id.angi_pay_activity_hub_total_payments_received_card_unpaid_btn)
        // Matched by the key's simple class name rather than by equality with a key object.
        idleUntil("the unpaid requests") { app.store.currentState().rootNavigation.top.key.javaClass.simpleName == "AngiPayUnpaidRequestsScreen" }
        idleUntil("the unpaid request listed") { "Lee Park" in activity.texts() }
        // Worked: an amount of 12500 cents shows as $125.00.
        assertTrue("$125.00" in activity.texts())
    }
}
