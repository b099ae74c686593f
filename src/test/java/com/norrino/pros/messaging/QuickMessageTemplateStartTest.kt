/*
 * Walks the quick message offered after a short phone call, for two leads in a row. callLead opens
 * a lead's details, taps call, grants the declared permissions the activity asks for and consumes
 * the ACTION_CALL intent. It then stops the activity, broadcasts phone state OFFHOOK then IDLE and
 * restarts it, and waits for the quick message sheet with its text filled in. The test signs pro
 * 48 in and registers a dialer for tel intents. It edits and sends the first lead's message, then
 * checks that the second lead's sheet starts from that edit and that Reset restores the default
 * wording.
 */
package com.norrino.pros.messaging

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder

/** The quick message after a short call: a pro's edit is saved as the template that the next lead's message is filled from; Reset gives back the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class QuickMessageTemplateStartTest {

    /**
     * The test application that every helper here reaches spInfoManager, the package manager and
     * permissions through.
     */
    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    /**
     * Sends the phone-state-changed broadcast with EXTRA_STATE set to the given state.
     */
    private fun phoneState(state: String) =
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))

    /** Calls the lead from its details, a call that ends at once, and answers the quick message sheet that it offers. */
    private fun callLead(leadId: Long, firstName: String, task: String): Pair<ProAppActivity, DialogFragment> {
        // Each lead is put under pro 48 with serviceRequestId leadId + 5000 and phone 555 followed
        // by the id, so lead 901 gets 5901 and 555901.
        StartBackend.server.put("/resource/proandroid/sp-lead/48/lead/$leadId",
            """{"leadId":$leadId,"serviceRequestId":${leadId + 5000},"spId":48,"consumerFirstName":"$firstName","consumerLastName":"Smith",
               "anytimePhone":"555$leadId","taskDescription":"$task","status":2}""")
        // Destination goes as its ordinal, and the lead id as a Long extra.
        val controller = Robolectric.buildActivity(ProAppActivity::class.java,
            Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal).putExtra("leadId", leadId)).setup()
        val activity = controller.get()
        // The details screen is the nav host's primary navigation fragment. It is looked up again
        // on each call because it may not exist yet.
        fun details() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        untilTrue { details()?.view?.findViewById<View>(R.id.ldInfoSectionCallButton)?.isShown == true }
        details()!!.requireView().findViewById<View>(R.id.ldInfoSectionCallButton)!!.performClick()
        // Tapping call either asks for a permission first or starts ACTION_CALL at once, so the
        // wait accepts either outcome.
        untilTrue { shadowOf(activity).lastRequestedPermission != null || shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CALL }
        // Grants only the permissions the manifest declares. It answers GRANTED for those and
        // DENIED for the rest, in the order they were asked; for example, a request for two where
        // only the second is declared gets DENIED then GRANTED.
        shadowOf(activity).lastRequestedPermission?.let { request ->
            val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().toSet()
            shadowOf(app).grantPermissions(*request.requestedPermissions.filter { it in declared }.toTypedArray())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                request.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        }
        untilTrue { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CALL }
        // Consuming the call intent leaves later peeks and reads to see only activities started
        // after it.
        shadowOf(activity).nextStartedActivity
        // Pausing and stopping stands for the dialer covering the app. OFFHOOK followed by IDLE is
        // a call that ends at once, and the activity comes back only after both broadcasts.
        controller.pause().stop()
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        controller.restart().resume()
        // Found by its fragment tag. The wait holds until the EditText has text, not merely until
        // the sheet exists.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("QuickMessageBottomSheet") as DialogFragment? }
        untilTrue { sheet()?.dialog?.findViewById<EditText>(R.id.message_edit_text)?.text?.isNotEmpty() == true }
        return activity to sheet()!!
    }

    /**
     * Reads the sheet's message box, failing if the dialog or view is absent.
     */
    private fun DialogFragment.message() = dialog!!.findViewById<EditText>(R.id.message_edit_text).text.toString()

    @Test
    fun anEditedQuickMessageIsSavedAsTheTemplateOfTheNext() {
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Decks","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-48"}]}""")
        StartBackend.server.put("/resource/proandroid/user-attribute/48/201", """{"userId":48,"attributeTypeId":201,"active":true}""") // messaging
        app.spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // Geocoder is reported absent for the rest of the test.
        ShadowGeocoder.setIsPresent(false)
        // A dialer activity handling DIAL and CALL for tel URIs in the default category, so the
        // call button's intent resolves to something under Robolectric.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(dialer)
            listOf(Intent.ACTION_DIAL, Intent.ACTION_CALL).forEach { addIntentFilterForActivity(dialer, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") }) }
        }

        val (first, sheet) = callLead(901, "Ada", "Build a deck")
        val edited = "Hi Ada, Acme Decks here. Can I call you about Build a deck today?"
        sheet.dialog!!.findViewById<EditText>(R.id.message_edit_text).setText(edited)
        sheet.dialog!!.findViewById<View>(R.id.send_message_button).performClick()
        // Send starts an activity whose MESSAGE_EXTRA must be exactly the edited text.
        assertEquals(edited, shadowOf(first).nextStartedActivity.getStringExtra(ProMessageThreadActivity.MESSAGE_EXTRA))

        // The next lead's quick message is the edited one, filled for that lead
        val (_, next) = callLead(902, "Bob", "Stain a fence")
        // The edit and the expected text differ only in first name and task. The saved template
        // must therefore be the edit with those two parts refilled for Bob.
        untilTrue { next.message() == "Hi Bob, Acme Decks here. Can I call you about Stain a fence today?" }
        assertEquals("Hi Bob, Acme Decks here. Can I call you about Stain a fence today?", next.message())

        // Reset gives back the default message, filled for the lead
        next.dialog!!.findViewById<View>(R.id.reset_template_button).performClick()
        // Reset is tapped on the second sheet, and the default must come back filled for Bob too.
        untilTrue { next.message().startsWith("Hi Bob, this is Acme Decks.") }
        assertEquals("Hi Bob, this is Acme Decks. I got your request for Stain a fence and would like to help. When is a good time to talk?", next.message())
    }
}
