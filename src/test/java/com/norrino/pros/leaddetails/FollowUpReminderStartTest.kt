/*
 * Checks the call flow on a lead's details through to a follow-up reminder. The test serves a
 * profile and lead 987, signs in, registers a dialer and opens LeadDetailsActivity2. It grants the
 * permissions the call asks for, waits for the call intent and the mark-as-called request, and
 * fakes a two-minute call with phone-state broadcasts. It then picks the one-hour follow-up,
 * checks the single alarm aimed at LocalPushReceiver, and waits for the lead's status change to
 * 300.
 */
package com.norrino.pros.leaddetails

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.receiver.LocalPushReceiver
import com.norrino.pros.untilTrue
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** A signed-in pro calls a lead from its details; after a longer call the next steps offer a follow-up reminder, set for in an hour, and the lead moves on to Selling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class FollowUpReminderStartTest {

    /**
     * The test application, used for broadcasts, permissions, the package manager and the alarm
     * service.
     */
    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    /**
     * Sends the broadcast that telephony uses for call state changes, carrying the state extra.
     */
    private fun phoneState(state: String) =
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))

    @Test
    fun afterACallTheNextStepsFollowUpReminderInAnHourIsScheduled() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // The lead's anytimePhone becomes the tel: number, and serviceRequestId 5501 appears in
        // the status-change path.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"Lovelace",
               "anytimePhone":"5559012","taskDescription":"Repair a roof","status":2}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // From here on Geocoder.isPresent() reports false.
        ShadowGeocoder.setIsPresent(false)
        // A dialer activity that handles DIAL and CALL for the tel scheme in the default category.
        // It lets tel: intents resolve to an activity.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(dialer)
            listOf(Intent.ACTION_DIAL, Intent.ACTION_CALL).forEach { addIntentFilterForActivity(dialer, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") }) }
        }
        val controller = Robolectric.buildActivity(LeadDetailsActivity2::class.java, LeadDetailsActivity2.createIntent(app, 987L)).setup()
        val details = controller.get()

        // The uncalled lead's contact sheet: Call, with the call permissions that the manifest declares granted
        untilTrue { details.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedCall)?.isShown == true }
        details.requireViewById<View>(R.id.leadDetailsBottomSheetContactExpandedCall).performClick()
        // The shadow records the last permission request the details screen made.
        untilTrue { shadowOf(details).lastRequestedPermission != null }
        val request = shadowOf(details).lastRequestedPermission
        // requestedPermissions can be null, hence orEmpty.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().toSet()
        // Only the requested permissions that the manifest declares are granted.
        shadowOf(app).grantPermissions(*request.requestedPermissions.filter { it in declared }.toTypedArray())
        // The request's result is delivered with each permission granted when declared and denied
        // otherwise. For example, asking for one declared and one undeclared permission yields
        // GRANTED and DENIED in that order.
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        // Peeking keeps the call intent queued; the next line takes it off the queue.
        untilTrue { shadowOf(details).peekNextStartedActivity()?.action == Intent.ACTION_CALL }
        assertEquals("tel:5559012", shadowOf(details).nextStartedActivity.dataString)
        // The app marks the lead as called
        untilTrue { StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/proandroid/sp-lead/manage/47/mark-as-called/987" } }

        // A call of two minutes, then back on the lead: its next steps
        controller.pause().stop()
        // The looper is idled after going off-hook so that state is handled before the clock
        // moves.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        ShadowLooper.idleMainLooper()
        // Advancing the clock by two minutes between off-hook and idle makes the call last two
        // minutes.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        // Bringing the screen back after the call is when the next steps are expected.
        controller.restart().resume()
        // Only the container's direct children are searched, for the first Button whose text
        // equals the label's string, ignoring case. The result is null when the container is
        // missing or is not a ViewGroup.
        fun action(container: View?, label: Int) = (container as? ViewGroup)?.let { group ->
            (0 until group.childCount).map(group::getChildAt).firstOrNull { (it as? Button)?.text.toString().equals(app.getString(label), ignoreCase = true) } }
        // The next steps offer the reminder only after the call, so the test waits for that button
        // to appear.
        untilTrue { action(details.findViewById(R.id.leadDetailsBottomSheetNextStepsExpandedItemContainer), R.string.add_follow_up_reminder) != null }
        action(details.findViewById(R.id.leadDetailsBottomSheetNextStepsExpandedItemContainer), R.string.add_follow_up_reminder)!!.performClick()

        // The follow-up reminder sheet: in one hour
        fun sheet() = details.supportFragmentManager.findFragmentByTag("FollowUpReminder") as DialogFragment?
        untilTrue { sheet()?.dialog?.isShowing == true }
        // The expected time is taken just before the tap, and the check allows one minute either
        // side.
        val inAnHour = System.currentTimeMillis() + Duration.ofHours(1).toMillis()
        action(sheet()!!.dialog!!.findViewById(R.id.nsrActionContainer), R.string.one_hour)!!.performClick()

        // The shadow of the system AlarmManager lists the alarms the app has set.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        untilTrue { alarms.scheduledAlarms.isNotEmpty() }
        // single() fails if the app scheduled more than one alarm.
        val alarm = alarms.scheduledAlarms.single()
        assertTrue("due in an hour", alarm.triggerAtTime in inAnHour - 60_000..inAnHour + 60_000)
        // The saved intent inside the alarm's PendingIntent shows where the reminder will be
        // delivered.
        val reminder = shadowOf(alarm.operation).savedIntent
        assertEquals(LocalPushReceiver::class.java.name, reminder.component?.className)
        // The lead id is sent as the string "987", not as a number.
        assertEquals("987", reminder.getStringExtra("leadId"))
        // The sheet is expected to close once an option has been picked.
        assertTrue(sheet()?.dialog?.isShowing != true)
        // The lead moves on to Selling (300)
        fun selling() = StartBackend.server.received.any { it.method == "PUT" && it.path.trimEnd('/') == "/resource/serviceprovider/47/lead/5501/statuschange/300" }
        // trimEnd lets the status-change path match with or without a trailing slash.
        untilTrue { selling() }
        assertTrue("the lead is selling", selling())
    }
}
