/*
 * Checks the reviews screens hosted in ProAppActivity. signIn logs in pro 47 before each test and
 * waits for routing, open builds ProAppActivity on a Destination, shows searches the laid-out
 * window for displayed text, and posted reads back the POSTs that StartBackend.server recorded.
 * Each test registers its own responses, opens a screen and acts on it, then checks both the views
 * and the request body that was sent.
 */
package com.norrino.pros.ratingsandreviews

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import com.belnomex.ui.components.input.AngiTextInput
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reviews screens of the signed-in pro's shell: the summary and the open review request, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class RatingsAndReviewsStartTest {

    /**
     * Runs before every test, so each test starts signed in as pro 47 with routing finished.
     */
    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    private fun open(destination: Destination, showBackArrow: Boolean = false): ProAppActivity {
        // The destination travels as the enum's ordinal Int under "DESTINATION", with
        // showBackArrow under its own key.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", destination.ordinal).putExtra("showBackArrow", showBackArrow)
        return Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
    }

    /** Whether a shown view has [text], once the frames due by now (the list's layout) have run. */
    private fun ProAppActivity.shows(text: String): Boolean {
        window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }

    /**
     * Keeps only requests with method POST and an exact path match, in the order received; an
     * empty list means nothing was sent.
     */
    private fun posted(path: String) = StartBackend.server.received.filter { it.method == "POST" && it.path == path }

    @Test
    fun theSummaryShowsTheProsRatingAndReviewCount() {
        // Two decimals make the screen's rounding visible: 4.46 is expected as 4.5 in rating_text,
        // and numberOfOverallRatings 12 becomes the count in the label.
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":12,"overallAverageRating":4.46}]""")
        StartBackend.server.put("/v2/reviews", """{"reviews":[{"id":"r1","legacyId":9,"comment":"Fixed the roof","categoryRatings":{"overallRating":5}}]}""")

        val app = open(Destination.RATINGS_AND_REVIEWS_SUMMARY)

        untilTrue { app.shows("Based on 12 reviews") }
        assertTrue(app.shows("Based on 12 reviews"))
        assertEquals("4.5", app.requireViewById<TextView>(R.id.rating_text).text)
        assertTrue(app.requireViewById<View>(R.id.see_reviews).isVisible)
    }

    @Test
    fun anEmailReviewRequestIsSentOnlyToAValidAddress() {
        val app = open(Destination.RATINGS_AND_REVIEW_OPEN_REVIEW, showBackArrow = true)
        // The email field is looked up only once it exists in the hierarchy.
        untilTrue { app.findViewById<View>(R.id.email_input_layout) != null }
        assertTrue(app.requireViewById<View>(R.id.back_chevron).isShown)
        val email = app.requireViewById<View>(R.id.email_input_layout)
        val input = email.requireViewById<AngiTextInput>(R.id.editTextLayout)
        val send = email.requireViewById<View>(R.id.view_edit_field_send_button)
        val path = "/resource/proandroid/pro-account/send-rating-comm/open-review/"

        // An address with no dot after the at-sign still enables send, so the check happens on
        // click: the field gets the error and posted stays empty.
        input.setText("ada@example")
        untilTrue { send.isEnabled }
        send.performClick()
        untilTrue { input.error != null }
        assertEquals("Please provide a valid email address", input.error)
        assertTrue(posted(path).isEmpty())

        // Send is not awaited again because the earlier text already enabled it; single() then
        // proves that the invalid attempt sent nothing and the valid one sent exactly one request.
        input.setText("ada@example.com")
        send.performClick()
        untilTrue { app.shows("Review request sent") }
        assertTrue(app.shows("Review request sent"))
        assertTrue(posted(path).single().body.contains("\"toAddress\":\"ada@example.com\""))
    }

    @Test
    fun aVerifiedReviewIsRequestedFromTheSummarysCustomerReferences() {
        // The one never-asked reference has a phone padded with spaces, parentheses and a hyphen,
        // so the test can check how the number is cleaned before it is sent.
        StartBackend.server.put("/resource/proandroid/cvr/47", """[{"reviewRequestId":null,"reviewRequestCreateDateTime":null,"reviewRequestModifiedDateTime":null,"reviewRequestCount":0,"ratingId":null,"customerReferenceId":5,"firstName":"Ada","lastName":"Byron","phone":" (555) 010-2030 ","email":"ada@example.com","taskDescription":"Roof repair"}]""")

        // The business the session picked, as the business switcher stores it
        val component = ApplicationProvider.getApplicationContext<UnifiedApp>().generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }

        val app = open(Destination.RATINGS_AND_REVIEWS_SUMMARY)
        untilTrue { app.shows("Ada Byron") }
        // Tapping the row's request button sends the request, and the row then offers a resend.
        app.requireViewById<View>(R.id.reviewRequestButton).performClick()

        untilTrue { app.shows("Resend request") }
        assertTrue(app.shows("Resend request"))
        // last() takes the newest POST to that path, whose body must carry reference id 5, the
        // phone reduced to digits (" (555) 010-2030 " becomes 5550102030) and the email as
        // toAddress.
        val sent = posted("/resource/proandroid/pro-account/send-rating-comm/open-review/").last().body
        assertTrue(sent, sent.contains("\"customerReferenceId\":5") && sent.contains("\"phone\":\"5550102030\"") && sent.contains("\"toAddress\":\"ada@example.com\""))
        val sentDate = app.requireViewById<TextView>(R.id.request_sent_datetime)
        // Only the label's prefix is checked, not the time that follows it.
        assertTrue(sentDate.isShown && sentDate.text.startsWith("Request sent "))
    }
}
