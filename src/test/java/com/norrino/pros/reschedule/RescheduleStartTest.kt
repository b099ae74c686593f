/*
 * Walks a lead's appointment through rescheduling. The test signs in provider 47 and builds a
 * two-hour estimate for lead 987 starting a week ahead. It opens the reschedule fork, follows
 * Update appointment time to AlreadyRescheduledActivity, and picks the next day at 14:30 in the
 * system date and time pickers. After the Update menu item, it reads the PUT to the appointment
 * update path. It checks that the event carries the appointment's uuid, starts at 14:30 on the
 * picked day and ends two hours later. Last, it expects the screen to finish and open
 * LeadDetailsActivity2.
 */
package com.norrino.pros.reschedule

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.AppointmentType
import com.norrino.pros.data.SpLead
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.reschedule.view.alreadyrescheduled.AlreadyRescheduledActivity
import com.norrino.pros.reschedule.view.fork.RescheduleForkActivity
import com.norrino.pros.untilTrue
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
 * A lead's appointment moved to another time: the reschedule screens take their presenters from the factory the
 * app's start sets, and the new time is put to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class RescheduleStartTest {

    @Test
    fun updatingTheAppointmentTimeSendsTheNewTimeKeepingItsLength() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // Signs in provider 47, whose record the server was just given.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // The reschedule screens take their presenters from what the app start sets up, so they
        // are opened only after routing has started its next activity.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // A two-hour appointment in a week
        val start = System.currentTimeMillis() + 7 * 24 * 3600_000L
        val appointment = Appointment().apply {
            // Expected back unchanged as the event's uuid in the update body.
            icsUUID = "ics-5501"
            leadId = 987
            timezone = "America/Chicago"
            appointmentType = AppointmentType.ESTIMATE
            eventStartDate = Date(start)
            // The end is start + 7,200,000 ms. This two-hour length is what the update must keep.
            eventEndDate = Date(start + 2 * 3600_000L)
        }
        // The lead carries only its id, which matches the appointment's leadId.
        val lead = SpLead().apply { leadId = 987 }

        // The chat's and lead's Reschedule open the fork, whose Update appointment time opens the time picker screen
        val fork = Robolectric.buildActivity(RescheduleForkActivity::class.java,
            RescheduleForkActivity.createIntent(app, appointment, lead)).setup().get()
        fork.requireViewById<View>(R.id.tv_update_appointment_time).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it is read once and
        // kept in next.
        val next = shadowOf(fork).nextStartedActivity
        assertEquals(AlreadyRescheduledActivity::class.java.name, next.component?.className)
        // Built from the fork's own intent so the appointment and lead extras reach this screen.
        val update = Robolectric.buildActivity(AlreadyRescheduledActivity::class.java, next).setup().get()

        // A day and a time are picked in the system pickers
        update.requireViewById<EditText>(R.id.et_date).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // One day after the original start, taken as a Joda DateTime in the default time zone.
        val day = org.joda.time.DateTime(start).plusDays(1)
        // DatePickerDialog months run from 0 to 11 while Joda's monthOfYear runs from 1 to 12,
        // hence the -1.
        datePicker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click posts, which fills the date field.
        ShadowLooper.idleMainLooper()
        assertTrue(update.requireViewById<EditText>(R.id.et_date).text.isNotEmpty())
        update.requireViewById<EditText>(R.id.et_time).performClick()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 24-hour values, so this is 2:30 PM.
        timePicker.updateTime(14, 30)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(update.requireViewById<EditText>(R.id.et_time).text.isNotEmpty())

        // Update sends the appointment's event at the new time, two hours long
        shadowOf(update).clickMenuItem(R.id.update)
        val path = "/resource/proandroid/appointmentManagement/update"
        // The request is sent asynchronously, so the test polls the server's received list for the
        // PUT.
        untilTrue { StartBackend.server.received.any { it.method == "PUT" && it.path == path } }
        // Takes the most recent request on that path and reads its eventDTO object.
        val event = Json.parseToJsonElement(StartBackend.server.received.last { it.path == path }.body).jsonObject["eventDTO"]!!.jsonObject
        assertEquals("ics-5501", event["uuid"]!!.jsonPrimitive.content)
        val startDt = event["startDt"]!!.jsonPrimitive.content
        val endDt = event["endDt"]!!.jsonPrimitive.content
        // The expected date uses the 1-based Joda month, so a picked 5 March reads 2030-03-05
        // style. The failure message shows the actual startDt.
        assertTrue(startDt, startDt.contains("%04d-%02d-%02d".format(day.year, day.monthOfYear, day.dayOfMonth)) && startDt.contains("14:30"))
        // 14:30 plus the kept two hours gives 16:30.
        assertTrue(endDt, endDt.contains("16:30"))

        // Done, the screen closes and the lead's details open
        untilTrue { shadowOf(update).peekNextStartedActivity() != null }
        // The update screen finishes itself as it hands over to the lead's details.
        assertTrue(update.isFinishing)
        assertEquals(LeadDetailsActivity2::class.java.name, shadowOf(update).nextStartedActivity?.component?.className)
    }
}
