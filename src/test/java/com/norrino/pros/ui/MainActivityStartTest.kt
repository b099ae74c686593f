/*
 * Starts MainActivity the way the launcher does and checks where the start leads. A new pro
 * reaches the login carousel, the business-list intent reaches the switch-business screen, a
 * signed-in pro is sent on to RoutingActivity, and build tags marked as test keys lead to a notice
 * that can't be cancelled. Most tests wait until MainViewModel stops initializing before looking
 * at the navigation host or the backend's record. A separate application subclass grants
 * notifications before the app's own onCreate, so the leads channel can be checked.
 */
package com.norrino.pros.ui

import android.Manifest
import android.app.NotificationManager
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.norrino.library.session.SessionManager
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.untilTrue
import com.norrino.pros.dialogs.CustomOverlayDialog
import com.norrino.pros.ui.login.valueproposition.LoginValuePropositionFragment
import com.norrino.pros.ui.switchbusiness.view.SwitchBusinessFragment
import com.norrino.pros.utilities.ForegroundActivityTracker
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The start as the manifest runs it (RobolectricUnifiedApp, then the LAUNCHER activity) against the
 * backend stand-in (StartBackend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MainActivityStartTest {

    @Test
    fun aNewProSeesTheSignInCarouselOnceTheAppPropertiesAreSynced() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The view model comes from the activity's own store, so this reads the same instance the
        // activity uses.
        untilTrue { !ViewModelProvider(activity)[MainViewModel::class.java].isInitializing }


        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LoginValuePropositionFragment)
        // The app properties are synced by a POST to the byComponentNames endpoint, which the
        // backend records in received.
        assertTrue(StartBackend.server.received.any { it.method == "POST" && it.path.endsWith("/application-property/v2/byComponentNames") })
        // The start created the analytics session (the backend keeps what it was sent under the id it gave) and keeps its id
        untilTrue { StartBackend.server.get("/resource/session/${SessionManager.getInstance().getSessionId()}") != null }
        // The session id comes from SessionManager. The body stored under that id must carry the
        // affiliate code and a user agent that starts with the app's name and id.
        val session = StartBackend.server.get("/resource/session/${SessionManager.getInstance().getSessionId()}")!!.jsonObject
        assertEquals("promobiledroid", session["affiliateCode"]!!.jsonPrimitive.content)
        assertTrue(session["clientUseragent"]!!.jsonPrimitive.content.startsWith("AppName=pro android;AppId=pros_android;"))
        assertFalse(activity.isFinishing)
        // The started activity has to be the one the tracker reports as being in the foreground.
        assertSame(activity, ForegroundActivityTracker.getForegroundActivity())
        // The start initializes a named Firebase app alongside the default one.
        assertEquals(UnifiedApp.RSYS_FIREBASE_APP_NAME, FirebaseApp.getInstance(UnifiedApp.RSYS_FIREBASE_APP_NAME).name)
        // Notifications not allowed: no leads channel
        assertNull(activity.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(PushNotificationBuilder.LEADS_CHANNEL_ID))
    }

    @Test
    @Config(application = NotificationsAllowedUnifiedApp::class)
    fun aStartWithNotificationsAllowedCreatesTheLeadsChannel() {
        // No activity is needed: the channel has to exist once the application has been created.
        val notifications = ApplicationProvider.getApplicationContext<UnifiedApp>().getSystemService(NotificationManager::class.java)
        assertNotNull(notifications!!.getNotificationChannel(PushNotificationBuilder.LEADS_CHANNEL_ID))
    }

    @Test
    fun onARootedDeviceTheStartShowsTheRootNoticeWhoseButtonClosesTheApp() {
        // With build tags set to test-keys, this start shows the root notice.
        ShadowBuild.setTags("test-keys")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(activity)[MainViewModel::class.java].isInitializing }

        // The notice is found by its dialog tag and cannot be cancelled, so only its button
        // dismisses it. That button finishes the activity.
        val notice = activity.supportFragmentManager.findFragmentByTag(CustomOverlayDialog.getTag()) as CustomOverlayDialog
        assertFalse(notice.isCancelable)
        notice.dialog!!.findViewById<Button>(R.id.custom_dialog_first_btn)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBusinessListIntentOpensTheBusinessList() {
        val intent = MainActivity.createIntent(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        untilTrue { !ViewModelProvider(activity)[MainViewModel::class.java].isInitializing }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SwitchBusinessFragment)
    }

    @Test
    fun aSignedInProIsSentOnToRouting() {
        // A profile for entity 48 is seeded and signed in before MainActivity is built, so the
        // start sees a signed-in pro.
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(activity)[MainViewModel::class.java].isInitializing }

        // The signed-in start must hand off to RoutingActivity, read from the activity's queue of
        // started intents.
        assertEquals(RoutingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}

/** A device on which the pro allowed notifications before this start (a runtime grant outlives the process). */
class NotificationsAllowedUnifiedApp : RobolectricUnifiedApp() {
    /**
     * The grant comes before super.onCreate, so it is already in place when the app's start code
     * checks the permission.
     */
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        super.onCreate()
    }
}
