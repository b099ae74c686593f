/*
 * Drives the signed-out find-account flow end to end through Robolectric activities and the
 * navigation graph of MainActivity, against the StartBackend server. The helpers next and shown
 * wait for the next started activity or the next resumed fragment of a given class, so each test
 * chains screens in the order the app opens them. openFindAccount starts MainActivity, waits for
 * MainViewModel to finish initializing, then goes from sign-in to find account; setPasswordThrough
 * opens a reset link through RoutingActivity. The tests share the server's stored records, which
 * they seed before acting and read afterwards to check what the app sent or changed.
 */
package com.norrino.pros.findaccount

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belnomex.ui.components.input.AngiPasswordTextInput
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.pros.findaccount.confirmation.FindAccountConfirmationFragment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.login.LoginActivity
import com.norrino.pros.login.valueproposition.LoginValuePropositionActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.ui.setnewpassword.SetNewPasswordMigrationFragment
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.norrino.pros.untilTrue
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

/** A signed-out pro who forgot the account's details, with the backend stand-in holding the account-recovery A/B test's property. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class FindAccountStartTest {

    /** The next activity that [from] starts, of class [wanted], set up. */
    private fun <A : AppCompatActivity> next(from: AppCompatActivity, wanted: Class<A>): A {
        // Holds the matching intent outside the lambda, so it can be handed to the activity that
        // is built next.
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes each intent it returns, so intents for other
        // classes are dropped on each poll until one names the wanted class.
        untilTrue { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == wanted.name }?.also { next = it } != null }
        // Building from the captured intent passes on its extras and data, and setup runs the
        // activity through create, start and resume.
        return Robolectric.buildActivity(wanted, next).setup().get()
    }

    @Test
    fun inTheUnifiedAccountRecoveryTestGroupTheFindAccountScreenAsksForTheEmailOnly() {
        // The property's component and name come from AppProp, so the stored record matches what
        // the property sync at start asks for.
        val test = AppProp.UnifiedAccountRecovery
        // Storing the value true at this property's path puts the pro in the test group when
        // RoutingActivity syncs the properties.
        StartBackend.server.put(
            "/resource/proandroid/application-property/v2/${test.propName}",
            """{"componentName":"${test.component}","propertyName":"${test.propName}","propertyValues":["true"]}"""
        )
        // The start syncs the app properties, then takes the signed-out pro to the carousel's sign-in
        val carousel = next(Robolectric.buildActivity(RoutingActivity::class.java).setup().get(), LoginValuePropositionActivity::class.java)
        // The sign-in button starts LoginActivity, which next then builds from the captured
        // intent.
        carousel.requireViewById<View>(R.id.signInButton).performClick()
        val login = next(carousel, LoginActivity::class.java)
        login.requireViewById<View>(R.id.findAccountLinkTextView).performClick()
        val findAccount = next(login, FindAccountActivity::class.java)

        // In the test group only the email layout shows; the phone layout and the link to use a
        // text message are both gone.
        assertEquals(View.VISIBLE, findAccount.requireViewById<View>(R.id.use_email_layout).visibility)
        assertEquals(View.GONE, findAccount.requireViewById<View>(R.id.use_phone_layout).visibility)
        assertEquals(View.GONE, findAccount.requireViewById<View>(R.id.useTextLink).visibility)
    }

    /** The screen that [main]'s login graph shows, once it is a [wanted]. */
    private fun <F : Fragment> shown(main: MainActivity, wanted: Class<F>): F {
        // The `!!` fails at once if the activity has no navigation host with this id.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // Requiring isResumed keeps the helper from returning a fragment that is still being added
        // during a navigation.
        untilTrue { wanted.isInstance(host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }) }
        // Reads the fragment again after the wait; cast throws if a different screen has replaced
        // it since.
        return wanted.cast(host.childFragmentManager.primaryNavigationFragment)
    }

    /** The start's sign-in screen, reached from the carousel, opens find account: the started app and that screen. */
    private fun openFindAccount(): Pair<MainActivity, View> {
        // This path starts MainActivity directly, without RoutingActivity and its intent hand-off.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ViewModelProvider on the activity returns the same activity-scoped MainViewModel the
        // screen uses; sign-in is tapped only after isInitializing turns false.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<View>(R.id.signInButton).performClick()
        // The sign-in screen's link is inflated only after the navigation, so the wait stops
        // requireViewById from failing too early.
        untilTrue { main.findViewById<View>(R.id.findAccountLinkTextView) != null }
        main.requireViewById<View>(R.id.findAccountLinkTextView).performClick()
        // Returns the fragment's own root view, so tests look up its inputs there and not across
        // the whole activity.
        return main to shown(main, FindAccountFragment::class.java).requireView()
    }

    @Test
    fun fromTheSignInScreenAProAsksForAResetLinkByEmailAndIsToldToCheckTheInbox() {
        val (main, findAccount) = openFindAccount()
        val email = findAccount.findViewById<AngiTextInput>(R.id.email_address)
        val send = findAccount.findViewById<View>(R.id.emailNextBtn)
        // An address with no domain makes the field show its error and leaves the Next button
        // disabled.
        email.setText("pro@")
        untilTrue { email.error != null }
        assertEquals(main.getString(R.string.find_account_email_address_error), email.error.toString())
        assertFalse(send.isEnabled)

        // A complete address clears the error, and the button turns on once validation runs.
        email.setText("pro@example.com")
        untilTrue { send.isEnabled }
        send.performClick()

        val confirmation = shown(main, FindAccountConfirmationFragment::class.java).requireView()
        untilTrue { confirmation.findViewById<TextView>(R.id.loginHeader).text.isNotEmpty() }
        assertEquals(main.getString(R.string.password_reset_confirmation_email_header), confirmation.findViewById<TextView>(R.id.loginHeader).text)
        // Checks that the server got a POST to the reset-email path with the typed address in its
        // body.
        assertTrue(StartBackend.server.received.any {
            it.method == "POST" && it.path == "/gateway/platform/v1/password/sendLeadsProResetEmail" && it.body.contains("pro@example.com")
        })
    }

    @Test
    fun aLinkTheBackendCannotSendIsToldAndTheScreenStays() {
        val (main, findAccount) = openFindAccount()
        findAccount.findViewById<AngiTextInput>(R.id.email_address).setText("pro@example.com")
        untilTrue { findAccount.findViewById<View>(R.id.emailNextBtn).isEnabled }

        // The click and the wait both run inside down, so the request fails and the error dialog
        // appears before the server is up again.
        StartBackend.down {
            findAccount.findViewById<View>(R.id.emailNextBtn).performClick()
            untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        }
        // The message is read from the platform's message view inside the AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.find_account_server_error), dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        // shown waits for FindAccountFragment to be resumed, which proves the failure left the pro
        // on this screen.
        assertTrue(shown(main, FindAccountFragment::class.java).isResumed)
    }

    /** The start opened at [link], from routing, once its set-new-password screen has taken [password]. */
    private fun setPasswordThrough(link: String, password: String): MainActivity {
        // An ACTION_VIEW intent carrying the link as its data, as a mail app would send it;
        // routing then starts MainActivity.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val start = next(routing, MainActivity::class.java)
        val setPassword = shown(start, SetNewPasswordMigrationFragment::class.java).requireView()
        // The text goes into the password input's inner edit text, which is the field the screen
        // reads.
        setPassword.findViewById<AngiPasswordTextInput>(R.id.password_input).passwordEditText.setText(password)
        // The button turns on only after the password is accepted; the helper taps it and returns
        // without waiting for the result, which each caller checks.
        untilTrue { setPassword.findViewById<View>(R.id.set_new_password_button).isEnabled }
        setPassword.findViewById<View>(R.id.set_new_password_button).performClick()
        return start
    }

    @Test
    fun theResetLinkThatFindAccountMailsSetsTheAccountsNewPasswordOnce() {
        val account = "/gateway/platform/v1/users/pro44@example.com"
        // Seeds the account with an old password, so the later reads show whether the reset
        // changed it.
        StartBackend.server.put(account, """{"password":"forgotten","entityId":44,"claims":{"sub":"user-44","roles":[]}}""")
        val (main, findAccount) = openFindAccount()
        findAccount.findViewById<AngiTextInput>(R.id.email_address).setText("pro44@example.com")
        untilTrue { findAccount.findViewById<View>(R.id.emailNextBtn).isEnabled }
        findAccount.findViewById<View>(R.id.emailNextBtn).performClick()
        shown(main, FindAccountConfirmationFragment::class.java)

        // The pro opens the mailed link: routing hands it to the start's set-new-password screen
        val link = StartBackend.server.get("/gateway/platform/v1/password/sent/pro44@example.com")!!.jsonObject["resetLink"]!!.jsonPrimitive.content
        setPasswordThrough(link, "Tr4il-mix-92")
        // A dialog holding pro_site_text is the sign that the new password was saved.
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.pro_site_text) != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The server's stored password is now the one typed on the set-new-password screen.
        assertEquals("Tr4il-mix-92", StartBackend.server.get(account)!!.jsonObject["password"]!!.jsonPrimitive.content)

        // The used link has expired: find account asks for a new one, and the password stays
        val again = setPasswordThrough(link, "Other-pa55-word")
        val newLink = shown(again, FindAccountFragment::class.java).requireView()
        untilTrue { newLink.findViewById<TextView>(R.id.loginHeader).text.isNotEmpty() }
        // The header asks for a new link, which shows the used link was refused.
        assertEquals(again.getString(R.string.user_migration_request_new_link_header), newLink.findViewById<TextView>(R.id.loginHeader).text.toString())
        // The stored password is still the first one, so the second try changed nothing.
        assertEquals("Tr4il-mix-92", StartBackend.server.get(account)!!.jsonObject["password"]!!.jsonPrimitive.content)
    }
}
