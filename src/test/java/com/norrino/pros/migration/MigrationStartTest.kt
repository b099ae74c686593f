/*
 * Tests the account-migration paths that Split flags switch on, with the flags read from a
 * splits.properties file in the cache's localhost folder. signIn writes the flags, seeds the pro's
 * profile and one user attribute, signs in, and waits for routing and for the Split client. next
 * takes the next started activity of a given class and builds it, and shown waits until a nav
 * host's primary fragment is of a given type and resumed. The tests cover a pro led to choose a
 * new email, a pro signed out to the sign-out prompt, and a sign-in from a migration link.
 */
package com.norrino.pros.migration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.components.input.AngiPasswordTextInput
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationFragment
import com.norrino.pros.migration.chooseemail.ChooseEmailMigrationFragment
import com.norrino.pros.migration.fragments.SetPasswordPromptMigrationFragment
import com.norrino.pros.migration.recognize.RecognizedEmailMigrationFragment
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.login.LoginFragment
import com.norrino.pros.ui.signoutprompt.SignOutPromptFragment
import com.norrino.pros.untilTrue
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signed-in pros whom the user migration's Split flags (Split's localhost mode) ask to move to a new account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class MigrationStartTest {

    /** Pro [id] with the user attribute [attribute] signs in under the Split [flags]; routing syncs the account. */
    private fun signIn(id: Long, flags: String, attribute: Int) {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // mkdirs comes first because the folder need not exist yet; each line of the file is a
        // flag name and its treatment.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText(flags)
        StartBackend.server.put("/resource/serviceprovider/$id",
            """{"entityId":$id,"entityHash":"h$id","companyName":"Acme Roofing","contactFirstName":"Ada","contactLastName":"Lee","hasSetPassword":true,"ratingCount":"0","compositeRating":"0"}""")
        // Marks the attribute with the given id active for this pro.
        StartBackend.server.put("/resource/proandroid/user-attribute/$id/$attribute", """{"userId":$id,"attributeTypeId":$attribute,"active":true}""")
        // Signing in before routing runs lets routing load this pro's profile and attributes.
        app.spInfoManager.onLogIn("pro$id@example.com", id, "h$id")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true } // the flags are loaded
    }

    /** The next activity that [from] starts, of class [wanted], set up. */
    private fun <A : Activity> next(from: Activity, wanted: Class<A>): A {
        var next: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other classes are
        // consumed and skipped until the wanted one arrives.
        untilTrue { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == wanted.name }?.also { next = it } != null }
        return Robolectric.buildActivity(wanted, next!!).setup().get()
    }

    /** The screen of [activity]'s nav host [host], once it is a [wanted]. */
    private fun <F : Fragment> FragmentActivity.shown(host: Int, wanted: Class<F>): View {
        val navHost = supportFragmentManager.findFragmentById(host)!!
        // takeIf isResumed keeps a fragment that is still being attached from counting as shown.
        untilTrue { wanted.isInstance(navHost.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }) }
        return navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun aProAskedToMoveToANewAccountChoosesItsEmailAndIsToldToCheckTheInbox() {
        // Pro 49 gets the phase 3_4 flag as "required" and attribute 201.
        signIn(49, "pro_leads_userMigrationPhase_3_4 required\n", 201)
        // The shell, built with no intent, starts the migration activity on its own.
        val migration = next(Robolectric.buildActivity(ProAppActivity::class.java).setup().get(), MigrationActivity::class.java)

        // The positive button on the set-password prompt moves on to choosing an email.
        migration.shown(R.id.nav_host_fragment_content_migration, SetPasswordPromptMigrationFragment::class.java)
            .findViewById<View>(R.id.positive_button).performClick()
        val chooseEmail = migration.shown(R.id.nav_host_fragment_content_migration, ChooseEmailMigrationFragment::class.java)
        chooseEmail.findViewById<AngiTextInput>(R.id.email_address).setText("ada@example.com")
        // Submit becomes enabled only once the typed address is taken in, so the click waits for
        // it.
        untilTrue { chooseEmail.findViewById<View>(R.id.submit_btn).isEnabled }
        chooseEmail.findViewById<View>(R.id.submit_btn).performClick()

        val checkInbox = migration.shown(R.id.nav_host_fragment_content_migration, CheckInboxForLinkMigrationFragment::class.java)
        untilTrue { checkInbox.findViewById<TextView>(R.id.email_body_textview).text.isNotEmpty() }
        assertTrue(checkInbox.findViewById<TextView>(R.id.email_body_textview).text.contains("ada@example.com"))
        // The request body the screen posted for pro 49, as the backend stored it at the migrate
        // path.
        val sent = StartBackend.server.get("/resource/proandroid/angie-consumer/customer-service/v1/account/migrate/service-provider/49").toString()
        // The body must carry both the chosen address and the company name from the profile; the
        // message shows what was sent.
        assertTrue(sent, sent.contains("\"emailAddress\":\"ada@example.com\"") && sent.contains("\"companyName\":\"Acme Roofing\""))
    }

    @Test
    fun aMigratedProIsSignedOutToTheSignOutPrompt() {
        // Pro 50 gets the phase 1 flag "on" and attribute 0x17c.
        signIn(50, "pro_leads_userMigrationPhase_1 on\n", 0x17c)
        // The shell hands off to the logout activity, which in turn starts the main activity.
        val logOut = next(Robolectric.buildActivity(ProAppActivity::class.java).setup().get(), LogOutActivity::class.java)
        val main = next(logOut, MainActivity::class.java)

        val prompt = main.shown(R.id.nav_host_fragment_content_main, SignOutPromptFragment::class.java)
        assertFalse(ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.isLoggedIn())
        // The main activity learns to show the prompt from this intent extra.
        assertEquals(true, main.intent.getBooleanExtra("showSignOutPromptExtra", false))

        // The prompt's sign-in opens the login screen in its migration wording
        prompt.findViewById<View>(R.id.signInButton).performClick()
        val login = main.shown(R.id.nav_host_fragment_content_main, LoginFragment::class.java)
        // The title must match the migration login string resource, not the default login title.
        assertEquals(main.getString(R.string.user_migration_login_title), login.findViewById<TextView>(R.id.loginTitle).text.toString())
    }

    @Test
    fun theMigrationSignInLinkSignsInWithTheRecognizedEmail() {
        StartBackend.server.put("/gateway/platform/v1/users/pro54@example.com",
            """{"password":"secret","entityId":54,"claims":{"sub":"user-54","roles":[],"leads":{"sub":"user-54","business_access":[{"id":54,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/54",
            """{"entityId":54,"entityHash":"h54","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"0","compositeRating":"0"}""")
        // migration=true is what routes the link to the recognized-email sign-in screen.
        val link = Uri.parse("https://pro.tradesapp.example/login?migration=true")
        // The routing activity, given the link as a VIEW intent, starts the main activity.
        val main = next(Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get(), MainActivity::class.java)

        val signIn = main.shown(R.id.nav_host_fragment_content_main, RecognizedEmailMigrationFragment::class.java)
        signIn.findViewById<AngiTextInput>(R.id.email_address).setText("pro54@example.com")
        signIn.findViewById<AngiPasswordTextInput>(R.id.password).passwordEditText.setText("secret")
        // Submit is enabled only once both email and password are filled, so the click waits for
        // it.
        untilTrue { signIn.findViewById<View>(R.id.submit_btn).isEnabled }
        signIn.findViewById<View>(R.id.submit_btn).performClick()

        // After signing in, the main activity sends the pro back through routing.
        assertEquals(RoutingActivity::class.java.name, next(main, RoutingActivity::class.java).intent.component?.className)
        assertTrue(ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.isLoggedIn())
    }
}
