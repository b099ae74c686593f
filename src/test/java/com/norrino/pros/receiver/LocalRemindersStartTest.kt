/*
 * Tests the follow-up call reminder set through localPushNotificationManager. signIn grants the
 * notification permission, registers the pro 50 and lead 988 responses, and logs in.
 * scheduleFollowUp sets the alarm and waits for AlarmManager's shadow to hold it, and deliver
 * hands the alarm's intent to the app's manifest receiver as the system would. The second test
 * reads the reminder time of a lead that has none.
 */
package com.norrino.pros.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.untilTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The follow-up call reminder that lead details sets after a call: its alarm, its notification, and no reminder time for a lead without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LocalRemindersStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * A getter, so each use reads the current AlarmManager shadow.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun signIn() {
        // Without this runtime permission, the notification can be refused on Android versions
        // that require it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartBackend.server.put("/resource/serviceprovider/50", """{"entityId":50,"entityHash":"h50","companyName":"Acme Roofing","hasSetPassword":true}""")
        // The lead's consumer first and last names are what the notification text is built from.
        StartBackend.server.put("/resource/proandroid/sp-lead/50/lead/988", """{"leadId":988,"spId":50,"consumerFirstName":"Ada","consumerLastName":"Lovelace"}""")
        app.spInfoManager.onLogIn("pro50@example.com", 50, "h50")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    private fun scheduleFollowUp(at: Long) {
        ManagerFactory.getInstance().localPushNotificationManager.scheduleAlarmForLead(988, at)
        untilTrue { alarms.scheduledAlarms.isNotEmpty() }
    }

    /** Delivers [intent] to the manifest's receiver for it, as the system does. */
    private fun deliver(intent: Intent) {
        // MATCH_DISABLED_COMPONENTS also lists receivers disabled in the manifest, and single
        // fails unless exactly one receiver in the app's package matches. That receiver is created
        // by reflection through its no-argument constructor and called directly, because
        // Robolectric does not fire alarms.
        val receiver = app.packageManager.queryBroadcastReceivers(intent, PackageManager.MATCH_DISABLED_COMPONENTS)
            .map { it.activityInfo.name }.single { it.startsWith("com.norrino.pros.") }
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as android.content.BroadcastReceiver).onReceive(app, intent)
    }

    @Test
    fun theFollowUpAlarmShowsTheCallReminderForTheLead() {
        // One hour ahead (3,600,000 ms), so the alarm lies in the future when set.
        val at = System.currentTimeMillis() + 3_600_000
        scheduleFollowUp(at)

        val alarm = alarms.scheduledAlarms.single()
        // The trigger time must be passed through unchanged.
        assertEquals(at, alarm.triggerAtTime)
        deliver(shadowOf(alarm.operation).savedIntent)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        untilTrue { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        // android.title and android.text are the extras keys Notification uses for its title and
        // text.
        assertEquals("Time to call your customer", shown.extras.getString("android.title"))
        assertEquals("Reminder: call Ada Lovelace about their project.", shown.extras.getString("android.text"))
    }

    @Test
    fun aLeadWithNoFollowUpReminderHasNoReminderTime() {
        val manager = ManagerFactory.getInstance().localPushNotificationManager
        // Lead 989 has no registered response and no reminder; !! requires the flow to exist, and
        // its first value must be null.
        assertNull(runBlocking { manager.getGuidedSuccessCallReminderTriggerTime(989)!!.first() })
    }
}
