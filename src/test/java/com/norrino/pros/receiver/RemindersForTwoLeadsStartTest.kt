/*
 * Checks that follow-up reminders for two leads do not overwrite each other. Before each test,
 * signIn loads provider 50 and leads 988 and 989 into the test server, logs in and waits for the
 * routing start. The test schedules a reminder for 988, waits for it, then schedules one for 989 a
 * minute later. It expects two alarms at those two times.
 */
package com.norrino.pros.receiver

import android.Manifest
import android.app.AlarmManager
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Follow-up call reminders that lead details sets for two leads (a JVM of its own: the managers are app-wide singletons). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class RemindersForTwoLeadsStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * A getter, so each read sees the alarms set on the shadow AlarmManager at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartBackend.server.put("/resource/serviceprovider/50", """{"entityId":50,"entityHash":"h50","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/50/lead/988", """{"leadId":988,"spId":50,"consumerFirstName":"Ada","consumerLastName":"Lovelace"}""")
        // Lead 989 is the second lead, so the manager can resolve both ids.
        StartBackend.server.put("/resource/proandroid/sp-lead/50/lead/989", """{"leadId":989,"spId":50,"consumerFirstName":"Bo","consumerLastName":"Smith"}""")
        app.spInfoManager.onLogIn("pro50@example.com", 50, "h50")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    @Test
    fun eachLeadKeepsItsOwnFollowUpAlarm() {
        val at = System.currentTimeMillis() + 3_600_000
        val reminders = ManagerFactory.getInstance().localPushNotificationManager
        // The reminders manager is the app-wide singleton from the factory.
        reminders.scheduleAlarmForLead(988, at)
        // Waiting here keeps the second call strictly after the first alarm is set.
        untilTrue { alarms.scheduledAlarms.isNotEmpty() }
        reminders.scheduleAlarmForLead(989, at + 60_000)

        // AlarmManager replaces an alarm whose PendingIntent matches an existing one, so reaching
        // two shows that each lead gets its own.
        untilTrue { alarms.scheduledAlarms.size == 2 }
        // Sorted because the shadow's list order is not relied on. For example, a time T gives [T,
        // T + 60,000].
        assertEquals(listOf(at, at + 60_000), alarms.scheduledAlarms.map { it.triggerAtTime }.sorted())
    }
}
