package com.pelvatia.sp.feature.registration

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.enterText
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountViewV1
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A new user who added a business creates the account: the account is made, the user signed in, and with
 * no known business like it the business is created and becomes the user's, signed in.
 */
@RunWith(SPTestRunner::class)
@Config(application = SpTestApp::class, qualifiers = TALL_PHONE)
class CreateAccountStartTest {

    @Test
    fun theAccountAndItsNewBusinessAreMadeAndSignedIn() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = launch(app)

        createTheAccount(app, activity, "riley@stoneroofing.test")

        idleUntil("the new business signed in") { app.store.currentState().session.sp?.name == "Stone Roofing" }
        val session = app.store.currentState().session
        assertEquals("riley@stoneroofing.test", session.email)
        assertTrue(session.serviceProviders.any { it.name == "Stone Roofing" })
    }

}

/** Adds Stone Roofing, then fills in and sends the account form for [email], as a new user does. */
internal fun createTheAccount(app: SPApp, activity: Activity, email: String) {
    SpTestApp.backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 0, "serviceProviders": []}""")
    addTheBusiness(app, activity)
    activity.tap(R.id.business_sign_up_button)
    idleUntil("the account form") { activity.shown<CreateAccountViewV1>().isNotEmpty() }
    val form = activity.shown<CreateAccountViewV1>().single()
    enterText(form.findViewById(R.id.account_signup_address)!!, "12 High St")
    enterText(form.findViewById(R.id.account_signup_city)!!, "Columbus")
    enterText(form.findViewById(R.id.account_signup_state)!!, "OH")
    enterText(form.findViewById(R.id.account_signup_zip)!!, "43210")
    enterText(form.findViewById(R.id.account_signup_email)!!, email)
    enterText(form.findViewById(R.id.account_signup_password)!!, "Stone#Roof2026")
    activity.tap(R.id.account_sign_up_button)
}

/** The account form's policy line links the service provider agreement and the privacy policy, each opened in the web screen. */
@RunWith(SPTestRunner::class)
@Config(application = SpTestApp::class, qualifiers = TALL_PHONE)
class CreateAccountPolicyLinksStartTest {

    @Test
    fun thePrivacyPolicyLinkOpensItsPage() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = launch(app)
        addTheBusiness(app, activity)
        activity.tap(R.id.business_sign_up_button)
        idleUntil("the account form") { activity.shown<CreateAccountViewV1>().isNotEmpty() }

        val policy = activity.shown<android.widget.TextView>().single { it.id == R.id.account_signup_policy }
        val links = (policy.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }
        assertEquals(2, links.size)
        links.last().onClick(policy)
        idleUntil("the privacy policy") { app.store.currentState().webScreenState.url == app.getString(R.string.account_signup_policy_url) }
    }
}
