package com.pelvatia.sp.ui.dialog.fingerprint

import android.app.KeyguardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp.Companion.EMAIL
import com.pelvatia.sp.SpTestApp.Companion.signedIn
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.data.DataModule
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessView
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore
import com.pelvatia.sp.ui.dialog.fingerprint.login.EnrolledState
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.type
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.ui.registration.RegistrationLaunchView
import com.pelvatia.sp.ui.signin.SignInView
import com.pelvatia.sp.untilTrue
import com.squareup.whorlwind.SharedPreferencesStorage
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SP app on a phone with a secure lock screen, where Whorlwind can keep a password for the fingerprint. */
open class SecureLockSpTestApp : SpTestApp() {
    override fun onCreate() {
        shadowOf(getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        super.onCreate()
    }
}

/** Started again after the user signed in and enrolled the fingerprint: session, email and password kept on the device. */
class FingerprintEnrolledSpTestApp : SecureLockSpTestApp() {
    override fun savedSession() = signedIn(EMAIL)

    override fun onCreate() {
        // as the enrolment kept them: RealFingerprintLoginStore's email and enrolled state, Whorlwind's password
        getSharedPreferences(DataModule.SHARED_PREFS_NAME, MODE_PRIVATE).edit()
            .putString(FingerprintLoginStore.KEY_EMAIL, EMAIL)
            .putString(FingerprintLoginStore.KEY_ENROLLED_STATE, EnrolledState.YES.name).commit()
        SharedPreferencesStorage(this, "ALWhorlwindStorage").put(FingerprintLoginStore.KEY_PW, "secret-password".encodeUtf8())
        super.onCreate()
    }
}

@RunWith(SPTestRunner::class)
@Config(application = SecureLockSpTestApp::class, qualifiers = TALL_PHONE)
class FingerprintLoginStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()
    private val backend get() = SpTestApp.backend

    /**
     * Signed in with the password, the user enrols the fingerprint and reaches home; signed out, the sign-in screen
     * reads the password kept for the fingerprint and signs in with it (nothing typed), home again.
     */
    @Test
    fun enrolsAfterSignInThenSignsInWithTheFingerprint() {
        holdBusiness()
        backend.put("/gateway/platform/v1/users/$EMAIL",
            """{"password":"secret-password","user":{"id":1001,"firstName":"Pat","lastName":"Pro","addresses":[]},"entitlements":["admin:ServiceProvider:4242"]}""")
        backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [{"id": 4242,
            "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "profileCompletion": 100, "metrics": null,
            "advertisingStatus": "ACTIVE", "isAdvertiser": true, "starRating": 4.5}]}""")
        val prefs = app.getSharedPreferences(DataModule.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putBoolean("hasSeenOnboarding", true).commit()
        val activity = launch(app)

        tap(awaitView<RegistrationLaunchView>(activity).findViewById(R.id.registration_button_sign_in))
        val signIn = awaitView<SignInView>(activity)
        type(signIn.findViewById(R.id.email_input), EMAIL)
        type(signIn.findViewById(R.id.password_input), "secret-password")
        tap(signIn.findViewById(R.id.sign_in_button))
        awaitView<HomeView>(activity)

        // enrolled by the enrolment dialog that the sign-in opened (it closes as soon as the stand-in's read answers)
        assertTrue(app.store.currentState().fingerprintLogin.isEnrolled)
        assertEquals(EMAIL, prefs.getString("fp_email", null))
        assertEquals("secret-password", SharedPreferencesStorage(app, "ALWhorlwindStorage").get("password")?.utf8())

        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_my_business
        tap(awaitView<MyBusinessView>(activity).findViewById(R.id.sign_out_button))
        // the fingerprint login dialog that the sign-in screen opens reads the password and signs in with it
        untilTrue { backend.received.count { it.path == "/gateway/platform/v1/login" } == 2 }
        awaitView<HomeView>(activity)

        val logins = backend.received.filter { it.path == "/gateway/platform/v1/login" }
        assertEquals(2, logins.size)
        assertTrue(logins.last().body, logins.last().body.contains("\"password\":\"secret-password\""))
        assertEquals("", app.store.currentState().signInScreen.passwordInput.text)
        assertTrue(app.store.currentState().session.isLoggedIn)
    }
}

/** Its own JVM: a second SPApp in one JVM fails (Segment keeps its clients process-wide). */
@RunWith(SPTestRunner::class)
@Config(application = FingerprintEnrolledSpTestApp::class, qualifiers = TALL_PHONE)
class FingerprintLoginAfterRestartStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()
    private val backend get() = SpTestApp.backend

    /** After a restart, the fingerprint enrolled before is still offered: signed out, the sign-in signs in with its password. */
    @Test
    fun aRestartedAppSignsInWithTheFingerprintEnrolledBefore() {
        holdBusiness()
        backend.put("/gateway/platform/v1/users/$EMAIL",
            """{"password":"secret-password","user":{"id":1001,"firstName":"Pat","lastName":"Pro","addresses":[]},"entitlements":["admin:ServiceProvider:4242"]}""")
        backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [{"id": 4242,
            "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "profileCompletion": 100, "metrics": null,
            "advertisingStatus": "ACTIVE", "isAdvertiser": true, "starRating": 4.5}]}""")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        assertTrue(app.store.currentState().fingerprintLogin.isEnrolled)

        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_my_business
        tap(awaitView<MyBusinessView>(activity).findViewById(R.id.sign_out_button))
        untilTrue { backend.received.any { it.path == "/gateway/platform/v1/login" } }
        awaitView<HomeView>(activity)

        val login = backend.received.single { it.path == "/gateway/platform/v1/login" }
        assertTrue(login.body, login.body.contains("\"password\":\"secret-password\""))
        assertEquals("", app.store.currentState().signInScreen.passwordInput.text)
        assertTrue(app.store.currentState().session.isLoggedIn)
    }
}
