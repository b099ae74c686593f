/*
 * Follows a reply to a review from the summary, through the reviews list and a review's details,
 * to AddEditReviewCommentActivity and back. The test registers responses, signs in pro 47, opens
 * ProAppActivity on the summary and taps through to the details. Robolectric only records the
 * reply activity, so the test builds it from the intent the details started for a result and feeds
 * its result back with receiveResult. Checks cover the POST the save sends, the result code, the
 * returned Review, and the status info's visibility before and after.
 */
package com.norrino.pros.ratingsandreviews

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentActivity
import com.norrino.pros.untilTrue
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A review's details open the reply screen; the saved reply is posted and the details show it awaiting approval. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h3000dp")
class ReviewReplyStartTest {

    /**
     * Lays out, runs 20 ms of frames, then looks for a displayed view whose text contains text,
     * ignoring case.
     */
    private fun ProAppActivity.shows(text: String): Boolean {
        window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }

    @Test
    fun aReplySavedFromTheDetailsIsPostedAndShownPending() {
        val context = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":1,"overallAverageRating":5}]""")
        StartBackend.server.put("/v1/stats", """{"reviewTotals":{"overall":1,"oneStar":0,"twoStar":0,"threeStar":0,"fourStar":0,"fiveStar":1,
            "wouldRecommendAgain":1,"wouldNotRecommendAgain":0,"wouldHireAgain":1,"wouldNotHireAgain":0}}""")
        // legacyId 9, not the id r1, is the id the reply is posted under; the consumer's first
        // name and last initial form the row's reviewer label.
        StartBackend.server.put("/v2/reviews", """{"reviews":[{"id":"r1","legacyId":9,"srOid":31,"reviewText":"Fixed the roof",
            "categoryRatings":{"overallRating":5},"consumer":{"firstName":"Ada","lastInitial":"L"}}]}""")
        context.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // Ratings and reviews, See reviews, a review's details
        val link = Intent(context, ProAppActivity::class.java).putExtra("DESTINATION", Destination.RATINGS_AND_REVIEWS_SUMMARY.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // see_reviews may not exist while the summary loads, so the wait allows findViewById to
        // return null.
        untilTrue { app.findViewById<View>(R.id.see_reviews)?.isShown == true }
        app.requireViewById<View>(R.id.see_reviews).performClick()
        untilTrue { app.shows("Ada L.") }
        val list = app.requireViewById<RecyclerView>(R.id.reviews_recycler_view)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // the row takes taps 2 s apart, counted from the device's boot
        (0 until list.childCount).map(list::getChildAt).first { r ->
            ArrayList<View>().also { r.findViewsWithText(it, "Fixed the roof", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }.performClick()
        // The details' state is shown once collected (no reply yet: no reply status info)
        untilTrue { app.findViewById<View>(R.id.proReplyStatusInfo)?.visibility == View.GONE }

        // Add reply opens the reply screen with the review
        app.requireViewById<View>(R.id.add_pro_reply_button).performClick()
        // peek leaves the recorded start in place for the wait; the next line consumes it and
        // keeps the intent and request code for receiveResult.
        untilTrue { shadowOf(app).peekNextStartedActivityForResult() != null }
        val started = shadowOf(app).nextStartedActivityForResult
        assertEquals(AddEditReviewCommentActivity::class.java.name, started.intent.component?.className)
        val reply = Robolectric.buildActivity(AddEditReviewCommentActivity::class.java, started.intent).setup().get()
        // The surrounding spaces show that saving trims the text: it is posted and returned
        // without them.
        reply.requireViewById<EditText>(R.id.editText).setText("  Thanks, Ada!  ")
        // clickMenuItem routes the tap through the activity's options-menu handling, as a toolbar
        // tap would.
        shadowOf(reply).clickMenuItem(R.id.save)
        // The save finishes the activity, so the POST and result are checked only after
        // isFinishing.
        untilTrue { reply.isFinishing }

        // Posted to the ratings host as the review's reply; the screen returns the review with it, awaiting approval
        val posted = StartBackend.server.received.single { it.method == "POST" && it.path == "/v1/reviews/9/retorts" }
        assertTrue(posted.body, posted.body.contains("\"retortText\":\"Thanks, Ada!\""))
        assertEquals(AddEditReviewCommentActivity.SAVED_NEW_COMMENT_RESULT_CODE, shadowOf(reply).resultCode)
        // getParcelableExtra returns null when the extra is absent, and !! turns that into a
        // failure here.
        val saved = shadowOf(reply).resultIntent.getParcelableExtra<Review>("REVIEW")!!
        assertEquals("Thanks, Ada!", saved.spResponse)
        assertEquals("PENDING", saved.spResponseStatus)

        // Back on the details, the reply's pending status shows its info
        shadowOf(app).receiveResult(started.intent, shadowOf(reply).resultCode, shadowOf(reply).resultIntent)
        untilTrue { app.requireViewById<View>(R.id.proReplyStatusInfo).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, app.requireViewById<View>(R.id.proReplyStatusInfo).visibility)
    }
}
