package com.pelvatia.sp.ui.signin

import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.type
import com.pelvatia.sp.ui.registration.RegistrationLaunchView
import com.pelvatia.sp.ui.resetpassword.ResetPasswordView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A new user on the landing screen, whose requests the backend stand-in answers. */
@RunWith(SPTestRunner::class)
@Config(application = SpTestApp::class)
abstract class SignInStart {

    protected val app = ApplicationProvider.getApplicationContext<SPApp>()

    /** The user 1001 with the password "secret-password" and their advertising business 4242. */
    protected fun holdAccount() {
        com.pelvatia.sp.holdBusiness()
        backend.put(
            "/gateway/platform/v1/users/${com.pelvatia.sp.SignedInSpTestApp.EMAIL}",
            """{"password":"secret-password","user":{"id":1001,"firstName":"Pat","lastName":"Pro","addresses":[]},"entitlements":["admin:ServiceProvider:4242"]}"""
        )
        backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [{"id": 4242,
            "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "profileCompletion": 100, "metrics": null,
            "advertisingStatus": "ACTIVE", "isAdvertiser": true, "starRating": 4.5}]}""")
    }

    /** From the landing, types the user's email and password into sign-in and signs in. */
    protected fun signIn(activity: android.app.Activity): SignInView {
        tap(awaitView<RegistrationLaunchView>(activity).findViewById(R.id.registration_button_sign_in))
        val signIn = awaitView<SignInView>(activity)
        type(signIn.findViewById(R.id.email_input), com.pelvatia.sp.SignedInSpTestApp.EMAIL)
        type(signIn.findViewById(R.id.password_input), "secret-password")
        tap(signIn.findViewById(R.id.sign_in_button))
        return signIn
    }

    companion object {
        val backend get() = SpTestApp.backend
    }
}

class LandingStartTest : SignInStart() {
    /** From the landing's sign-in, a forgotten password sends the reset email and sign-in shows again. */
    @Test
    fun aForgottenPasswordSendsTheResetEmail() {
        val activity = launch(app)

        tap(awaitView<RegistrationLaunchView>(activity).findViewById(R.id.registration_button_sign_in))
        tap(awaitView<SignInView>(activity).findViewById(R.id.forgot_password_button))
        val reset = awaitView<ResetPasswordView>(activity)
        type(reset.findViewById(R.id.email_input), "sam@example.com")
        tap(reset.findViewById<Button>(R.id.reset_button))

        untilTrue { app.store.currentState().rootNavigation.top.key == SignInScreen }
        val sent = backend.received.single { it.path == "/gateway/platform/v1/password/reset_email" }
        assertTrue(sent.body, sent.body.contains("\"email\":\"sam@example.com\""))
    }
}

class LandingLoanBannerStartTest : SignInStart() {
    /** With the sbaLoanBannerAndroid flag on, the landing shows the loan banner, which opens the loan page. */
    @Test
    fun theLoanBannerOpensTheLoanPage() {
        com.pelvatia.sp.holdFlags("sbaLoanBannerAndroid")
        val activity = launch(app)

        // The landing reads the flag once, when its view is built.
        fun banner() = com.pelvatia.sp.shown<RegistrationLaunchView>(activity)
            .lastOrNull { it.isAttachedToWindow }?.findViewById<android.view.View>(R.id.covid_banner)
        untilTrue { banner()?.isShown == true }
        assertTrue("the loan banner shows", banner()?.isShown == true)
        tap(banner()!!)

        val opened = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        org.junit.Assert.assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://www.kabbage.com/paycheck-protection-program-loans/"))
    }
}

class SignInStartTest : SignInStart() {
    /** From the landing: the email, then the password typed, sign-in reaches home with the user's business. */
    @Test
    fun signsInWithEmailAndPassword() {
        holdAccount()
        // Signed out on this device after its intro pages (OnBoardingViewEventHandler records them seen).
        app.getSharedPreferences(com.pelvatia.sp.data.DataModule.SHARED_PREFS_NAME, android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("hasSeenOnboarding", true).commit()
        val activity = launch(app)

        val signIn = signIn(activity)
        assertTrue(signIn.findViewById<android.view.View>(R.id.password_input).hasFocus())

        awaitView<com.pelvatia.sp.ui.home.HomeView>(activity)
        assertTrue(app.store.currentState().session.isLoggedIn)
        org.junit.Assert.assertEquals(4242L, app.store.currentState().session.sp?.id)
    }
}

class FirstSignInOnboardingStartTest : SignInStart() {
    /**
     * A first sign-in on this device shows the advertiser's intro pages; turned to the last, its close button
     * reaches home, and the pages are kept as seen.
     */
    @Test
    fun theIntroPagesShowAfterTheFirstSignInAndCloseToHome() {
        holdAccount()
        val prefs = app.getSharedPreferences(com.pelvatia.sp.data.DataModule.SHARED_PREFS_NAME, android.content.Context.MODE_PRIVATE)
        val activity = launch(app)

        signIn(activity)

        val onBoarding = awaitView<com.pelvatia.sp.ui.onboarding.OnBoardingView>(activity)
        val pager = onBoarding.findViewById<androidx.viewpager.widget.ViewPager>(R.id.on_boarding_view_pager)
        val tabs = onBoarding.findViewById<com.google.android.material.tabs.TabLayout>(R.id.on_boarding_tab_layout)
        val close = onBoarding.findViewById<android.view.View>(R.id.on_boarding_close)
        org.junit.Assert.assertEquals(4, tabs.tabCount) // reviews, showcase, profile, tasks
        untilTrue { !close.isShown } // the close button shows on the last page only
        for (page in 1 until tabs.tabCount) {
            org.junit.Assert.assertFalse("close shows on page ${pager.currentItem}", close.isShown)
            tap(tabs.getTabAt(page)!!.view)
            untilTrue { app.store.currentState().onBoardingScreenState.activeTab == page }
            org.junit.Assert.assertEquals(page, app.store.currentState().onBoardingScreenState.activeTab)
        }
        untilTrue { close.isShown }
        tap(close)

        awaitView<com.pelvatia.sp.ui.home.HomeView>(activity)
        org.junit.Assert.assertEquals(com.pelvatia.sp.ui.home.HomeScreen, app.store.currentState().rootNavigation.top.key)
        assertTrue(prefs.getBoolean("hasSeenOnboarding", false))
    }
}
