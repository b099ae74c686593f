/*
 * FcmServiceStart holds the setup shared by two test classes. Before each test it grants
 * notification permission, puts pro 49's record on StartBackend, signs the pro in through
 * spInfoManager.onLogIn, and waits for RoutingActivity to start its next activity.
 * messagingService checks that the manifest declares SMProsFCMService for the Firebase messaging
 * action before creating an instance, and push builds a RemoteMessage from string pairs.
 * SMProsFCMServiceStartTest covers pushes that are shown, tapped, handed to Intercom or dismissed.
 * SMProsFCMServiceTokenStartTest covers a new token being registered with the backend and
 * unregistered at log-out.
 */
package com.norrino.pros.fcm

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.untilTrue
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.SelfDescribing
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pushes that Firebase hands the app's messaging service (from the manifest) for a signed-in pro. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
abstract class FcmServiceStart {

    protected val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * A getter, so each read sees the notifications posted so far.
     */
    protected val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro49@example.com", 49, "h49")
        // Building the router after onLogIn lets it route the signed-in pro; the setup ends once
        // it starts its next activity.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    protected fun messagingService(): SMProsFCMService {
        // Looks up the package's services for the com.google.firebase.MESSAGING_EVENT action;
        // single() fails if none or several are declared.
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(SMProsFCMService::class.java.name, declared.single().serviceInfo.name)
        // Each call creates a new service instance through Robolectric.
        return Robolectric.buildService(SMProsFCMService::class.java).create().get()
    }

    /**
     * All values go into the data bundle as strings.
     */
    protected fun push(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

}

class SMProsFCMServiceStartTest : FcmServiceStart() {

    @Test
    fun aNewLeadPushIsShownAndItsTapGoesToTheRouter() {
        StartBackend.server.put("/resource/proandroid/sp-lead/49/lead/987", """{"leadId":987,"spId":49,"consumerFirstName":"Ada"}""")
        // A 50577 push for lead 987, whose record is put first, carrying a pushLink to that lead
        // on the lead board.
        messagingService().onMessageReceived(push(
            "template_id" to "50577", "leadId" to "987", "title" to "New lead: Ada", "message" to "Roof repair in Austin",
            "pushLink" to "https://pro.tradesapp.example/app/h/49/leads/lead-board?leadId=987",
        ))

        val shown = notifications.single()
        // "android.title" is the key behind Notification.EXTRA_TITLE.
        assertEquals("New lead: Ada", shown.extras.getString("android.title"))
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(RoutingActivity::class.java.name, tap.component?.className)
        assertTrue(tap.getBooleanExtra("is_from_notification", false))
    }

    @Test
    fun anOpportunityPushIsShownAndItsTapTakesTheOpportunityToTheRouter() {
        messagingService().onMessageReceived(push("template_id" to "8360", "srOid" to "6601", "srId" to "6601", "proId" to "49",
            "title" to "New opportunity", "message" to "Gutter cleaning"))

        val shown = notifications.single()
        assertEquals("New opportunity", shown.extras.getString("android.title"))
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(RoutingActivity::class.java.name, tap.component?.className)
        // This push has no pushLink; the tap's link takes the /app/h/49/opportunities path, with
        // sroid 6601, the value of both srOid and srId.
        assertEquals("/app/h/49/opportunities", tap.data?.path)
        assertEquals("6601", tap.data?.getQueryParameter("sroid"))
    }

    @Test
    fun anIntercomPushGoesToIntercomAndShowsNothingOfTheApp() {
        val handled = Intercom.client().pushMessagesHandled
        // The receiver value marks the push for Intercom even though it also carries an app
        // template_id.
        messagingService().onMessageReceived(push("receiver" to "intercom_sdk", "conversation_id" to "c1", "template_id" to "50577"))

        // The counter is read before and after, so exactly one more push must have been handled.
        assertEquals(handled + 1, Intercom.client().pushMessagesHandled)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aDismissedPushIsReportedToSegmentAndSnowplow() {
        // The Hilt-generated component is read by reflection to reach the same Analytics and
        // TrackerController instances the app uses.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // Reads a private field by name and casts it to Provider; a wrong or renamed field name
        // throws NoSuchFieldException.
        fun <T> singleton(field: String) = (component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<*>).get() as T
        val segmentEvents = mutableListOf<String>()
        // An Enrichment plugin sees each event passing through Analytics. It records each
        // TrackEvent's name and properties as one string and returns the event unchanged, so
        // tracking carries on.
        singleton<Analytics>("provideAnalyticsProvider").add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            // lateinit because Analytics sets this when the plugin is added.
            override lateinit var analytics: Analytics
            override fun execute(event: BaseEvent) = event.also { if (it is TrackEvent) segmentEvents += "${it.event} ${it.properties}" }
        })
        StartBackend.server.put("/resource/proandroid/sp-lead/49/lead/988", """{"leadId":988,"spId":49,"consumerFirstName":"Bo"}""")
        messagingService().onMessageReceived(push("template_id" to "50577", "leadId" to "988", "title" to "New lead: Bo", "message" to "Deck repair",
            "pushLink" to "https://pro.tradesapp.example/app/h/49/leads/lead-board?leadId=988"))

