/*
 * Drives the Google review import end to end under Robolectric, from the sign-in redirect link to
 * the profile opened from the success screen. A pro is logged in and given a stored company; the
 * redirect is then routed into the pro activity, which lists the Google locations from the
 * backend's business-profiles response. Picking the Dallas row triggers the import request, and
 * accepting the reviews posts them and shows the success screen. Requests are checked against
 * StartBackend's received log, counted from a baseline taken before each step. The 3000dp-high
 * screen lets every row be laid out at once.
 */
package com.norrino.pros.ratingsandreviews

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.GoogleBusinessListFragment
import com.norrino.pros.ratingsandreviews.importreview.importsuccess.ImportGoogleReviewsSuccessFragment
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Google's sign-in hands the pro back to the reviews summary (the redirect link with its code), which opens the
 * import: the pro's Google businesses that the backend stand-in holds, one of which is picked to import its reviews;
 * accepting them adds them to the pro's reviews and ends on the success screen, whose button opens the pro's profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h3000dp")
class ImportGoogleReviewsStartTest {

    /**
     * Collects the text of this view and then of each descendant, depth first; views that are not
     * TextViews add nothing of their own.
     */
    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

    /**
     * The nav host's primary navigation fragment is the destination on screen; it is null before
     * any navigation.
     */
    private fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Asks for a fresh layout on each poll, so content set since the last pass can be laid out. It
     * waits until the shown fragment's view tree holds a text equal to the argument.
     */
    private fun ProAppActivity.untilShown(text: String) =
        untilTrue { window.decorView.requestLayout(); shown()?.view?.texts()?.contains(text) == true }

    @Test
    fun acceptedImportedReviewsAreAddedAndTheSuccessScreenLeadsToTheProfile() {
        val pro = importDallasReviews()
        // Only requests received after this count are inspected, so those from the import setup
        // are ignored.
        val earlier = StartBackend.server.received.size
        pro.shown()!!.requireView().requireViewById<View>(R.id.add_reviews_button).performClick()
        // Rereads the log on each call, so polling sees requests that arrive after the click.
        fun accepts() = StartBackend.server.received.drop(earlier).filter { it.path == "/review-import/v2/reviews/47/accept" }
        untilTrue { accepts().isNotEmpty() }
        // single() also proves the accept was posted exactly once.
        assertEquals("POST", accepts().single().method)
        // The query is split on & and matched as whole encoded pairs, so their order does not
        // matter; the space in the account name arrives as %20.
        assertTrue(accepts().single().query!!.split("&").containsAll(listOf("updatedBy=Ada%20Lovelace", "brand=LEADS", "reviewSource=GOOGLE")))
        // The server's review list for provider 47 now holds the accepted Dallas comment.
        assertTrue(StartBackend.server.get("/review-import/v2/reviews/47").toString().contains("On time"))

        pro.untilShown("Your Google reviews were added to your profile")
        assertTrue(pro.shown() is ImportGoogleReviewsSuccessFragment)
        pro.shown()!!.requireView().requireViewById<View>(R.id.view_in_profile_button).performClick()
        var profile: Intent? = null
        // Takes the first activity started after the button click.
        untilTrue { shadowOf(pro).nextStartedActivity?.also { profile = it } != null }
        assertEquals(Intent.ACTION_VIEW, profile!!.action)
        // The link is built from exactMatchDisplayUrl and the id 47 given in the service provider
        // response, with preview=true.
        assertEquals("https://www.pros-directory.example/rated.acme-roofing.47.html?preview=true", profile!!.dataString)
    }

    /** From Google's redirect to the imported reviews of the picked Dallas location; the pro app's screen, showing them. */
    private fun importDallasReviews(): ProAppActivity {
        val earlier = StartBackend.server.received.size
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // exactMatchDisplayUrl feeds the profile link checked at the end of the test.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","exactMatchDisplayUrl":"acme-roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // Two locations with one review each; the Dallas location, loc-2, holds the rating-4
        // review with the comment "On time".
        StartBackend.server.put("/google/business-profiles/47", """{"authCode":"g-code-1","accounts":[{"name":"accounts/901","accountName":"Ada Lovelace",
            "locations":[{"locationId":"loc-1","locationName":"Acme Roofing Austin","address":"1 Main St, Austin","reviews":[{"reviewId":"g1","reviewer":{"displayName":"Grace"},"comment":"Great roof","ratingValue":5}]},
                         {"locationId":"loc-2","locationName":"Acme Roofing Dallas","address":"2 Elm St, Dallas","reviews":[{"reviewId":"g2","reviewer":{"displayName":"Alan"},"comment":"On time","ratingValue":4}]}]}]}""")
        // Logs in as provider 47 with hash h47, matching the ids in every response above.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // Reads the Hilt component's provider field by its exact name through reflection; a rename
        // of that field breaks this lookup.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // runBlocking waits until the company is stored, before routing starts.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        // A first routing pass after login, finished once it starts its next activity.
        Robolectric.buildActivity(RoutingActivity::class.java).setup().get().also { routing ->
            untilTrue { shadowOf(routing).nextStartedActivity != null }
        }

        // Google's sign-in redirects back with its code
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("https://pro.tradesapp.example/app/h/google/redirect?state=sso47LEADS,0&code=g-code-1&scope=business.manage"))
        // The code in the link matches the business-profiles authCode and is later sent to the
        // access-token request.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, redirect).setup().get()
        var next: Intent? = null
        // Skips any started activity that is not ProAppActivity and keeps its intent, so the pro
        // screen is built with the routed extras.
        untilTrue { shadowOf(routing).nextStartedActivity?.takeIf { it.component?.className == ProAppActivity::class.java.name }?.also { next = it } != null }
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, next).setup().get()
        pro.untilShown("Acme Roofing Dallas")

        assertTrue(pro.shown() is GoogleBusinessListFragment)
        assertTrue(pro.shown()!!.requireView().texts().containsAll(listOf("Acme Roofing Austin", "Acme Roofing Dallas")))
        // The redirect's code must have been exchanged for an access token with exactly this
        // query.
        assertTrue(StartBackend.server.received.drop(earlier).any { it.path == "/review-import/v2/google/auth/access-token" && it.query == "authCode=g-code-1&site=ANGI" })

        // single() asserts one view shows the Dallas name; its parent row holds that location's
        // select button.
        val dallas = ArrayList<View>().also { pro.shown()!!.requireView().findViewsWithText(it, "Acme Roofing Dallas", View.FIND_VIEWS_WITH_TEXT) }.single()
        (dallas.parent as View).requireViewById<View>(R.id.select_button).performClick()
        fun imports() = StartBackend.server.received.drop(earlier).filter { it.path == "/review-import/v2/google/import-reviews" }
        untilTrue { imports().isNotEmpty() }
        val query = imports().single().query!!.split("&").toSet()
        // accountId 901 is the number after "accounts/" in the account name "accounts/901"; loc-2
        // confirms the Dallas row was the one picked.
        assertTrue(query.containsAll(setOf("spId=47", "accountId=901", "locationId=loc-2", "userName=Ada%20Lovelace")))
        // The imported review's comment shows once the import has finished.
        pro.untilShown("On time")
        assertTrue(pro.shown()!!.requireView().texts().contains("On time"))
        return pro
    }
}
