/*
 * Drives the after-call flow for a lead already marked as called, ending with a scheduled alarm.
 * The backend is seeded with a pro and one lead. Logging in and letting the routing activity start
 * sets up the session, and then lead details is opened on that lead. From there the follow-up
 * button opens its sheet, which is found by its fragment tag and driven through the custom option,
 * the picker's day and time, and the add button. The shadowed AlarmManager is read only at the
 * end, so each step must run in this order, with the waits letting asynchronous loads and view
 * updates land first.
 */
package com.norrino.pros.postcall

import android.app.AlarmManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowLooper

/** A called lead's next steps: a follow-up reminder at a custom day and time, picked on the after-call sheet's picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class NextStepsReminderStartTest {

    @Test
    fun aCustomFollowUpReminderIsScheduledAtThePickedDayAndTime() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Both responses must be stored before login so the routing and lead screens can fetch
        // them; the lead is stored with markedAsCalled true, the state whose next steps are under
        // test.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","anytimePhone":"5559012","taskDescription":"Repair a roof","status":2,"markedAsCalled":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // Routing runs once so the logged-in session is in place; the wait only needs it to have
        // started some next activity, which is not inspected.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The shadowed Geocoder reports itself absent before lead details is built.
        ShadowGeocoder.setIsPresent(false)
        val details = Robolectric.buildActivity(LeadDetailsActivity2::class.java, LeadDetailsActivity2.createIntent(app, 987L)).setup().get()

        // Looks among the direct children of the next-steps container for a Button whose text
        // matches the string resource, ignoring case, and returns null until one exists; a
        // non-Button child gives the text "null" and never matches.
        fun addFollowUp() = (details.findViewById<View>(R.id.leadDetailsBottomSheetNextStepsExpandedItemContainer) as? ViewGroup)?.let { group ->
            (0 until group.childCount).map(group::getChildAt).firstOrNull { (it as? Button)?.text.toString().equals(app.getString(R.string.add_follow_up_reminder), ignoreCase = true) } }
        untilTrue { addFollowUp() != null }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        addFollowUp()!!.performClick()
        // The dialog is null until the FollowUpReminder fragment has been added and has created
        // it, so every use goes through this lookup.
        fun sheet() = (details.supportFragmentManager.findFragmentByTag("FollowUpReminder") as DialogFragment?)?.dialog
        untilTrue { sheet()?.isShowing == true }
        sheet()!!.requireViewById<View>(R.id.nsrCustom).performClick()
        // Tomorrow, at the picker's first time
        sheet()!!.requireViewById<View>(R.id.dtpRight).performClick()
        // A RecyclerView binds a holder for position 0 only after layout, hence the wait before
        // the first time is clicked.
        val times = sheet()!!.requireViewById<RecyclerView>(R.id.dtpTimes)
        untilTrue { times.findViewHolderForAdapterPosition(0) != null }
        times.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The add button is pressed only after it has become enabled following the day and time
        // picks.
        untilTrue { sheet()!!.requireViewById<View>(R.id.nsrAddReminder).isEnabled }
        sheet()!!.requireViewById<View>(R.id.nsrAddReminder).performClick()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        untilTrue { alarms.scheduledAlarms.isNotEmpty() }
        // Expects one alarm at tomorrow's date with the local time set to 8:00:00.000, the
        // picker's first time slot; run on a Tuesday, the trigger is Wednesday 8:00 in epoch
        // millis. single() also fails if more than one alarm was set.
        assertEquals(DateTime.now().plusDays(1).withTime(8, 0, 0, 0).millis, alarms.scheduledAlarms.single().triggerAtTime)
        // The alarm's PendingIntent carries the lead id as a string extra, which ties the reminder
        // to lead 987.
        assertEquals("987", shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getStringExtra("leadId"))
    }
}
