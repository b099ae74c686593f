/*
 * Signs a pro in through the real screens and checks that the onboarding tour's loading spinner is
 * hidden once the first guide page shows its text. The test seeds StartBackend.server with the
 * pro's profile, a three-step guide session and a gateway user. It then goes through MainActivity,
 * RoutingActivity, ProAppActivity and OnboardingActivity in turn, building each from the intent
 * the one before it started.
 */
package com.norrino.pros.onboarding

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A pro whose onboarding guide the backend stand-in holds ready: once the guide has loaded, no loading spinner is left up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class OnboardingSpinnerStartTest {

    /**
     * Builds one guide step's JSON. texts is spliced raw into the i18n object, so it must be
     * comma-separated "key":"value" pairs without braces.
     */
    private fun step(id: Int, page: String, number: String, texts: String) =
        """{"guideStepId":$id,"i18n":{$texts},"numberType":"$number","pageType":"$page","reentrantType":"VIEWABLE","trainingType":"ACCOUNT","version":1}"""

    /** The next activity that [from] starts, of class [wanted]. */
    private fun next(from: android.app.Activity, wanted: Class<*>): Intent? {
        // Each check pops one started intent, and intents of another class are dropped. next holds
        // the matching intent and stays null if none came.
        var next: Intent? = null
        untilTrue { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == wanted.name }?.also { next = it } != null }
        return next
    }

    @Test
    fun theSpinnerIsGoneOnceTheGuideHasLoaded() {
        // The id fills every seeded path and the sign-in email, so the three responses belong to
        // one pro.
        val id = 57
        StartBackend.server.put("/resource/serviceprovider/$id", """{"entityId":$id,"entityHash":"h$id","companyName":"Acme Roofing","hasSetPassword":false,"activeForMatch":"Y","ratingCount":"0","compositeRating":"0"}""")
        StartBackend.server.put("/resource/pro-guide/session_start/v2/$id", """{"onboardingStatus":"READY","guideDTO":{"guideId":$id,"guideSteps":[
            ${step(1, "WELCOME", "NO_NUMBER", """"title":"Welcome to your tour","button_next_visit_first":"Get started"""")},
            ${step(2, "LEAD_MM_ABOUT", "INCREMENT", """"title":"Your leads","button_next":"Next"""")},
            ${step(3, "CONGRATULATIONS", "NO_NUMBER", """"title":"You are ready","button_exit":"Finish"""")}],
            "completedStepIds":[],"guideActionStatus":"STARTED","deviceModifiedInstant":"2024-01-02T10:00:00Z"}}""")
        // The password typed into the form below must match this record's password.
        StartBackend.server.put("/gateway/platform/v1/users/pro$id@example.com",
            """{"password":"secret","entityId":$id,"claims":{"sub":"user-$id","roles":[],"leads":{"sub":"user-$id","business_access":[{"id":$id,"roles":["AngiLeadsAdmin"]}]}}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taps start only once the view model reports it is no longer initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<View>(R.id.signInButton).performClick()
        // The sign-in tap brings up the form, and its fields are filled only once they exist.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro$id@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, next(main, RoutingActivity::class.java)).setup().get()
        // This only drains routing's HomeActivity intent. The tour is reached through a freshly
        // built ProAppActivity, whose OnboardingActivity intent opens it.
        next(routing, HomeActivity::class.java)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java,
            next(Robolectric.buildActivity(ProAppActivity::class.java).setup().get(), OnboardingActivity::class.java)).setup().get()
        val pager = onboarding.requireViewById<ViewPager>(R.id.viewPager)

        // Pages are tagged by position. The guide loads asynchronously, so the wait needs both the
        // adapter and a non-empty title on page 0 before anything is read.
        untilTrue { pager.adapter != null && pager.findViewWithTag<View>(0)?.findViewById<TextView>(R.id.welcome_title)?.text?.isNotEmpty() == true }
        assertEquals("Welcome to your tour", pager.findViewWithTag<View>(0).findViewById<TextView>(R.id.welcome_title).text.toString())
        // The guide is loaded: the presenter has hidden the spinner
        assertEquals(View.GONE, onboarding.requireViewById<View>(R.id.onboardingLoadingSpinnerContainer).visibility)
    }
}
