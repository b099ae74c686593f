/*
 * Exercises the activity-based notification settings after a full sign-in through MainActivity and
 * RoutingActivity. Each test opens NotificationSettingsActivity from its createIntent and waits
 * for the phone number view. saveNumber then opens the number dialog from that view, types into it
 * and presses Save. Results are read from the dialog's showing state and from SpInfoManager's
 * singleton. A ten-digit number is expected to be stored as digits only and to mark the pro as
 * having a click-to-call number; a three-digit one is expected to keep the dialog open and leave
 * that flag false.
 */
package com.norrino.pros.settings.notifications

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.NotificationSettingsActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The older notification settings (an activity): push for new leads and the pro's direct-call number, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class NotificationSettingsStartTest {

    /** Pro 47 signs in from the carousel, the backend holding the pro's account, profile, pro type and entitlements. */
    @Before
    fun signIn() {
        // Unlike the Compose tests, no contact methods are seeded: these screens are not checked
        // against them here.
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tapping sign-in waits for MainViewModel to stop initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Each intent is read once from nextStartedActivity, so it is kept while the wait looks
        // for the RoutingActivity intent.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // The router is built by hand from that intent; any activity it starts in turn ends
        // sign-in.
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /** The older notification settings, loaded, started by the intent that the older settings page and the onboarding task start. */
    private fun openNotifications(): NotificationSettingsActivity {
        // Built from the activity's own createIntent, so any extras it adds are present.
        val started = NotificationSettingsActivity.createIntent(ApplicationProvider.getApplicationContext())
        val settings = Robolectric.buildActivity(NotificationSettingsActivity::class.java, started).setup().get()
        // The number view turns visible once the screen has loaded; before that it may be absent,
        // hence the safe call.
        untilTrue { settings.findViewById<View>(R.id.etPhoneNumberValue)?.visibility == View.VISIBLE }
        return settings
    }

    /** The number dialog that the mobile number opens, with [number] typed and saved. */
    private fun NotificationSettingsActivity.saveNumber(number: String): AlertDialog {
        // Tapping the number view shows the dialog; getLatestDialog returns the most recently
        // created dialog, and the wait ends once it is showing.
        requireViewById<View>(R.id.etPhoneNumberValue).performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Text goes into AngiTextInput's inner editText, not into the component itself.
        dialog.requireViewById<AngiTextInput>(R.id.etPhoneNumber).editText.setText(number)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after Save lets validation, saving and any dismissal run before the caller
        // inspects the dialog.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun theMobileNumberSavedIsThePrOsDirectCallNumber() {
        val settings = openNotifications()
        // Not registered for pushes: new leads are off
        assertFalse(settings.requireViewById<CompoundButton>(R.id.cbNewLeads).isChecked)

        // Typed with dashes: 312-654-0147 is expected to be stored as 3126540147, as the next
        // checks show.
        val dialog = settings.saveNumber("312-654-0147")

        assertFalse(dialog.isShowing)
        // SpInfoManager is a singleton, so the saved number is read from its shared instance
        // rather than from the screen.
        assertEquals("3126540147", SpInfoManager.getInstance().spPhoneNumber)
        assertTrue(SpInfoManager.getInstance().proHasClickToCallNumber)
    }

    @Test
    fun anInvalidNumberKeepsTheDialogOpenAndSavesNothing() {
        val settings = openNotifications()

        // Three digits cannot pass as a phone number, so the dialog must stay open and the
        // click-to-call flag stays false.
        val dialog = settings.saveNumber("555")

        assertTrue(dialog.isShowing)
        assertFalse(SpInfoManager.getInstance().proHasClickToCallNumber)
    }
}
