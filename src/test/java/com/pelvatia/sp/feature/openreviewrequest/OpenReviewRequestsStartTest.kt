/*
 * Walks the reviews tab from its open-requests count to one request's details, and sends a
 * reminder for it. The test stubs the backend's requested-reviews list with one email request that
 * has no reminders. It opens the list, clicks the request's card, checks the customer's email in
 * the details and taps remind. Success is judged from the backend's stored list, not from the
 * screen.
 */
package com.pelvatia.sp.feature.openreviewrequest

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsView
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListView
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.texts
import com.pelvatia.sp.ui.reviews.holdReviews
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The reviews tab's open requests: the review requests that the user's customers have not answered,
 * one of which gets a reminder (an email request's reminder is sent by the backend).
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class OpenReviewRequestsStartTest {

    @Test
    fun anOpenRequestGetsAReminder() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdReviews()
        // One stubbed request with an empty reminders array; the final condition relies on this
        // stub holding no sentAt before the reminder is sent.
        SpTestApp.backend.put("/gateway/review/api/v1/serviceprovider/4242/reviews/requested", """{"total": 1, "requestedReviews": [
            {"draftReviewId": 31, "descriptionOfWork": "Replaced the sump pump", "workCompleted": true,
             "createDate": "2026-12-01T09:00:00Z", "source": "RequestAReviewEmail", "reminders": [],
             "categories": [{"id": 107, "name": "Plumbing"}],
             "user": {"firstName": "Lee", "lastName": "Park", "email": "lee.park@example.com", "phone": null}}]}""")
        val activity = launch(app)
        activity.tapTab(R.id.bottom_nav_reviews)
        // The counter view must be both present and isShown, since a view can sit in the tree
        // while it or a parent is hidden.
        idleUntil("the open requests' count") { activity.shown<View>().any { it.id == R.id.rar_rel_lay_open_review && it.isShown } }

        activity.tap(R.id.rar_rel_lay_open_review)
        idleUntil("the open requests") { "Replaced the sump pump" in activity.texts() }
        assertTrue(activity.shown<OpenReviewRequestListView>().isNotEmpty())
        val card = activity.shown<TextView>().first { it.text.toString() == "Replaced the sump pump" }
        // The text view need not be clickable, so the walk climbs through parents until one has a
        // click listener. The sequence ends at the first parent that is not a View, and first()
        // throws if no view on the way has a listener.
        generateSequence(card as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil("the request's details") { activity.shown<OpenReviewRequestDetailsView>().isNotEmpty() }
        // Substring match: any text that contains the customer's email passes, whatever label
        // surrounds it.
        assertTrue(activity.texts().any { "lee.park@example.com" in it })

        activity.tap(R.id.open_review_request_details_remind_button)

        // Reads the same requested-reviews path back from the backend; the check passes once its
        // text contains sentAt, which the stub above lacked.
        idleUntil("the reminder sent") {
            "sentAt" in SpTestApp.backend.get("/gateway/review/api/v1/serviceprovider/4242/reviews/requested").toString()
        }
    }
}
