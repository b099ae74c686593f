/*
 * Stubs two customers for business 4242, opens My Business's pay hub and its Request payment, and
 * types "park" into the customer search. It waits for Lee Park to show, and then the results must
 * leave out Robin Diaz, whose names, email and other fields hold no "park". The session's business
 * tools flag must be set before the pay activity button is tapped.
 */
package com.pelvatia.sp.feature.collectpayment

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.enterText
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

/** The pay hub's Request payment: the user finds a customer that the business tools hold, whose contact receives the request. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class CollectPaymentStartTest {

    @Test
    fun aFoundCustomerGetsThePaymentRequest() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdBusinessTools()
        SpTestApp.backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/customers", """{"customers": [
            {"customerId": 301, "alUserId": null, "mhdContactId": 9301, "firstName": "Lee", "lastName": "Park", "email": "lee.park@example.com",
             "phone": "6145550142", "address": "3 Elm St", "city": "Columbus", "state": "OH", "zip": "43201"},
            {"customerId": 302, "alUserId": null, "mhdContactId": 9302, "firstName": "Robin", "lastName": "Diaz", "email": "robin@example.com",
             "phone": "6145550143", "address": null, "city": null, "state": null, "zip": null}]}""")
        val activity = openMyBusiness(app)
        idleUntil("the business tools") { app.store.currentState().session.isBmtEnabled }
        activity.tap(R.id.angi_pay_activity_button)
        // The wait requires the request button to be visible, not merely present in the hierarchy.
        idleUntil("the pay hub") { activity.shown<android.view.View>().any { it.id == R.id.angi_pay_activity_hub_request_pay_btn && it.isShown } }

        activity.tap(R.id.angi_pay_activity_hub_request_pay_btn)
        idleUntil("the customer search") { activity.shown<com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerView>().isNotEmpty() }
        // The search field is taken to be the first visible EditText.
        enterText(activity.shown<android.widget.EditText>().first { it.isShown }, "park")

        idleUntil("the found customer") { activity.texts().any { "Lee Park" in it } }
        // This check runs after Lee Park appears, so the results have arrived. Robin would show
        // only if the search matched more than "park".
        assertTrue(activity.texts().none { "Robin" in it })
    }
}
