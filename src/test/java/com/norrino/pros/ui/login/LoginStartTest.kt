package com.norrino.pros.ui.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.untilTrue
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.resetpassword.ResetPasswordActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A pro who signs in from the start's carousel, against the backend stand-in holding the pro. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LoginStartTest {

    private fun versionPosts(id: Long) = StartBackend.server.received.count {
        it.method == "POST" && it.path == "/resource/proandroid/sp-mobile/version" && it.body.contains("\"entityId\":$id,")
    }

    /** Pro [id] signs in from the carousel, the backend holding the pro: the routing screen that opens. */
    private fun signIn(id: Long, hasSetPassword: Boolean = true): RoutingActivity {
        StartBackend.server.put(
            "/gateway/platform/v1/users/pro$id@example.com",
            """{"password":"secret","entityId":$id,"claims":{"sub":"user-$id","roles":[],"leads":{"sub":"user-$id","business_access":[{"id":$id,"roles":["AngiLeadsAdmin"]}]}}}"""
        )
        StartBackend.server.put(
            "/resource/serviceprovider/$id",
            """{"entityId":$id,"entityHash":"h$id","companyName":"Acme Roofing","hasSetPassword":$hasSetPassword,"ratingCount":"3","compositeRating":"4.5"}"""
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }

        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro$id@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // typing takes a moment: the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()

        var routing: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        return Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
    }

    /** The next activity that [router] starts and [wanted] accepts, waiting for the app's threads. */
    private fun nextStarted(router: RoutingActivity, wanted: String): Intent? {
        var next: Intent? = null
        untilTrue { shadowOf(router).nextStartedActivity?.takeIf { it.component?.className == wanted }?.also { next = it } != null }
        return next
    }

    @Test
    fun aProWhoSignsInFromTheCarouselIsRoutedToLeadsHomeAndTheAppVersionIsPosted() {
        val router = signIn(42)
        val home = nextStarted(router, HomeActivity::class.java.name)
        assertNotNull(home)
        val leadsHome = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        untilTrue { StartBackend.server.get("/resource/proandroid/sp-mobile/version/42") != null }
        assertNotNull(StartBackend.server.get("/resource/proandroid/sp-mobile/version/42"))

        // Once the post's answer is back, the pro's return to the app posts nothing new.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        leadsHome.pause().resume()
        // The resume decides at once; a post it made would be in as soon as the first one's answer was back
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(1, versionPosts(42))
    }

    @Test
    fun aProWithoutAPasswordWhoseOnboardingIsReadyIsRoutedToLeadsHome() {
        StartBackend.server.put("/resource/pro-guide/session_start/v2/45", """{"onboardingStatus":"READY","guideDTO":null}""")
        val router = signIn(45, hasSetPassword = false)

        assertNotNull(nextStarted(router, HomeActivity::class.java.name))
    }

    @Test
    fun aProWithoutAPasswordAndNoOnboardingIsAskedToSetAPassword() {
        StartBackend.server.put("/resource/pro-guide/session_start/v2/46", """{"onboardingStatus":"COMPLETED","guideDTO":null}""")
        val router = signIn(46, hasSetPassword = false)

        val setPassword = Robolectric.buildActivity(ResetPasswordActivity::class.java, nextStarted(router, ResetPasswordActivity::class.java.name)).setup().get()
        assertEquals(setPassword.getString(R.string.reset_pw_heading), setPassword.requireViewById<TextView>(R.id.login_header).text)
    }

    @Test
    fun aProWhoseSessionTheBackendNoLongerAcceptsIsLoggedOutAsUnauthorized() {
        assertNotNull(nextStarted(signIn(43), HomeActivity::class.java.name))
        StartBackend.down {} // the backend restarts: the tokens it gave are no longer its own
        val router = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()

        assertTrue(nextStarted(router, LogOutActivity::class.java.name)!!.getBooleanExtra("EXTRA_UNAUTHORIZED", false))
    }
}
