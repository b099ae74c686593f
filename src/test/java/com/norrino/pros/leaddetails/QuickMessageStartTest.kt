/*
 * Checks that a short call to a lead with no messages leads to the quick message sheet and then to
 * the chat. Before each test, signIn logs in provider 47 with the messaging attribute seeded. The
 * test registers a dialer activity for tel: dial and call intents, opens the lead details, taps
 * the call button, and answers the permission request by granting only what the manifest declares.
 * It then simulates the call by pausing and stopping the activity, broadcasting off-hook and then
 * idle phone states, and resuming. The QuickMessageBottomSheet must show a prefilled message, and
 * its send button must start ProMessageThreadActivity carrying that message as an extra.
 */
package com.norrino.pros.leaddetails

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder

/** A signed-in pro calls a lead from its details; a short call to a lead with no messages offers the quick message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class QuickMessageStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Attribute 201 is seeded active for provider 47, as in the other messaging tests.
        StartBackend.server.put("/resource/proandroid/user-attribute/47/201", """{"userId":47,"attributeTypeId":201,"active":true}""") // messaging
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Login routing has finished once RoutingActivity has started its next activity.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * Broadcasts ACTION_PHONE_STATE_CHANGED from the application context with the given
     * EXTRA_STATE value.
     */
    private fun phoneState(state: String) =
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))

    @Test
    fun aShortCallToALeadWithNoMessagesOffersTheQuickMessageWhichOpensTheChatWithIt() {
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987",
            """{"leadId":987,"serviceRequestId":5501,"spId":47,"consumerFirstName":"Ada","consumerLastName":"lovelace",
               "anytimePhone":"5559012","taskDescription":"Repair a roof","status":2}""")
        ShadowGeocoder.setIsPresent(false) // no geocoder here: the lead's map is hidden
        // An invented component, so that tel: dial and call intents resolve to some activity in
        // Robolectric's package manager.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(dialer)
            // Each filter needs CATEGORY_DEFAULT and the tel scheme for implicit intents with tel:
            // data to match it.
            listOf(Intent.ACTION_DIAL, Intent.ACTION_CALL).forEach { addIntentFilterForActivity(dialer, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") }) }
        }
        // The controller is kept, not just the activity, so the test can later drive pause, stop,
        // restart and resume.
        val controller = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", 987L)).setup()
        val activity = controller.get()
        fun details() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        // The call button is only shown once the lead has loaded.
        untilTrue { details()?.view?.findViewById<View>(R.id.ldInfoSectionCallButton)?.isShown == true }

        details()!!.requireView().findViewById<View>(R.id.ldInfoSectionCallButton)!!.performClick()
        // The pro allows the call permissions: the system grants those that the manifest declares
        untilTrue { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // requestedPermissions may be null, hence orEmpty. The set holds the permissions the app's
        // manifest declares.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().toSet()
        // Grants only the declared permissions, then reports the same split to the activity, as if
        // the user had allowed the prompt.
        shadowOf(app).grantPermissions(*request.requestedPermissions.filter { it in declared }.toTypedArray())
        // onRequestPermissionsResult is called directly because Robolectric shows no prompt to
        // answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        untilTrue { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CALL }
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The lead's anytimePhone, 5559012, is the number dialled.
        assertEquals("tel:5559012", call.dataString)

        // The dialer takes the screen for a call that ends at once (under the 30 s that count as connected)
        controller.pause().stop()
        // Off-hook followed at once by idle models a call that ends immediately.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        // The sheet is expected to appear once the activity is back in the foreground.
        controller.restart().resume()

        // Looked up by tag on each call, since the fragment does not exist until the return from
        // the call.
        fun sheet() = activity.supportFragmentManager.findFragmentByTag("QuickMessageBottomSheet") as DialogFragment?
        untilTrue { sheet()?.dialog?.isShowing == true && sheet()!!.dialog!!.findViewById<EditText>(R.id.message_edit_text)?.text?.isNotEmpty() == true }
        assertTrue("the quick message sheet shows", sheet()?.dialog?.isShowing == true)
        val message = sheet()!!.dialog!!.findViewById<EditText>(R.id.message_edit_text).text.toString()
        assertEquals("Hi Ada, this is Acme Roofing. I got your request for Repair a roof and would like to help. When is a good time to talk?", message)

        sheet()!!.dialog!!.findViewById<View>(R.id.send_message_button).performClick()
        // The chat intent is taken from Robolectric's started-activity queue, as nothing is
        // actually launched.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ProMessageThreadActivity::class.java.name, chat.component?.className)
        // The shown text travels to the chat under ProMessageThreadActivity.MESSAGE_EXTRA.
        assertEquals(message, chat.getStringExtra(ProMessageThreadActivity.MESSAGE_EXTRA))
    }
}
