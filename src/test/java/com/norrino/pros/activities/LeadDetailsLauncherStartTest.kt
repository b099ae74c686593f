/*
 * Drives a full sign-in through the app's own screens against StartBackend's server, then gives
 * LeadDetailsLauncher two view links and checks the intent it starts for each. The server answers
 * are registered first, because the app requests them during sign-in and lead loading.
 * MainActivity hands off to RoutingActivity, and RoutingActivity's start of HomeActivity marks the
 * session as ready. Only after that is the launcher built, so it finds a signed-in pro whose
 * business id matches the 42 in the lead path. The second link's intent is read right after setup,
 * without any wait.
 */
package com.norrino.pros.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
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

/** A signed-in pro who opens a lead link: the lead is loaded from the backend and its details open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadDetailsLauncherStartTest {

    @Test
    fun aLeadLinkLoadsTheLeadAndOpensItsDetails() {
        // The password must match what is typed into the sign-in form. The entityId 42 and the
        // business access id 42 tie the session to the service provider and lead paths registered
        // below.
        StartBackend.server.put(
            "/gateway/platform/v1/users/pro@example.com",
            """{"password":"secret","entityId":42,"claims":{"sub":"user-42","roles":[],"leads":{"sub":"user-42","business_access":[{"id":42,"roles":["AngiLeadsAdmin"]}]}}}"""
        )
        StartBackend.server.put("/resource/serviceprovider/42", """{"entityId":42,"entityHash":"h42","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/42/lead/987", """{"leadId":987,"spId":42,"consumerFirstName":"Ada"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for MainViewModel to leave its initializing state before the sign-in button is
        // clicked.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The username field exists only after the sign-in click has brought up the form, so this
        // waits for it before typing.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        // Gives the main looper up to two seconds with the typed credentials before the login
        // click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // nextStartedActivity removes each intent as it is read. The loop therefore keeps the last
        // intent it saw in routing and stops on the one aimed at RoutingActivity.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // RoutingActivity is built from that captured intent, so it gets the extras MainActivity
        // put on it.
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity?.component?.className == HomeActivity::class.java.name }

        // The path segment 987_xyz is expected to yield lead id 987, as the checks below assert.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pro.tradesapp.example/ld/987_xyz"))
        val launcher = Robolectric.buildActivity(LeadDetailsLauncher::class.java, link).setup().get()

        var details: Intent? = null
        // The launcher loads the lead before it starts anything, so this waits for the first
        // started intent rather than reading it right after setup.
        untilTrue { shadowOf(launcher).nextStartedActivity?.also { details = it } != null }
        assertEquals(ProAppActivity::class.java.name, details?.component?.className)
        // The destination travels as its enum ordinal under "DESTINATION". The -1 default makes a
        // missing extra fail the check instead of matching ordinal 0.
        assertEquals(Destination.LEAD_DETAILS.ordinal, details?.getIntExtra("DESTINATION", -1))
        assertEquals(987L, details?.getLongExtra("leadId", 0))

        // An office link whose lead id is no number opens the leads list
        val office = Intent(Intent.ACTION_VIEW, Uri.parse("https://office.example/app/lead_details?leadId=abc"))
        // Read straight after setup with no wait: the fallback to the leads list is expected
        // without a round trip to the server.
        val leads = shadowOf(Robolectric.buildActivity(LeadDetailsLauncher::class.java, office).setup().get()).nextStartedActivity
        assertEquals(ProAppActivity::class.java.name, leads?.component?.className)
        assertEquals(Destination.LEADS.ordinal, leads?.getIntExtra("DESTINATION", -1))
    }
}
