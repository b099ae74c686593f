/*
 * Drives the older reviews activities end to end under Robolectric. Each test registers canned
 * JSON on StartBackend.server, logs in pro 47 and lets RoutingActivity finish routing. It then
 * stores the session's business through the app's AlRepository and builds
 * RatingsAndReviewsRequestReviewSummaryActivity directly. The first test follows See reviews into
 * RatingsAndReviewsReviewsListActivity; the second checks the sent-request label on a customer
 * reference row. The h3000dp qualifier gives a screen tall enough for the RecyclerViews to lay out
 * their rows, and shows needs this because it can only find views that exist.
 */
package com.norrino.pros.ratingsandreviews

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryActivity
import com.norrino.pros.ratingsandreviews.reviewslist.RatingsAndReviewsReviewsListActivity
import com.norrino.pros.untilTrue
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older bottom navigation's reviews screens (activities), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h3000dp")
class RatingsAndReviewsActivitiesStartTest {

    /** Whether a shown view has [text], once the frames due by now (the list's layout) have run. */
    private fun Activity.shows(text: String): Boolean {
        // Requesting layout first gets rows added since the last frame measured and attached
        // before the search; idling the main looper for 20 ms then runs those frames and any
        // posted work due in that window.
        window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // findViewsWithText matches text that contains the search string, ignoring case, and
        // isShown rules out matches in views that are gone, invisible or under a hidden parent.
        return ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }

    @Test
    fun theSummaryListsTheCustomerReferencesAndSeeReviewsListsTheReviews() {
        // The responses are registered before login and routing, which request them as they start;
        // the id 47 in each path must match the id passed to onLogIn.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // A reference with a null reviewRequestId and a count of 0 has never been asked, so its
        // row has no sent-request label and shows only the first and last name.
        StartBackend.server.put("/resource/proandroid/cvr/47", """[{"reviewRequestId":null,"reviewRequestCreateDateTime":null,"reviewRequestModifiedDateTime":null,"reviewRequestCount":0,"ratingId":null,"customerReferenceId":5,"firstName":"Ada","lastName":"Byron","phone":" (555) 010-2030 ","email":"ada@example.com","taskDescription":"Roof repair"}]""")
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":1,"overallAverageRating":5.0}]""")
        StartBackend.server.put("/v1/stats", """{"reviewTotals":{"overall":1,"oneStar":0,"twoStar":0,"threeStar":0,"fourStar":0,"fiveStar":1,
            "wouldRecommendAgain":1,"wouldNotRecommendAgain":0,"wouldHireAgain":1,"wouldNotHireAgain":0}}""")
        StartBackend.server.put("/v2/reviews", """{"reviews":[{"id":"r1","legacyId":9,"srOid":31,"reviewText":"Fixed the roof","categoryRatings":{"overallRating":5},"consumer":{"firstName":"Ada","lastInitial":"L"}}]}""")
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // setup() takes the activity through create, start and resume; once it has started its
        // next activity, sign-in routing is done.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The business the session picked, as the business switcher stores it
        val component = app.generatedComponent()
        // The repository is reached by reflection through the component's private provider field,
        // so renaming that field makes getDeclaredField throw NoSuchFieldException.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // runBlocking holds the test thread until the company is stored, so the summary built next
        // already finds the business.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }

        // The older bottom navigation's reviews tab opens the summary
        val summary = Robolectric.buildActivity(RatingsAndReviewsRequestReviewSummaryActivity::class.java,
            RatingsAndReviewsRequestReviewSummaryActivity.createIntent(app, true)).setup().get()
        untilTrue { summary.shows("Ada Byron") }
        assertTrue(summary.shows("Ada Byron"))

        // Robolectric only records the intent passed to startActivity, so the list activity is
        // built by hand from the summary's recorded intent.
        summary.requireViewById<View>(R.id.see_reviews).performClick()
        val reviews = Robolectric.buildActivity(RatingsAndReviewsReviewsListActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        untilTrue { reviews.shows("Fixed the roof") }
        assertTrue(reviews.shows("Fixed the roof"))
    }

    @Test
    fun aCustomerReferenceAskedOnceShowsWhenItsRequestWasSent() {
        // A request sent once: the backend gives its create time and no modified time
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // This reference has a request id, a count of 1 and a create time with no modified time,
        // so its row takes the sent-request label from the create time.
        StartBackend.server.put("/resource/proandroid/cvr/47", """[{"reviewRequestId":12,"reviewRequestCreateDateTime":"2024-05-01T12:00:00+0000","reviewRequestModifiedDateTime":null,"reviewRequestCount":1,"ratingId":null,"customerReferenceId":5,"firstName":"Ada","lastName":"Byron","phone":" (555) 010-2030 ","email":"ada@example.com","taskDescription":"Roof repair"}]""")
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":1,"overallAverageRating":5.0}]""")
        StartBackend.server.put("/v1/stats", """{"reviewTotals":{"overall":1,"oneStar":0,"twoStar":0,"threeStar":0,"fourStar":0,"fiveStar":1,
            "wouldRecommendAgain":1,"wouldNotRecommendAgain":0,"wouldHireAgain":1,"wouldNotHireAgain":0}}""")
        StartBackend.server.put("/v2/reviews", """{"reviews":[{"id":"r1","legacyId":9,"srOid":31,"reviewText":"Fixed the roof","categoryRatings":{"overallRating":5},"consumer":{"firstName":"Ada","lastInitial":"L"}}]}""")
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val component = app.generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }

        val summary = Robolectric.buildActivity(RatingsAndReviewsRequestReviewSummaryActivity::class.java,
            RatingsAndReviewsRequestReviewSummaryActivity.createIntent(app, true)).setup().get()
        untilTrue { summary.shows("Ada Byron") }
        assertTrue(summary.shows("Ada Byron"))
        // findViewById on the RecyclerView returns the first matching descendant, which is the
        // only row because the reference list has one entry.
        val sent = summary.requireViewById<RecyclerView>(R.id.cvrs_recycler_view).findViewById<TextView>(R.id.request_sent_datetime)
        // The text is the assertion message so that a failure prints the label; the prefix expects
        // the create time as month, day and two-digit year.
        assertTrue(sent.text.toString(), sent.isShown && sent.text.startsWith("Request sent 05/01/24"))
    }
}
