/*
 * Checks that registering with an email that already has an account stops at the account form,
 * with an error and a sign-in link. The backend is stubbed with a user under that email, and
 * createTheAccount goes through the forms. The store's validation flag is awaited before the views
 * are checked.
 */
package com.pelvatia.sp.feature.registration

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountViewV1
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An email that already has an account is shown on the account form, with a way to sign in instead. */
@RunWith(SPTestRunner::class)
@Config(application = SpTestApp::class, qualifiers = TALL_PHONE)
class EmailTakenStartTest {

    @Test
    fun anEmailThatHasAnAccountIsShownOnTheFormWithSignIn() {
        // The stubbed user lives under the users path for this email; its password differs from
        // the one createTheAccount enters.
        SpTestApp.backend.put("/gateway/platform/v1/users/taken@stoneroofing.test", """{"password": "Other#Pass2026", "user": {"id": 7001}}""")
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = launch(app)

        createTheAccount(app, activity, "taken@stoneroofing.test")

        idleUntil("the email error") { app.store.currentState().registrationState.emailInputV1.showValidationError }
        val layout = activity.shown<CreateAccountViewV1>().single().b.accountSignupEmailLayout
        // Compares the email layout's error text with the string resource exactly.
        assertEquals(app.getString(R.string.account_signup_email_already_exists), layout.error.toString())
        // A shown text must both hold a clickable span and contain Sign In; a plain label with
        // that text does not pass.
        assertTrue(activity.shown<android.widget.TextView>().any { view ->
            (view.text as? android.text.Spanned)?.getSpans(0, view.text.length, android.text.style.ClickableSpan::class.java)?.isNotEmpty() == true &&
                "Sign In" in view.text
        })
        // No business is signed in after the error.
        assertEquals(null, app.store.currentState().session.sp)
    }
}