        // The deleteIntent is what the notification sends when it is dismissed; its saved intent
        // is used to find the receiver the manifest declares for it.
        val dismissed = shadowOf(notifications.single().deleteIntent).savedIntent
        val receiver = app.packageManager.queryBroadcastReceivers(dismissed, 0).single().activityInfo.name
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, dismissed)

        // The Segment event may be recorded after onReceive returns, so the test waits for it
        // before the detailed check.
        untilTrue { segmentEvents.any { it.startsWith("push dismissed") } }
        // The match needs the event name, template 50577 and the title in any letter case; on
        // failure the message lists every recorded event.
        assertTrue(segmentEvents.toString(), segmentEvents.any { it.startsWith("push dismissed") && "50577" in it && it.contains("new lead: bo", ignoreCase = true) })
        val snowplow = singleton<TrackerController>("provideSnowplowTrackerProvider").trackedEvents.filterIsInstance<SelfDescribing>()
        // The Snowplow event must have a schema containing push_notification_dismiss and an entity
        // whose data mentions lead 988.
        assertTrue(snowplow.any { "push_notification_dismiss" in it.schema && it.entities.any { e -> e.data.toString().contains("988") } })
    }

}

/** In a JVM of its own: the token is stored in the app's data store, one a process. */
class SMProsFCMServiceTokenStartTest : FcmServiceStart() {

    @Test
    fun aNewTokenIsRegisteredWithTheBackendForPush() {
        // The app saves the token without waiting and reads it back at once, falling back to Firebase's token call, which
        // has no server here: that call would hand back the new token, so it is held as the saved registration first.
        val store = EntryPoints.get(app, SMProsFCMService.HiltEntryPoint::class.java).getAppDataStore()
        // The token is saved and then read back until it is visible, and only then is onNewToken
        // called.
        store.put(stringPreferencesKey("GCM_REGISTRATION"), "token-49")
        untilTrue { store.get2(stringPreferencesKey("GCM_REGISTRATION")) == "token-49" }
        messagingService().onNewToken("token-49")

        // The request body to registerAll must contain the new token.
        untilTrue { StartBackend.server.received.any { it.path.endsWith("/mobileNotifications/registerAll") && "token-49" in it.body } }
        assertTrue(StartBackend.server.received.any { it.path.endsWith("/mobileNotifications/registerAll") && "token-49" in it.body })
        // The same token is also handed to Intercom's push client.
        assertEquals("token-49", IntercomPushClient.deviceToken)
    }

    @Test
    fun loggingOutUnregistersTheTokenFromPush() {
        val store = EntryPoints.get(app, SMProsFCMService.HiltEntryPoint::class.java).getAppDataStore()
        // A token different from the one in the other test, so matches below can't come from it.
        store.put(stringPreferencesKey("GCM_REGISTRATION"), "token-50")
        untilTrue { store.get2(stringPreferencesKey("GCM_REGISTRATION")) == "token-50" }
        messagingService().onNewToken("token-50")
        // Log-out starts only after the token shows up as registered, so there is a registration
        // to undo.
        untilTrue { store.get2(stringPreferencesKey("REGISTERED_GCM_TOKEN_NEW_LEAD")) == "token-50" }

        // LogOutActivity is built from its own createIntent and set up through resume.
        Robolectric.buildActivity(LogOutActivity::class.java, LogOutActivity.createIntent(app)).setup()
        // Re-reads the received requests on each call, looking for an unregisterAll request whose
        // body contains the token.
        fun unregistered() = StartBackend.server.received.any { it.path.endsWith("/mobileNotifications/unregisterAll") && "token-50" in it.body }
        untilTrue { unregistered() }
        assertTrue(unregistered())
    }
}
