/*
 * Opens the reviews tab of a signed-in user and checks three things: the listed reviews, the read
 * marker sent to the backend, and the reloaded unread count. holdReviews is also used by other
 * tests. It holds the business and then puts two reviews of business 4242 on the backend, and
 * review builds the JSON of each one.
 */
package com.pelvatia.sp.ui.reviews

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The reviews tab of a signed-in user lists the reviews that the backend stand-in holds and marks them read. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ReviewsStartTest {

    @Test
    fun theReviewsTabListsTheReviewsAndMarksThemRead() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdReviews()
        val activity = launch(app)

        activity.tapTab(R.id.bottom_nav_reviews)

        idleUntil("the reviews") { "Leaky kitchen faucet" in activity.texts() }
        assertEquals(ReviewsScreen, app.store.currentState().rootNavigation.top.key)
        assertTrue("New water heater" in activity.texts())
        // Waits for the read call to arrive before checking its body, since the stored value is
        // null until then.
        idleUntil("the reviews marked read") { SpTestApp.backend.get("/gateway/office-home/review/read") != null }
        // 8 is the higher of the two review ids and the first in the list.
        assertEquals("""{"lastReadReviewId":8}""", SpTestApp.backend.get("/gateway/office-home/review/read").toString())
        idleUntil("the unread count reloaded") { app.store.currentState().unreadCounts.reviewsUnreadCount == 0L }
    }
}

/** Two reviews of the signed-in user's business (4242), held by the backend stand-in with the business. */
internal fun holdReviews() {
    holdBusiness()
    SpTestApp.backend.put("/gateway/review/api/v1/serviceprovider/4242/reviews", """{"reviews": [
    ${review(8, "Dana R.", "Leaky kitchen faucet")},
    ${review(7, "Sam K.", "New water heater")}
]}""")
}

/**
 * The id is placed into the day of the report date, so only single-digit ids such as 7 and 8 give
 * a well-formed date. The review's body text is "Great work on the " plus the job name, which
 * other tests look for.
 */
private fun review(id: Long, member: String, job: String) = """{"reviewId": $id, "reportDate": "2026-11-0${id}T10:00:00Z",
    "member": {"name": "$member"}, "workCompleted": true, "dateOfService": null, "costOfService": 250.0,
    "willHireAgain": true, "text": {"display": "Great work on the $job."}, "job": {"description": {"display": "$job"}},
    "retort": null, "ratings": [{"ratingType": {"ratingType": "Overall"}, "starRating": 5.0}]}"""
