/*
 * Opens the chat for lead 987, whose only appointment is Not Confirmed, and drives the chat's
 * appointment bar both ways. The fake backend holds the same lead and appointment id as the SpLead
 * passed in the chat intent, so the effect of confirming can be read back from StartBackend.
 * Conversation CH48 is seeded in ConversationsStore under the pro's identity. Reschedule must
 * start RescheduleForkActivity with the appointment. Confirm and its dialog must send one PUT to
 * the confirm route and open AppointmentConfirmedActivity. Back in the chat, the bar is hidden and
 * nothing else starts.
 */
package com.norrino.pros.messaging

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.AppointmentState
import com.norrino.pros.data.SpLead
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.appointmentconfirmation.AppointmentConfirmedActivity
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.reschedule.view.fork.RescheduleForkActivity
import com.norrino.pros.untilTrue
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Participant
import java.time.Duration
import java.util.Date
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** In the chat with a lead whose appointment is not confirmed yet, the pro starts its reschedule, or confirms it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ThreadAppointmentStartTest {

    @Test
    fun theProConfirmsTheLeadsAppointmentFromTheChat() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-47"}""")
        // Owned by pro-47, the identity that /me answers with, with the lead as an sms
        // participant.
        val conversation = Conversation("CH48", "CH48", "pro-47", Attributes(null))
        conversation.participants += listOf(Participant("MB1", "pro-47", conversation), Participant("MB2", "lead-7", conversation, "sms"))
        ConversationsStore.conversations[conversation.sid] = conversation
        // The backend's copy of the lead; after confirming, its appointment must read Confirmed.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"Lovelace","status":2,
               "appointments":[{"appointmentOID":5601,"leadId":987,"currentState":"Not Confirmed","startTime":"2030-05-07T14:00:00+0000","endTime":"2030-05-07T16:00:00+0000"}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // Lead details' Message opens the chat with the lead it shows
        val lead = SpLead().apply {
            leadId = 987
            conversationSid = "CH48"
            appointments = listOf(Appointment().apply {
                appointmentOID = 5601
                leadId = 987
                currentState = AppointmentState.NOT_CONFIRMED
                // Date takes milliseconds since the epoch.
                eventStartDate = Date(1904479200000L)
            })
        }
        val controller = Robolectric.buildActivity(ProMessageThreadActivity::class.java, ProMessageThreadActivity.createChatIntent(app, lead)).setup()
        val chat = controller.get()
        // The bar shows only once the chat has set itself up with the unconfirmed appointment.
        untilTrue { chat.requireViewById<View>(R.id.appointmentLayout).isShown }

        // Reschedule opens the reschedule fork on the appointment
        chat.requireViewById<View>(R.id.rescheduleTextView).performClick()
        // Consumed here, so the later peek waits for the confirmation screen rather than finding
        // the fork.
        val fork = shadowOf(chat).nextStartedActivity
        assertEquals(RescheduleForkActivity::class.java.name, fork.component?.className)
        assertEquals(5601L, (fork.getSerializableExtra("APPOINTMENT") as Appointment).appointmentOID)

        // Confirm, then Confirm in the dialog, confirms it with the backend, and the confirmation screen opens
        chat.requireViewById<View>(R.id.confirmTextView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val path = "/resource/proandroid/appointmentManagement/47/5601/confirm"
        untilTrue { shadowOf(chat).peekNextStartedActivity() != null }
        // single fails the test if the PUT was sent zero times or more than once.
        val body = StartBackend.server.received.single { it.method == "PUT" && it.path == path }.body
        assertTrue(body, body.contains("\"entityId\":47"))
        // Reads the fake server's stored lead, so the confirm route must have updated it.
        assertEquals("Confirmed", StartBackend.server.get("/resource/proandroid/sp-lead/47/lead/987")!!
            .jsonObject["appointments"]!!.jsonArray[0].jsonObject["currentState"]!!.jsonPrimitive.content)
        val confirmed = shadowOf(chat).nextStartedActivity
        assertEquals(AppointmentConfirmedActivity::class.java.name, confirmed.component?.className)
        val appointment = confirmed.getSerializableExtra("EXTRA_APPOINTMENT") as Appointment
        assertEquals(5601L, appointment.appointmentOID)
        assertTrue(appointment.isConfirmed)
        assertEquals(987L, (confirmed.getSerializableExtra("EXTRA_LEAD") as SpLead).leadId)

        // Closed, the confirmation screen gives the chat back, which no longer asks for the confirmed appointment
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Nothing new may start on return, such as a second confirmation screen.
        assertNull(shadowOf(chat).nextStartedActivity)
        assertFalse(chat.requireViewById<View>(R.id.appointmentLayout).isShown)
    }
}
