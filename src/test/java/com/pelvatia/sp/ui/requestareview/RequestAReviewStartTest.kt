/*
 * Runs the whole request-a-review flow on a tall phone. It holds reviews, business tools and two
 * categories on the backend, opens the reviews tab, picks manual entry, fills the email form,
 * searches for and selects a category, and sends. Each step waits with idleUntil for what the next
 * step needs. The test ends once the backend's requested-reviews list for business 4242 contains
 * the entered email.
 */
package com.pelvatia.sp.ui.requestareview

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.enterText
import com.pelvatia.sp.holdBusinessTools
import com.pelvatia.sp.launch
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.ui.reviews.holdReviews
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The reviews tab's Request a review: the user enters a customer by hand, picks the job's category and
 * sends the request by email; the backend keeps it among the business's open requests.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class RequestAReviewStartTest {

    @Test
    fun aReviewIsRequestedByEmail() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdReviews()
        holdBusinessTools()
        // Two categories are held so the search can show one match and leave the other out.
        SpTestApp.backend.put("/gateway/service-provider/v1/categories", """{"categories": [
            {"categoryId": 107, "displayText": "Plumbing", "text": "plumbing"},
            {"categoryId": 108, "displayText": "Roofing", "text": "roofing"}]}""")
        val activity = launch(app)
        // Waits for the business's postal code to reach the store before any tab is tapped.
        idleUntil("the business's address") { app.store.currentState().session.sp?.primaryAddress?.postalCode == "43215" }
        activity.tapTab(R.id.bottom_nav_reviews)
        idleUntil("the request card") { activity.shown<android.view.View>().any { it.id == R.id.rar_rel_lay_button && it.isShown } }

        activity.tap(R.id.rar_rel_lay_button)
        idleUntil("the sources") { activity.shown<com.pelvatia.sp.ui.requestareview.source.RaRSourceView>().isNotEmpty() }
        activity.tap(R.id.manual_enter_card)
        idleUntil("the email form") { activity.shown<com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailView>().isNotEmpty() }
        // single() fails unless exactly one email form is shown, so every field below comes from
        // the same form.
        val form = activity.shown<com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailView>().single()
        enterText(form.findViewById(R.id.first_name_input)!!, "Lee")
        enterText(form.findViewById(R.id.last_name_input)!!, "Park")
        enterText(form.findViewById(R.id.email_input)!!, "lee.park@example.com")
        enterText(form.findViewById(R.id.phone_input)!!, "6145550142")
        activity.tap(R.id.add_more)
        idleUntil("the categories") { activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().isNotEmpty() }
        // The search text "plumb" matches Plumbing but not Roofing, which the next assertion
        // checks.
        enterText(activity.shown<com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1>().single().findViewById(R.id.search_bar)!!, "plumb")
        idleUntil("the found category") { "Plumbing" in activity.texts() }
        assertTrue("Roofing" !in activity.texts())
        activity.tap(R.id.category_select)
        activity.tap(R.id.action_save)
        // Waits for the email form to return with the chosen category named on it before sending.
        idleUntil("the chosen category") { activity.shown<com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailView>().isNotEmpty() && "Plumbing" in activity.texts() }
        activity.tap(R.id.send_button)

        // The request counts as kept once the backend's stored requested list, read as text,
        // contains the entered email.
        idleUntil("the request kept") { "lee.park@example.com" in SpTestApp.backend.get("/gateway/review/api/v1/serviceprovider/4242/reviews/requested").toString() }
    }
}
