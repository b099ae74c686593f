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

class SignInStartTest : SignInStart() {
    /** From the landing: the email, then the password typed, sign-in reaches home with the user's business. */
    @Test
    fun signsInWithEmailAndPassword() {
        com.pelvatia.sp.holdBusiness()
        backend.put(
            "/gateway/platform/v1/users/${com.pelvatia.sp.SignedInSpTestApp.EMAIL}",
            """{"password":"secret-password","user":{"id":1001,"firstName":"Pat","lastName":"Pro","addresses":[]},"entitlements":["admin:ServiceProvider:4242"]}"""
        )
        backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [{"id": 4242,
            "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "profileCompletion": 100, "metrics": null,
            "advertisingStatus": "ACTIVE", "isAdvertiser": true, "starRating": 4.5}]}""")
        // Signed out on this device after its intro pages (OnBoardingViewEventHandler records them seen).
        app.getSharedPreferences(com.pelvatia.sp.data.DataModule.SHARED_PREFS_NAME, android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("hasSeenOnboarding", true).commit()
        val activity = launch(app)

        tap(awaitView<RegistrationLaunchView>(activity).findViewById(R.id.registration_button_sign_in))
        val signIn = awaitView<SignInView>(activity)
        type(signIn.findViewById(R.id.email_input), com.pelvatia.sp.SignedInSpTestApp.EMAIL)
        type(signIn.findViewById(R.id.password_input), "secret-password")
        assertTrue(signIn.findViewById<android.view.View>(R.id.password_input).hasFocus())
        tap(signIn.findViewById(R.id.sign_in_button))

        awaitView<com.pelvatia.sp.ui.home.HomeView>(activity)
        assertTrue(app.store.currentState().session.isLoggedIn)
        org.junit.Assert.assertEquals(4242L, app.store.currentState().session.sp?.id)
    }
}
