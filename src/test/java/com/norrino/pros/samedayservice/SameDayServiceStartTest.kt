/*
 * Accepts a same-day service opportunity at a time and shows the booked lead. The server is given
 * provider 52 opted into opportunity leads, one SDS opportunity with token sds77, the booking
 * details for that token with two times, and lead 990 for service request 77. After sign-in, the
 * test goes from ProAppActivity's opportunity tab to the opportunity's row and checks the task and
 * location. It confirms the first time and checks the confirm POST, the appointment added to lead
 * 990 and the confirmation screen.
 */
package com.norrino.pros.samedayservice

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.untilTrue
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A same-day service opportunity opened from the opportunities tab is accepted at a time, and the confirmation shows the booked lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class SameDayServiceStartTest {

    @Test
    fun theProAcceptsTheSameDayOpportunityAtATime() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // isOptedInToOppLeads is true so the opportunity list has an opportunity to show.
        StartBackend.server.put("/resource/serviceprovider/52", """{"entityId":52,"entityHash":"h52","companyName":"Acme Roofing","hasSetPassword":true,"isOptedInToOppLeads":true}""")
        StartBackend.server.put("/resource/proandroid/opportunity-center/leads/52",
            """{"spId":52,"opportunityLeadsList":[{"opportunityLeadType":"SDS","taskDescription":"Water heater repair","city":"Austin","state":"TX","consumerFirstName":"Ada","consumerLastInitial":"L","timeRemaining":600,"spId":52,"srOid":77,"token":"sds77"}]}""")
        // The booking-details path ends in the opportunity's token. apptTimes gives the times the
        // screen offers.
        StartBackend.server.put("/resource/proandroid/sameday-booking/pro/lead/sds77",
            """{"srOid":77,"spId":52,"spTaskName":"Water heater repair","srComments":"Tank is leaking","consumerCity":"Austin","consumerState":"TX","consumerZip":"78701",
               "consumerGeoCode":{"latitude":30.27,"longitude":-97.74},"leadExpirationTime":"2030-05-07T12:00:00+0000","responseWindowRemainingInSeconds":600,
               "responseWindowDurationInSeconds":900,"apptTimes":["2030-05-07T14:00:00+0000","2030-05-07T16:00:00+0000"]}""")
        // serviceRequestId 77 matches the opportunity's srOid. leadFee 42.5 is what the
        // confirmation shows.
        StartBackend.server.put("/resource/proandroid/sp-lead/52/lead/990",
            """{"leadId":990,"serviceRequestId":77,"spId":52,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Water heater repair",
               "consumerCity":"Austin","consumerState":"TX","consumerZip":"78701","leadFee":42.5}""")
        app.spInfoManager.onLogIn("pro52@example.com", 52, "h52")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // ProAppActivity is built directly once routing has started its next activity.
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        pro.requireViewById<View>(R.id.action_opp_center).performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent, so it is captured inside the polling block.
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it } != null }
        val center = Robolectric.buildActivity(OpportunityCenterActivity::class.java, opened).setup().get()

        // The opportunity's row opens the same-day service screen with its token
        val list = center.requireViewById<RecyclerView>(R.id.oppCenterRecyclerView)
        // Waits until the list holds more than two items.
        untilTrue { (list.adapter?.itemCount ?: 0) > 2 }
        val adapter = list.adapter!!
        // The row clicked is the first position whose view type differs from the type at position
        // 0.
        val row = (0 until adapter.itemCount).first { adapter.getItemViewType(it) != adapter.getItemViewType(0) }
        // findViewHolderForAdapterPosition returns null for an unbound position, and !! then fails
        // the test.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val sds = shadowOf(center).nextStartedActivity
        assertEquals(SameDayServiceOpportunityActivity::class.java.name, sds.component?.className)

        // It shows the opportunity the backend holds for that token, and its times to choose from
        val screen = Robolectric.buildActivity(SameDayServiceOpportunityActivity::class.java, sds).setup().get()
        val times = screen.requireViewById<RecyclerView>(R.id.appointment_times_rv)
        // The test reads the task and location only after the times list has its adapter.
        untilTrue { times.adapter != null }
        assertEquals("Water heater repair", screen.requireViewById<TextView>(R.id.tv_task_name).text.toString())
        // The location is "city, state zip" built from the booking details.
        assertEquals("Austin, TX 78701", screen.requireViewById<TextView>(R.id.tv_sr_location).text.toString())

        // Select time, a time, then Confirm: the backend books it and the confirmation shows the pro's new lead
        screen.requireViewById<View>(R.id.tv_select_time_button).performClick()
        // A holder for position 0 is created and bound by hand, so its click does not depend on
        // layout.
        val time = times.adapter!!.createViewHolder(times, 0).also { times.adapter!!.bindViewHolder(it, 0) }
        time.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var confirmation: Intent? = null
        untilTrue { shadowOf(screen).nextStartedActivity?.also { confirmation = it } != null }
        // single also asserts exactly one confirm POST, whose path holds srOid 77 and spId 52.
        val body = StartBackend.server.received.single { it.method == "POST" && it.path == "/resource/proandroid/sameday-booking/pro/confirm/77/52" }.body
        assertTrue(body, body.contains("\"entityId\":52") && body.contains("\"entityHash\":\"h52\"") && body.contains("apptStartTime"))
        // Confirming makes the server add exactly one appointment to lead 990.
        assertEquals(1, StartBackend.server.get("/resource/proandroid/sp-lead/52/lead/990")!!.jsonObject["appointments"]!!.jsonArray.size)
        assertEquals(SameDayServiceConfirmationActivity::class.java.name, confirmation?.component?.className)
        val confirmed = Robolectric.buildActivity(SameDayServiceConfirmationActivity::class.java, confirmation).setup().get()
        assertEquals("Water heater repair", confirmed.requireViewById<TextView>(R.id.taskTextView).text.toString())
        assertEquals("Austin, TX 78701", confirmed.requireViewById<TextView>(R.id.srLocationTextView).text.toString())
        // The fee 42.5 appears formatted as $42.50 in the lead status.
        assertTrue(confirmed.requireViewById<TextView>(R.id.leadStatusTextView).text.contains("$42.50"))
    }
}
