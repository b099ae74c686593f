/*
 * Checks the connect flow for a pro whose profile has no phone number. The test signs pro 47 in,
 * runs routing and opens the instant connect lead tok9. It then taps connect, types a number into
 * the dialog and confirms. Last, it checks the stored number and the confirm request the server
 * received.
 */
package com.norrino.pros.instantconnect

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A pro with no phone number taps connect on an instant connect lead: the number typed is kept and the call is placed with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class SaveProPhoneNumberStartTest {

    @Test
    fun aNumberTypedAtConnectIsSavedAndTheLeadIsConnectedWithIt() {
        // The application whose spInfoManager holds the phone number that the test reads before
        // and after connect.
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The phone-state permission is granted on the application before the lead screen opens,
        // so the flow runs with it already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        StartBackend.server.put("/resource/proandroid/instantconnect/pro/lead/tok9", """{"srOid":509,"spId":47,"spTaskName":"Repair a Roof",
            "consumerCity":"Denver","consumerState":"CO","consumerZip":"80202","preciseLatitude":39.75,"preciseLongitude":-104.99,
            "responseWindowDurationInSeconds":120,"responseWindowRemainingInSeconds":90,"withinNormalCoverage":true,"leadCanBeAccepted":true,"potLeadNotifStatus":"PENDING"}""")
        // The link's token tok9 matches the lead served above.
        val intent = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.INSTANT_CONNECT.ordinal)
            .setData(Uri.parse("https://pros.example/ic/tok9"))
        val activity = Robolectric.buildActivity(ProAppActivity::class.java, intent).setup().get()
        untilTrue { activity.findViewById<TextView>(R.id.task_name)?.text == "Repair a Roof" }
        // The profile response has no phone field, and the test expects the stored number to be
        // empty before connect.
        assertEquals("", app.spInfoManager.spPhoneNumber)

        // With no number on file, the test expects connect to open a dialog that asks for one.
        activity.requireViewById<View>(R.id.connect_button).performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etPhoneNumber) != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Text is set on the input component's inner EditText.
        dialog.requireViewById<AngiTextInput>(R.id.etPhoneNumber).editText.setText("(512) 867-5309")
        // The positive button submits the typed number.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The confirm path carries srOid 509 and pro id 47.
        untilTrue { StartBackend.server.received.any { it.path == "/resource/proandroid/instantconnect/pro/confirm/509/47" } }
        // By the time the confirm request is sent, the dialog is expected to be closed.
        assertFalse(dialog.isShowing)
        // The typed "(512) 867-5309" is stored as digits only, without the brackets, space and
        // dash.
        assertEquals("5128675309", app.spInfoManager.spPhoneNumber)
        // The last matching request is read, so any earlier confirm is ignored.
        val connect = StartBackend.server.received.last { it.path == "/resource/proandroid/instantconnect/pro/confirm/509/47" }
        // The body is passed as the assertion message, so a failure prints what was sent.
        assertTrue(connect.body, connect.body.contains("\"phoneNumber\":\"5128675309\""))
    }
}
