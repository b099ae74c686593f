/*
 * Three tests share openPaymentRequest. It stubs the categories and two customers, opens My
 * Business, taps through the pay hub's Request payment, and searches "park". It then picks Lee
 * Park's row and then the contact, declines the invoice, and returns once the request view is
 * shown. Two tests go on to enter an amount, pick Plumbing through the category search, send, and
 * read the stored payment requests back from the backend. The third follows the legal text's link
 * instead. Each step waits on the view or state that the previous tap brings up.
 */
package com.pelvatia.sp.feature.angipay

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
import com.pelvatia.sp.ui.web.dialog.WebDialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Starts the app and opens the pay hub's Request payment for a found customer's contact, with no invoice, as the user does. */
private fun openPaymentRequest(app: SPApp): android.app.Activity {
    holdBusinessTools()
    // Categories and customers are put before My Business opens, so screens that load them find
    // them already in place.
    SpTestApp.backend.put("/gateway/service-provider/v1/categories", """{"categories": [{"categoryId": 107, "displayText": "Plumbing", "text": "plumbing"}]}""")
    SpTestApp.backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/customers", """{"customers": [
        {"customerId": 301, "alUserId": null, "mhdContactId": 9301, "firstName": "Lee", "lastName": "Park", "email": "lee.park@example.com",
         "phone": "6145550142", "address": "3 Elm St", "city": "Columbus", "state": "OH", "zip": "43201"},
        {"customerId": 302, "alUserId": null, "mhdContactId": 9302, "firstName": "Robin", "lastName": "Diaz", "email": "robin@example.com",
         "phone": "6145550143", "address": null, "city": null, "state": null, "zip": null}]}""")
    val activity = openMyBusiness(app)
    idleUntil("the business tools") { app.store.currentState().session.isBmtEnabled }
    activity.tap(R.id.angi_pay_activity_button)
    idleUntil("the pay hub") { activity.shown<android.view.View>().any { it.id == R.id.angi_pay_activity_hub_request_pay_btn && it.isShown } }

    activity.tap(R.id.angi_pay_activity_hub_request_pay_btn)
    idleUntil("the customer search") { activity.shown<com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerView>().isNotEmpty() }
    // The search field is taken to be the first visible EditText on screen.
    enterText(activity.shown<android.widget.EditText>().first { it.isShown }, "park")

    // A substring match, since a row's text may hold more than the name.
    idleUntil("the found customer") { activity.texts().any { "Lee Park" in it } }
    val customer = activity.shown<android.view.View>().first { it.id == R.id.customer_name }
    // Walks from the name view up through its parents to the nearest one with a click listener,
    // and clicks that. first throws NoSuchElementException if no ancestor has a listener.
    generateSequence(customer) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
    idleUntil("the customer's contacts") { activity.shown<android.view.View>().any { it.id == R.id.contact_name && it.isShown } }
    val contact = activity.shown<android.view.View>().first { it.id == R.id.contact_name && it.isShown }
    generateSequence(contact) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
    idleUntil("the invoice question") { activity.shown<android.view.View>().any { it.id == R.id.angi_pay_apply_invoice_confirm_no_card && it.isShown } }
    // Choosing the no-invoice card leads on to the request form that the next wait looks for.
    activity.tap(R.id.angi_pay_apply_invoice_confirm_no_card)
    idleUntil("the payment request") { activity.shown<com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentView>().isNotEmpty() }
    return activity
}

/**
 * The pay hub's Request payment, for a found customer's contact and no invoice: the amount entered is
 * requested from them for the job's category, and the request waits unpaid.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class RequestPaymentStartTest {

    @Test
    fun aPaymentIsRequestedFromTheCustomer() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openPaymentRequest(app)
        // Worked: the typed digits 12500 are expected back as amount 12500, the same value the hub
        // test's data shows as $125.00.
        enterText(activity.shown<android.widget.EditText>().first { it.id == R.id.angi_pay_request_enter_amount_input }, "12500")
        activity.tap(R.id.angi_pay_request_payment_category_edit_view)
        idleUntil("the categories") { activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().isNotEmpty() }
        // single() requires exactly one category view, and the search bar is looked up inside it.
        enterText(activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().single().findViewById(R.id.search_bar)!!, "plumb")
        idleUntil("the found category") { "Plumbing" in activity.texts() }
        // The found category is selected and then saved, which brings back the request form.
        activity.tap(R.id.category_select)
        activity.tap(R.id.action_save)
        // Both conditions are needed: the form is back on screen and the chosen category is shown
        // in it.
        idleUntil("the request with its category") { activity.shown<com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentView>().isNotEmpty() && "Plumbing" in activity.texts() }
        activity.tap(R.id.angi_pay_request_payment_send_request_btn)

        // Waiting on the customer's first name shows that the request reached the backend's store.
        // The next two checks read the same body.
        idleUntil("the request kept") { "Lee" in SpTestApp.backend.get("/gateway/business-management-tools/v1/serviceprovider/4242/payment-requests").toString() }
        assertTrue(""""amount":12500""" in SpTestApp.backend.get("/gateway/business-management-tools/v1/serviceprovider/4242/payment-requests").toString())
        assertTrue(""""status":"REQUESTED"""" in SpTestApp.backend.get("/gateway/business-management-tools/v1/serviceprovider/4242/payment-requests").toString())
    }
}

/** An amount with cents is requested to the exact cent. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class RequestPaymentCentsStartTest {
    /** Typed digits 105 are $1.05, requested as exactly 105 cents. */
    @Test
    fun anAmountOfOneDollarFiveIsRequestedAs105Cents() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        // The path uses 4242, the signed-in session's default business id.
        val requests = "/gateway/business-management-tools/v1/serviceprovider/4242/payment-requests"
        val activity = openPaymentRequest(app)
        enterText(activity.shown<android.widget.EditText>().first { it.id == R.id.angi_pay_request_enter_amount_input }, "105")
        activity.tap(R.id.angi_pay_request_payment_category_edit_view)
        idleUntil("the categories") { activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().isNotEmpty() }
        enterText(activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().single().findViewById(R.id.search_bar)!!, "plumb")
        idleUntil("the found category") { "Plumbing" in activity.texts() }
        activity.tap(R.id.category_select)
        activity.tap(R.id.action_save)
        idleUntil("the request with its category") { activity.shown<com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentView>().isNotEmpty() && "Plumbing" in activity.texts() }
        activity.tap(R.id.angi_pay_request_payment_send_request_btn)

        idleUntil("the request kept") { """"amount":""" in SpTestApp.backend.get(requests).toString() }
        // The stored body doubles as the failure message. Worked: the digits 105 must give
        // "amount":105 followed by a comma, so 1050 or 10500 would not match.
        assertTrue(SpTestApp.backend.get(requests).toString(), """"amount":105,""" in SpTestApp.backend.get(requests).toString())
    }
}

/** The request's legal line links the payment terms: a tap opens them in the web sheet, with JavaScript on. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class PaymentTermsStartTest {

    @Test
    fun thePaymentTermsOpenInTheWebSheet() {
        val activity = openPaymentRequest(ApplicationProvider.getApplicationContext())
        val legal = activity.shown<android.widget.TextView>().single { it.id == R.id.angi_pay_request_payment_legal_text }
        // The cast fails if the legal text is not Spanned, and single() demands exactly one
        // clickable span across the whole text.
        val link = (legal.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }.single()
        // Calling the span's onClick directly acts as a tap on the linked words.
        link.onClick(legal)

        idleUntil("the web sheet") { activity.shown<WebDialogView>().any { it.isShown } }
        val page = activity.shown<WebDialogView>().single().findViewById<android.webkit.WebView>(R.id.dialog_webview)
        // The page's URL is null or about:blank until the terms begin loading.
        idleUntil("the terms page") { page.url != null && page.url != "about:blank" }
        assertEquals("https://vault.pactsafe.io/s/a84ad12b-7245-4a12-9fc5-2011a3bf4d62/legal.html#contract-hkgqxfs6e", page.url)
        // JavaScript must be on in the sheet's WebView settings.
        assertTrue(page.settings.javaScriptEnabled)
    }
}
