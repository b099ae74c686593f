/*
 * Sets a password and accepts the terms on the password screen of ProAppActivity for a signed-in
 * pro. signIn loads account, provider and onboarding records for pro 48, logs in and waits for the
 * routing start. openResetPassword opens ProAppActivity at the reset password destination and
 * returns the fragment once its view exists. One test checks the submit gating, the mismatch error
 * and the successful submit, which leads to NewMembershipTipsActivity. The other checks the
 * footer's dial intent.
 */
package com.norrino.pros.resetpassword

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import com.norrino.pros.findaccount.NewMembershipTipsActivity
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.untilTrue
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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

/** A signed-in pro without a password sets one and accepts the terms in ProAppActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ResetPasswordStartTest {

    /**
     * Used both to seed the account and to read its stored password back after submit.
     */
    private val account = "/gateway/platform/v1/users/pro48@example.com"

    @Before
    fun signIn() {
        // The stored password starts as "old", so the final read proves the submit replaced it.
        StartBackend.server.put(account, """{"password":"old","entityId":48,"claims":{"sub":"user-48","roles":[]}}""")
        // hasSetPassword is false, the case in which a password has to be set.
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Roofing","hasSetPassword":false,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put("/resource/pro-guide/session_start/v2/48", """{"onboardingStatus":"COMPLETED","guideDTO":null}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        // The routing start syncs the pro's account before it opens the app's screens
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /** ProAppActivity opened at the password screen for pro 48, once the screen shows. */
    private fun openResetPassword(): Fragment {
        val login = SpLoginDTO().apply { userName = "pro48@example.com"; entityId = 48; entityHash = "h48" }
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.RESET_PASSWORD.ordinal).putExtra("loginDTO", login)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        val host = app.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment
        // The safe cast yields null while the nav host's primary fragment is absent or another
        // screen, so this waits for the password fragment's view.
        untilTrue { (host.childFragmentManager.primaryNavigationFragment as? ResetPasswordFragment)?.view != null }
        return host.childFragmentManager.primaryNavigationFragment as ResetPasswordFragment
    }

    @Test
    fun theProSetsMatchingPasswordsWithTheTermsAcceptedAndIsShownTheNewMemberTips() {
        val screen = openResetPassword()
        val view = screen.requireView()
        val submit = view.requireViewById<Button>(R.id.resetPwSubmitButton)
        // The username line is the format string filled with the account's email.
        assertEquals(screen.getString(R.string.reset_pw_username_formatstr, "pro48@example.com"), view.requireViewById<TextView>(R.id.usernameTextView).text.toString())

        // Submit stays off until the terms are checked and both passwords typed
        view.requireViewById<EditText>(R.id.resetPwEnterPassword).setText("n3w-secret")
        // The confirmation differs from the entry ("secrte"), so the first submit must fail the
        // match check.
        view.requireViewById<EditText>(R.id.resetPwConfirmPassword).setText("n3w-secrte")
        // Idles the main looper so the text-change handling runs before the button state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Both fields are filled but the terms box is unchecked, which keeps submit disabled.
        assertFalse(submit.isEnabled)
        view.requireViewById<CheckBox>(R.id.resetPwMustAcceptTsAndCsCheckbox).performClick()
        // The checkbox click enables submit, even with the two passwords not matching.
        untilTrue { submit.isEnabled }
        assertTrue(submit.isEnabled)

        submit.performClick()
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's message is the mismatch error, read from the platform message view.
        assertEquals(screen.getString(R.string.reset_pw_error_match), ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString())
        // Dismissed so the dialog is closed before the second submit.
        ShadowDialog.getLatestDialog().dismiss()

        view.requireViewById<EditText>(R.id.resetPwConfirmPassword).setText("n3w-secret")
        submit.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured inside the polling
        // block.
        untilTrue { shadowOf(screen.requireActivity()).nextStartedActivity?.also { next = it } != null }
        assertEquals(NewMembershipTipsActivity::class.java.name, next?.component?.className)
        // The terms acceptance is posted under the user path for pro 48.
        assertTrue(StartBackend.server.received.any { it.method == "POST" && it.path.startsWith("/resource/terms/user/48/") })
        // The server's account record now holds the new password.
        assertEquals("n3w-secret", StartBackend.server.get(account)!!.jsonObject["password"]!!.jsonPrimitive.content)
    }

    @Test
    fun theFootersClickToCallDialsTheHelpNumber() {
        // Registers an activity that answers ACTION_DIAL for tel: URIs in the default category, so
        // a dial intent resolves to something.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(ApplicationProvider.getApplicationContext<UnifiedApp>().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        val screen = openResetPassword()

        screen.requireView().requireViewById<TextView>(R.id.need_help_tv).performClick()
        var call: Intent? = null
        untilTrue { shadowOf(screen.requireActivity()).nextStartedActivity?.also { call = it } != null }
        assertEquals(Intent.ACTION_DIAL, call?.action)
        // The dial URI is "tel:" followed by the help number string resource.
        assertEquals("tel:" + screen.getString(R.string.pro_help_phonenumber), call?.dataString)
    }
}
