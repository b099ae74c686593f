/*
 * Signs a pro in through the login screen with a Split feature flag turned on from a local
 * properties file. It then opens account settings, logs out through the confirm dialog, and runs
 * LogOutActivity. Finally it waits until the stub server has received a session event POST named
 * "Clear User Attributes". signIn must run first, and the flags must be loaded, before the
 * settings screen is opened.
 */
package com.norrino.pros.permissions

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * With the KMP user-attributes flag on (Split's localhost mode), logging out from the settings clears the
 * user attributes, and the permissions library's event of it reaches the app's analytics, whose session
 * logger posts it to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class AnalyticsEventLoggerStartTest {

    /**
     * The path the session logger posts events to; postedEvents filters on it.
     */
    private val events = "/resource/session/detail/event"

    /**
     * Sets up the flag file and the stubbed user, profile and entitlements, then signs in through
     * the real login screen and waits for routing to move on.
     */
    private fun signIn() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // The flag file is written as a properties line turning pro_leads_mobile_kmp_test on, at
        // cacheDir/localhost/splits.properties.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_leads_mobile_kmp_test on\n")
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        // The entitlement's permission and scope id tie the current user to pro 47.
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is only tapped once the main view model has finished initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Intents other than the one for RoutingActivity are popped and skipped until routing's
        // Intent appears.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /** The settings list's log-out button, scrolled into view. */
    private fun ProAppActivity.logOutButton(): View? {
        // Returns null until the settings list is on screen, so callers can keep polling.
        val list = findViewById<RecyclerView>(R.id.settingsList) ?: return null
        // Each adapter position is tried in turn until one of them yields the button.
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // A fixed exact 1080 by 1920 measure and layout makes the list create the holder for
            // the position just scrolled to; without it, findViewHolderForAdapterPosition would
            // return nothing.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.logoutBtn)
        }
    }

    /** The events the session logger posted, by name. */
    private fun postedEvents(): List<String> = StartBackend.server.received.filter { it.method == "POST" && it.path == events }
        .mapNotNull { received -> received.query.orEmpty().split("&").map { URLDecoder.decode(it, "UTF-8") }
            .firstOrNull { it.startsWith("eventTypeIdDescription=") }?.substringAfter('=') }

    @Test
    fun loggingOutWithTheKmpFlagOnLogsTheClearingOfTheUserAttributes() {
        signIn()
        // The settings screen is opened only after the Split client reports it is ready, so the
        // KMP flag is already in force when the user logs out.
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true } // the flags are loaded
        // The destination is passed as the enum's ordinal under the "DESTINATION" extra.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        untilTrue { app.logOutButton() != null }

        app.logOutButton()!!.performClick()
        // Logging out first asks for confirmation, and the dialog's positive button confirms it.
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var logOut: Intent? = null
        untilTrue { shadowOf(app).nextStartedActivity?.also { logOut = it } != null }
        assertEquals(LogOutActivity::class.java.name, logOut?.component?.className)
        // Building LogOutActivity runs the log out itself, which is where the user attributes are
        // cleared.
        Robolectric.buildActivity(LogOutActivity::class.java, logOut).setup()

        untilTrue { "Clear User Attributes" in postedEvents() }
        // The failure message lists every event name that was posted.
        assertTrue(postedEvents().toString(), "Clear User Attributes" in postedEvents())
    }
}
