/*
 * Drives the onboarding tour end to end under Robolectric, with one test per kind of guide step.
 * The tests cover a full welcome-to-finish run, a Google review redirect, the contact-info step's
 * notification permission, setting a password, the double back press and adding a number. Each
 * test seeds StartBackend.server, signs in through signIn, follows the intents from routing to
 * home and into OnboardingActivity, then works the ViewPager's pages by tag. Several tests also
 * read the server afterwards to check what the app sent or stored.
 */
package com.norrino.pros.onboarding

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.io.File
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A pro whose onboarding guide the backend stand-in holds ready. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class OnboardingStartTest {

    /**
     * Builds one guide step as JSON. texts goes raw into i18n, so callers pass "key":"value" pairs
     * without braces. page sets the page type, whose views the tests then find by their ids.
     */
    private fun step(id: Int, page: String, number: String, texts: String) =
        """{"guideStepId":$id,"i18n":{$texts},"numberType":"$number","pageType":"$page","reentrantType":"VIEWABLE","trainingType":"ACCOUNT","version":1}"""

    /** The next activity that [from] starts, of class [wanted]. */
    private fun next(from: android.app.Activity, wanted: Class<*>): Intent? {
        // Each check pops one started intent and drops those of another class. next keeps the
        // matching intent and stays null if none came.
        var next: Intent? = null
        untilTrue { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == wanted.name }?.also { next = it } != null }
        return next
    }

    /**
     * Pages carry their position as their tag. findViewWithTag gives null before a page exists,
     * and the non-null return type turns that into a failure, so callers wait on the adapter
     * first.
     */
    private fun OnboardingActivity.page(index: Int): View = requireViewById<ViewPager>(R.id.viewPager).findViewWithTag(index)

    /** Pro [id] ([hasSetPassword] or not) whose guide holds [steps] signs in from the start's carousel: the routing that follows. */
    private fun signIn(id: Long, hasSetPassword: Boolean, vararg steps: String): RoutingActivity {
        // Responses are seeded per id, so each test's pro has its own profile, guide session and
        // gateway user. hasSetPassword goes straight into the profile.
        StartBackend.server.put("/resource/serviceprovider/$id", """{"entityId":$id,"entityHash":"h$id","companyName":"Acme Roofing","hasSetPassword":$hasSetPassword,"activeForMatch":"Y","ratingCount":"0","compositeRating":"0"}""")
        // Steps are joined in argument order and completedStepIds is empty, so the tour opens on
        // the first step given.
        StartBackend.server.put("/resource/pro-guide/session_start/v2/$id", """{"onboardingStatus":"READY","guideDTO":{"guideId":$id,"guideSteps":[${steps.joinToString(",")}],
            "completedStepIds":[],"guideActionStatus":"STARTED","deviceModifiedInstant":"2024-01-02T10:00:00Z"}}""")
        // The claims give the pro one business access entry with the same id. The password matches
        // what the form is filled with below.
        StartBackend.server.put("/gateway/platform/v1/users/pro$id@example.com",
            """{"password":"secret","entityId":$id,"claims":{"sub":"user-$id","roles":[],"leads":{"sub":"user-$id","business_access":[{"id":$id,"roles":["AngiLeadsAdmin"]}]}}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taps wait until the view model is no longer initializing. The sign-in tap then brings up
        // the form, whose fields exist only after it.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<View>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro$id@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        // Returns routing built from MainActivity's started intent without following it further,
        // so each test chooses how far to go.
        return Robolectric.buildActivity(RoutingActivity::class.java, next(main, RoutingActivity::class.java)).setup().get()
    }

    @Test
    fun homeTakesTheProThroughTheGuidesStepsUntilOnboardingIsDone() {
        val routing = signIn(48, hasSetPassword = false,
            step(1, "WELCOME", "NO_NUMBER", """"title":"Welcome to your tour","button_next_visit_first":"Get started""""),
            step(2, "LEAD_MM_ABOUT", "INCREMENT", """"title":"Your leads","button_next":"Next""""),
            step(3, "CONGRATULATIONS", "NO_NUMBER", """"title":"You are ready","button_exit":"Finish""""))
        // Routing sends a pro without a password whose guide is ready home, where onboarding starts
        assertTrue(next(routing, HomeActivity::class.java) != null)
        // The HomeActivity intent is only checked. A new ProAppActivity is built instead, and the
        // OnboardingActivity intent it starts opens the tour.
        val home = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next(home, OnboardingActivity::class.java)).setup().get()
        val pager = onboarding.requireViewById<ViewPager>(R.id.viewPager)

        // The guide loads asynchronously, so page 0 is read only once the adapter is set and its
        // welcome title has text.
        untilTrue { pager.adapter != null && onboarding.page(0).findViewById<TextView>(R.id.welcome_title)?.text?.isNotEmpty() == true }
        assertEquals("Welcome to your tour", onboarding.page(0).findViewById<TextView>(R.id.welcome_title).text.toString())
        // Each page's primary button moves the pager on one position, and the wait below confirms
        // the move before the next page is read.
        onboarding.page(0).findViewById<View>(R.id.onboardingPrimaryButton).performClick()

        untilTrue { pager.currentItem == 1 }
        assertEquals("Your leads", onboarding.page(1).findViewById<TextView>(R.id.obLeadsOverviewTitle).text.toString())
        onboarding.page(1).findViewById<View>(R.id.onboardingPrimaryButton).performClick()

        untilTrue { pager.currentItem == 2 }
        // The last page uses a different title view id from the first two, matching its
        // CONGRATULATIONS page type.
        assertEquals("You are ready", onboarding.page(2).findViewById<TextView>(R.id.titleTextView).text.toString())
        onboarding.page(2).findViewById<View>(R.id.onboardingPrimaryButton).performClick()

        // Finish on the last step ends the activity instead of moving the pager.
        untilTrue { onboarding.isFinishing }
        assertTrue(onboarding.isFinishing)
        // The backend kept each completed step, and the guide is done
        val done = StartBackend.server.get("/resource/pro-guide/session_start/v2/48").toString()
        // The body is passed as the assertion message, so a failure prints the stored session. The
        // ids must appear in step order 1, 2, 3.
        assertTrue(done, done.contains("\"onboardingStatus\":\"COMPLETED\"") && done.contains("\"completedStepIds\":[1,2,3]"))
    }

    @Test
    fun googlesRedirectToTheReviewsStepHandsItsCodeToTheReviewImportAndTheTourGoesOn() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Turns on the review-redesign split through a file in the app cache's localhost
        // directory, written before sign-in. The wait on the split client below makes sure the
        // flag has been read.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_leads_onboarding_review_redesign on\n")
        // The review import's Google sign-in, which exchanges the code Google hands back
        StartBackend.server.put("/review-import/v2/google/auth/access-token", """{"connected":true}""")
        // This pro has set a password, and the review step comes first. Only the HomeActivity
        // intent is drained, since the tour is entered later through the redirect.
        next(signIn(52, hasSetPassword = true,
            step(1, "OPEN_REVIEW", "INCREMENT", """"title":"Get reviews","button_next":"Next""""),
            step(2, "CONGRATULATIONS", "NO_NUMBER", """"title":"You are ready","button_exit":"Finish"""")), HomeActivity::class.java)
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true } // the flags are loaded

        // Google sends the pro back to the app with the code, for onboarding (LEADS,1)
        val redirect = Uri.parse("https://pro.tradesapp.example/app/h/google/redirect?state=onb-LEADS,1&code=g-code-1&scope=reviews")
        // The redirect arrives as an ACTION_VIEW intent to RoutingActivity, which the test expects
        // to open OnboardingActivity.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup().get()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next(routing, OnboardingActivity::class.java)).setup().get()

        untilTrue { StartBackend.server.received.any { it.path == "/review-import/v2/google/auth/access-token" } }
        // The trailing & checks that the code value ends there, so g-code-1 is sent and not, say,
        // g-code-10.
        assertTrue(StartBackend.server.received.any { it.path == "/review-import/v2/google/auth/access-token" && it.query.orEmpty().contains("authCode=g-code-1&") })
        val pager = onboarding.requireViewById<ViewPager>(R.id.viewPager)
        // Once the code is exchanged, the tour leaves the review step at index 0 for the finish
        // page at index 1.
        untilTrue { pager.currentItem == 1 }
        assertEquals("You are ready", onboarding.page(1).findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    @Test
    fun theContactInfoStepAsksForPushPermissionAndGoesOnOnceItIsGranted() {
        // Seeds the pro's contact methods: one SMS number used for leads, which the contact-info
        // page lists.
        StartBackend.server.put("/resource/proandroid/contact-method/entity/20/53", """[{"contactMethodId":7,"contactAddress":"3035550100","contactMethodTypeName":"SMS","useForLead":true}]""")
        val routing = signIn(53, hasSetPassword = false,
            step(1, "CONFIRM_CONTACT_INFO", "INCREMENT", """"title":"Your numbers","button_next":"Continue","button_skip":"Skip""""),
            step(2, "CONGRATULATIONS", "NO_NUMBER", """"title":"You are ready","button_exit":"Finish""""))
        next(routing, HomeActivity::class.java)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java,
            next(Robolectric.buildActivity(ProAppActivity::class.java).setup().get(), OnboardingActivity::class.java)).setup().get()
        val pager = onboarding.requireViewById<ViewPager>(R.id.viewPager)
        // Waits for the page and an enabled primary button before the step's title is read.
        untilTrue { pager.adapter != null && onboarding.page(0).findViewById<View>(R.id.onboardingPrimaryButton)?.isEnabled == true }
        assertEquals("Your numbers", onboarding.page(0).findViewById<TextView>(R.id.titleTextView).text.toString())

        // Continue, with notifications on, offers them first; the pro asks for them
        onboarding.page(0).findViewById<View>(R.id.onboardingPrimaryButton).performClick()
        // The offer is a BottomSheetDialog shown asynchronously. ShadowDialog.getLatestDialog
        // returns the most recent dialog, and the cast checks its type.
        untilTrue { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        val offer = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The sheet's testingButton makes the activity ask for POST_NOTIFICATIONS, which
        // Robolectric records instead of showing.
        offer.requireViewById<View>(R.id.testingButton).performClick()
        val request = shadowOf(onboarding).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // The system grants it: the leads channel is made and the tour goes on
        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        untilTrue { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        assertFalse(offer.isShowing)
        // A non-empty channel list shows that the grant led to a notification channel being
        // created.
        assertTrue(onboarding.getSystemService(NotificationManager::class.java).notificationChannels.isNotEmpty())
    }

    @Test
    fun aProWithoutAPasswordSetsItInTheTour() {
        val routing = signIn(55, hasSetPassword = false,
            step(1, "SET_PASSWORD", "INCREMENT", """"title":"Set your password","button_next":"Save","password_hint":"Password","confirm_password_hint":"Confirm""""),
            step(2, "CONGRATULATIONS", "NO_NUMBER", """"title":"You are ready","button_exit":"Finish""""))
        next(routing, HomeActivity::class.java)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java,
            next(Robolectric.buildActivity(ProAppActivity::class.java).setup().get(), OnboardingActivity::class.java)).setup().get()
        val pager = onboarding.requireViewById<ViewPager>(R.id.viewPager)
        // The page exists once its password field does, and the other views are read from the same
        // page.
        untilTrue { pager.adapter != null && onboarding.page(0).findViewById<View>(R.id.onboardingEnterPasswordEditText) != null }
        val page = onboarding.page(0)
        val save = page.findViewById<View>(R.id.onboardingPrimaryButton)

        // Save waits for both passwords and the accepted terms
        page.findViewById<EditText>(R.id.onboardingEnterPasswordEditText).setText("n3w-secret")
        page.findViewById<EditText>(R.id.onboardingConfirmPasswordEditText).setText("n3w-secret")
        // Two matching passwords alone leave Save disabled; checking the terms box is what enables
        // it.
        assertFalse(save.isEnabled)
        page.findViewById<CheckBox>(R.id.forceTermsAndConditionsCheckBox).isChecked = true
        assertTrue(save.isEnabled)
        save.performClick()

        untilTrue { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        // The saved password replaces the password in the gateway user's record on the server. The
        // !! fails the test if the record is gone.
        assertEquals("n3w-secret", StartBackend.server.get("/gateway/platform/v1/users/pro55@example.com")!!.jsonObject["password"]!!.jsonPrimitive.content)
    }

    @Test
    fun theFirstBackPressOnlyWarnsAndTheSecondLeavesTheTour() {
        val routing = signIn(54, hasSetPassword = false,
            step(1, "WELCOME", "NO_NUMBER", """"title":"Welcome to your tour","button_next_visit_first":"Get started""""),
            step(2, "CONGRATULATIONS", "NO_NUMBER", """"title":"You are ready","button_exit":"Finish""""))
        next(routing, HomeActivity::class.java)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java,
            next(Robolectric.buildActivity(ProAppActivity::class.java).setup().get(), OnboardingActivity::class.java)).setup().get()
        val pager = onboarding.requireViewById<ViewPager>(R.id.viewPager)
        untilTrue { pager.adapter != null && onboarding.page(0).findViewById<TextView>(R.id.welcome_title)?.text?.isNotEmpty() == true }

        // The first press only shows the hint; the pro stays in the tour
        onboarding.onBackPressed()
        assertEquals("Press the back button again to exit.", ShadowToast.getTextOfLatestToast())
        assertFalse(onboarding.isFinishing)
        // The second press leaves it
        onboarding.onBackPressed()
        // The second press follows the first with no looper idle or clock advance between them.
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun aNumberAddedFromTheContactInfoStepShowsInItsList() {
        StartBackend.server.put("/resource/proandroid/contact-method/entity/20/56", """[{"contactMethodId":7,"contactAddress":"3035550100","contactMethodTypeName":"SMS","useForLead":true}]""")
        val routing = signIn(56, hasSetPassword = false,
            step(1, "CONFIRM_CONTACT_INFO", "INCREMENT", """"title":"Your numbers","button_next":"Continue","button_skip":"Skip""""),
            step(2, "CONGRATULATIONS", "NO_NUMBER", """"title":"You are ready","button_exit":"Finish""""))
        next(routing, HomeActivity::class.java)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java,
            next(Robolectric.buildActivity(ProAppActivity::class.java).setup().get(), OnboardingActivity::class.java)).setup().get()
        val pager = onboarding.requireViewById<ViewPager>(R.id.viewPager)
        untilTrue { pager.adapter != null && onboarding.page(0).findViewById<View>(R.id.onboardingPrimaryButton)?.isEnabled == true }
        val numbers = onboarding.page(0).findViewById<ViewGroup>(R.id.phone_number_container)
        assertEquals(2, numbers.childCount) // the number and the add row

        // The add row, last, opens the add-number screen, which hands back the list with the new number
        numbers.getChildAt(numbers.childCount - 1).performClick()
        // generateSequence pops queued for-result starts until it finds the add-number screen, and
        // it ends at null if none is left. add is therefore null only when that screen never
        // opened.
        val add = generateSequence { shadowOf(onboarding).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == ConfirmContactInfoAddNumberActivity::class.java.name }
        assertTrue("the add-number screen opens", add != null)
        // The result hands back the existing number 7 plus a new number 8. Two numbers and the add
        // row make three children.
        shadowOf(onboarding).receiveResult(add!!.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            ConfirmContactInfoAddNumberActivity.CONTACT_INFOS_EXTRA,
            arrayListOf(SpContactInfoDTO(7, "3035550100", "SMS", useForLead = true), SpContactInfoDTO(8, "3035550111", "SMS", useForLead = true))))
        assertEquals(3, numbers.childCount)
    }
}
