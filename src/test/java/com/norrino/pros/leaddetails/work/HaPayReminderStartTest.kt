/*
 * Confirms an appointment that starts in half an hour and waits for the notification that this
 * produces. The backend serves the version property the reminder checks, the pro's profile and
 * lead 987 with an unconfirmed appointment 5601. Sign-in goes from MainActivity through routing,
 * and then CalendarActivity's confirm handler is called directly with a matching appointment. The
 * test checks that exactly one notification is shown, its title and text, and that its content
 * intent opens LeadDetailsActivity2 for lead 987.
 */
package com.norrino.pros.leaddetails.work

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.AppointmentState
import com.norrino.pros.data.SpLead
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.settings.CalendarActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An appointment confirmed from the availability calendar schedules its payment reminder (PaymentManager, WorkManager),
 * which shows the pro the upcoming appointment's notification that opens the lead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class HaPayReminderStartTest {

    @Test
    fun anAppointmentConfirmedShowsItsPaymentReminder() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // A device runs the app in the process named after its package, where WorkManager's in-process scheduler runs the work
        app.applicationInfo.processName = app.packageName
        val minVersion = AppProp.HAPayReminderNotificationAppVersion
        // Serves the property named by HAPayReminderNotificationAppVersion under its own component
        // and name, with the single value 1.0.0.
        StartBackend.server.put("/resource/proandroid/application-property/v2/${minVersion.propName}",
            """{"componentName":"${minVersion.component}","propertyName":"${minVersion.propName}","propertyValues":["1.0.0"]}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // The appointment starts in half an hour, within the reminder's hour before it
        val start = System.currentTimeMillis() + 30 * 60_000L
        // Formats epoch milliseconds in UTC with a numeric offset, so 0 becomes
        // "1970-01-01T00:00:00+0000". A new formatter is made on each call.
        val at = { ms: Long -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms)) }
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"Lovelace","status":2,
               "appointments":[{"appointmentOID":5601,"leadId":987,"currentState":"Not Confirmed","startTime":"${at(start)}","endTime":"${at(start + 3600_000L)}"}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // MainActivity's started intent is captured and passed to RoutingActivity, so that routing
        // runs with the extras MainActivity gave it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var routed: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it } != null }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The calendar's unconfirmed appointment confirmed (the handler its row calls)
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, CalendarActivity.createIntent(app)).setup().get()
        val lead = SpLead().apply { leadId = 987 }
        // Only the fields the handler is given here are set: the appointment id and lead id from
        // the response, the unconfirmed state and the same start time.
        calendar.confirmAppointment(lead, Appointment().apply {
            appointmentOID = 5601
            leadId = 987
            currentState = AppointmentState.NOT_CONFIRMED
            eventStartDate = Date(start)
        })

        // The reminder's work runs and shows the notification, which opens the lead
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        untilTrue { notifications.allNotifications.isNotEmpty() }
        // single fails if confirming posted more than one notification.
        val shown = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.notification_upcoming_appointment), shadowOf(shown).contentTitle)
        assertEquals(app.getString(R.string.notification_ha_pay_appointment), shadowOf(shown).contentText)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(LeadDetailsActivity2::class.java.name, opens.component?.className)
        // The default of 0 makes a missing LEAD_ID extra fail the check rather than pass.
        assertEquals(987L, opens.getLongExtra("LEAD_ID", 0))
    }
}
