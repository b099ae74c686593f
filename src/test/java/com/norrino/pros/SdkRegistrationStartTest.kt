package com.norrino.pros

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.adobe.mobile.Analytics
import com.evdenor.manager.EvdeNorManager
import com.google.firebase.FirebaseApp
import com.lorrovia.sdk.ubform.Lorrovia
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.teldaro.Sprig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The outside SDKs (push, Sprig, feedback) as the pros start and a sign-in reach them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class SdkRegistrationStartTest {

    @Test
    fun theStartRegistersWithThePushSdkOnItsOwnFirebaseAppAndConfiguresSprig() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

        // The push SDK's FirebaseApp is the one registered under
        // UnifiedApp.RSYS_FIREBASE_APP_NAME.
        assertTrue(FirebaseApp.getApps(app).any { it.name == UnifiedApp.RSYS_FIREBASE_APP_NAME })
        assertTrue(EvdeNorManager.getInstance(app).isRegistered)
        assertEquals("SPRIG_ENVIRONMENT_ID", Sprig.environment)
    }

    @Test
    fun aProWhoSignsInIsThePushSdksUserUntilSigningOutAndTheFeedbackSdkGetsTheirIdEmailAndActiveAttributes() {
        StartBackend.server.put(
            "/gateway/platform/v1/users/pro@example.com",
            """{"password":"secret","entityId":42,"claims":{"sub":"user-42","roles":[],"leads":{"sub":"user-42","business_access":[{"id":42,"roles":["AngiLeadsAdmin"]}]}}}"""
        )
        StartBackend.server.put("/resource/serviceprovider/42", """{"entityId":42,"entityHash":"h42","companyName":"Acme Roofing","emailAddress":"pro@example.com","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // Attribute 7 is active and attribute 8 is not; only the active one should reach the
        // feedback SDK.
        StartBackend.server.put("/resource/proandroid/user-attribute/42/7", """{"userId":42,"attributeTypeId":7,"active":true}""")
        StartBackend.server.put("/resource/proandroid/user-attribute/42/8", """{"userId":42,"attributeTypeId":8,"active":false}""")
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for MainViewModel to finish initializing before tapping sign-in.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The sign-in tap shows the form asynchronously, so this waits for its username field.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        // Advances the main looper by two seconds before the login tap, running the work that the
        // typing posted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Each poll takes the next started intent, keeping it in routing, until one targets
        // RoutingActivity.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        var home: Intent? = null
        // The same for the router's start of HomeActivity, whose intent is kept in home.
        untilTrue { shadowOf(router).nextStartedActivity?.also { home = it }?.component?.className == HomeActivity::class.java.name }
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()

        // Both SDKs are set asynchronously after home starts, so this waits for both before
        // asserting.
        untilTrue { EvdeNorManager.getInstance(app).userId != null && Lorrovia.customVariables["SPID"] != null }
        assertEquals("42", EvdeNorManager.getInstance(app).userId)
        assertEquals("42", Lorrovia.customVariables["SPID"])
        assertEquals("pro@example.com", Lorrovia.customVariables["EmailAddress"])
        // An active attribute is sent as "UA " plus its id with the string true, while the
        // inactive attribute 8 is left out.
        assertEquals("true", Lorrovia.customVariables["UA 7"])
        assertNull(Lorrovia.customVariables["UA 8"])
        // The event logger's event of the pro's attributes reached the app's analytics
        assertTrue(Analytics.getTracked().any { it.startsWith("action UserAttributes {") && "attributes=7" in it && "spId=42" in it })

        // Signing out through LogOutActivity must clear the push SDK's user id, which the poll
        // below waits for.
        Robolectric.buildActivity(LogOutActivity::class.java, LogOutActivity.createIntent(app)).setup()
        untilTrue { EvdeNorManager.getInstance(app).userId == null }
        assertNull(EvdeNorManager.getInstance(app).userId)
    }
}
