/*
 * Runs the landing screen's Register form with the plain SpTestApp application and checks that the
 * business goes to the backend as a lead before the account form appears. addTheBusiness stubs one
 * category, fills the owner, business, phone and zip fields, then searches for and picks the
 * category. It waits until the form is back with that category chosen. The test then taps sign up
 * and inspects the requests the backend received.
 */
package com.pelvatia.sp.feature.registration

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.enterText
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
/**
 * A new user registers a business from the landing screen: its owner, name, phone, zip and category,
 * which the backend keeps as a lead before the user goes on to create an account.
 */
@RunWith(SPTestRunner::class)
@Config(application = SpTestApp::class, qualifiers = TALL_PHONE)
class AddBusinessStartTest {

    @Test
    fun aNewBusinessIsAddedBeforeTheAccount() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = launch(app)

        addTheBusiness(app, activity)
        activity.tap(R.id.business_sign_up_button)

        idleUntil("the account form") { activity.shown<com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountViewV1>().isNotEmpty() }
        // single fails if the lead path was requested zero times or more than once, so the lead
        // must be sent exactly once.
        val lead = SpTestApp.backend.received.single { it.path.endsWith("/events/salesforce/createAnonymousLead/no_recaptcha") }.body
        // The request body is the failure message; the check looks for the form's business name
        // and zip as plain text in it.
        assertTrue(lead, "Stone Roofing" in lead && "43210" in lead)
    }
}

/** Fills in the new business on the landing screen's Register form, Stone Roofing in Plumbing, as a new user does. */
internal fun addTheBusiness(app: SPApp, activity: android.app.Activity) {
    // The only stubbed category is 107, so the id the last condition expects comes from this stub.
    SpTestApp.backend.put("/gateway/service-provider/v1/categories", """{"categories": [
        {"categoryId": 107, "displayText": "Plumbing", "text": "plumbing"}]}""")
    activity.tap(R.id.registration_button_register)
    idleUntil("the business form") { activity.shown<com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessViewV1>().isNotEmpty() }
    val form = activity.shown<com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessViewV1>().single()
    // The !! makes a missing field id fail here with a NullPointerException instead of inside
    // enterText.
    enterText(form.findViewById(R.id.business_signup_first_name)!!, "Riley")
    enterText(form.findViewById(R.id.business_signup_last_name)!!, "Stone")
    enterText(form.findViewById(R.id.business_signup_business_name)!!, "Stone Roofing")
    enterText(form.findViewById(R.id.business_signup_phone_number)!!, "6145550177")
    enterText(form.findViewById(R.id.business_signup_zip)!!, "43210")
    activity.tap(R.id.business_signup_category)
    idleUntil("the categories") { activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().isNotEmpty() }
    // Typing part of the name narrows the picker; the next condition waits until the matching
    // category is shown.
    enterText(activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().single().findViewById(R.id.search_bar)!!, "plumb")
    idleUntil("the found category") { "Plumbing" in activity.texts() }
    activity.tap(R.id.category_select)
    // Both must hold: the business form is on screen again and the store's selected category is
    // the stubbed id.
    idleUntil("the chosen category") { activity.shown<com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessViewV1>().isNotEmpty() && app.store.currentState().registrationState.selectedCategoryId == 107 }
}
