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
