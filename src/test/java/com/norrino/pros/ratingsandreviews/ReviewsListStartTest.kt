/*
 * Covers the reviews list reached from the summary inside ProAppActivity. Each test registers the
 * sign-in, stats and reviews responses, signs in pro 47, opens the summary and taps See reviews.
 * The first test then reads the list and follows a row into review details through the
 * NavController. The second inspects the /v2/reviews queries the list sends after the tap. nav
 * exposes the NavController of nav_host_fragment_app so destinations and arguments can be checked
 * directly.
 */
package com.norrino.pros.ratingsandreviews

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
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
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.ReviewDetailsFragmentArgs
import com.norrino.pros.untilTrue
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The summary's See reviews lists the pro's reviews under their ratings distribution, a page of one size at a time; a review opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h3000dp")
class ReviewsListStartTest {

    /**
     * Lays out, runs 20 ms of frames, then looks for a displayed view whose text contains text,
     * ignoring case.
     */
    private fun ProAppActivity.shows(text: String): Boolean {
        window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }

    /**
     * The cast throws if nav_host_fragment_app holds no fragment or a fragment of another type.
     */
    private fun ProAppActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).navController

    @Test
    fun seeReviewsListsTheReviewsAndAReviewOpensItsDetails() {
        val context = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":2,"overallAverageRating":4.5}]""")
        // Totals for two reviews, one four-star and one five-star, which feed the distribution
        // shown above the reviews.
        StartBackend.server.put("/v1/stats", """{"reviewTotals":{"overall":2,"oneStar":0,"twoStar":0,"threeStar":0,"fourStar":1,"fiveStar":1,
            "wouldRecommendAgain":2,"wouldNotRecommendAgain":0,"wouldHireAgain":2,"wouldNotHireAgain":0}}""")
        // Only the first review carries city and state, so the details can be checked for them.
        StartBackend.server.put("/v2/reviews", """{"reviews":[
            {"id":"r1","legacyId":9,"srOid":31,"reviewText":"Fixed the roof","categoryRatings":{"overallRating":5},"consumer":{"firstName":"Ada","lastInitial":"L","city":"Springfield","state":"IL"}},
            {"id":"r2","legacyId":10,"srOid":32,"reviewText":"Cleaned the gutters","categoryRatings":{"overallRating":4},"consumer":{"firstName":"Alan","lastInitial":"T"}}]}""")
        context.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val link = Intent(context, ProAppActivity::class.java).putExtra("DESTINATION", Destination.RATINGS_AND_REVIEWS_SUMMARY.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        untilTrue { app.findViewById<View>(R.id.see_reviews)?.isShown == true }
        app.requireViewById<View>(R.id.see_reviews).performClick()

        // The list: the ratings distribution, then each review with its reviewer and text
        untilTrue { app.shows("Cleaned the gutters") }
        // The list is a nav destination inside the same activity.
        assertEquals(R.id.reviewsListFragment, app.nav().currentDestination?.id)
        assertTrue(app.shows("Based on 2 reviews"))
        // The reviewer label is the first name, a space, and the last initial with a period.
        assertTrue(app.shows("Ada L."))
        assertTrue(app.shows("Fixed the roof"))

        // A review opens its details, handed the review
        val list = app.requireViewById<RecyclerView>(R.id.reviews_recycler_view)
        // Rows are searched among the RecyclerView's attached children, and the tall screen gets
        // both reviews attached.
        val row = (0 until list.childCount).map(list::getChildAt).first { r ->
            ArrayList<View>().also { r.findViewsWithText(it, "Fixed the roof", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // the row takes taps 2 s apart, counted from the device's boot
        row.performClick()
        untilTrue { app.nav().currentDestination?.id == R.id.reviewDetailsFragment }
        // The details receive the review as a navigation argument; fromBundle reads it from the
        // current back stack entry, and each !! turns a missing value into a failure.
        val details = ReviewDetailsFragmentArgs.fromBundle(app.nav().currentBackStackEntry!!.arguments!!).reviewDetails!!
        assertEquals("Ada L.", details.reviewerName)
        // cityState joins the consumer's city and state with a comma and a space.
        assertEquals("Springfield, IL", details.cityState)
        assertEquals("Fixed the roof", details.reviewText)
    }

    @Test
    fun theListAsksForItsFirstAndSecondPagesWithTheSameSize() {
        val context = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // The stats report 25 ratings while /v2/reviews returns a single review.
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":25,"overallAverageRating":4.6}]""")
        StartBackend.server.put("/v1/stats", """{"reviewTotals":{"overall":25,"oneStar":0,"twoStar":0,"threeStar":0,"fourStar":10,"fiveStar":15,
            "wouldRecommendAgain":25,"wouldNotRecommendAgain":0,"wouldHireAgain":25,"wouldNotHireAgain":0}}""")
        StartBackend.server.put("/v2/reviews", """{"reviews":[
            {"id":"r1","legacyId":9,"srOid":31,"reviewText":"Fixed the roof","categoryRatings":{"overallRating":5},"consumer":{"firstName":"Ada","lastInitial":"L"}}]}""")
        context.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val link = Intent(context, ProAppActivity::class.java).putExtra("DESTINATION", Destination.RATINGS_AND_REVIEWS_SUMMARY.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        untilTrue { app.findViewById<View>(R.id.see_reviews)?.isShown == true }
        // Counting received requests before the tap lets limitOfPage ignore requests made while
        // the summary loaded.
        val earlier = StartBackend.server.received.size
        app.requireViewById<View>(R.id.see_reviews).performClick()

        // 25 reviews in all, so the list asks for a second page; a page number stands for pages of one size
        fun limitOfPage(page: Int) = StartBackend.server.received.drop(earlier).filter { it.path == "/v2/reviews" }
            .map { r -> r.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") } }
            .firstOrNull { it["page"] == "$page" }?.get("limit")
        // limitOfPage splits each later /v2/reviews query on & and then at the first =, so
        // page=2&limit=N gives page 2 and limit N. A missing query yields one empty key, and a
        // repeated key keeps its last value. It returns the limit of the first request for that
        // page, or null when no such request exists.
        untilTrue { limitOfPage(2) != null }
        assertNotNull(limitOfPage(2))
        // If page one were requested without page=1 in its query, limitOfPage(1) would be null and
        // the equality would fail against page two's non-null limit.
        assertEquals(limitOfPage(1), limitOfPage(2))
    }
}
