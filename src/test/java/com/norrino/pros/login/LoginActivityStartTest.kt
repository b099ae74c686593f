/*
 * Walks a signed-out pro through the older sign-in screens. RoutingActivity starts the carousel,
 * the carousel's sign-in button starts LoginActivity, and a wrong password there raises an error
 * dialog. The right password goes back through RoutingActivity to HomeActivity, whose leads item
 * starts PipelineActivity. The @Before stores the user record holding the password and the account
 * for pro 51. The next helper links the steps by waiting for each activity's started intent and
 * building the activity it names.
 */
package com.norrino.pros.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.login.valueproposition.LoginValuePropositionActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A signed-out pro at the start's older sign-in screens (routing's carousel and login activities), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LoginActivityStartTest {

    @Before
    fun holdThePro() {
        // This user record holds the password the test expects to accept: "secret" succeeds and
        // "wrong" gets the error dialog.
        StartBackend.server.put("/gateway/platform/v1/users/pro51@example.com",
            """{"password":"secret","entityId":51,"userTypeId":2,"claims":{"sub":"user-51","roles":[]}}""")
        StartBackend.server.put("/resource/serviceprovider/51",
            """{"entityId":51,"entityHash":"h51","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
    }

    /** The next activity that [from] starts, of class [wanted], set up. */
    private fun <A : Activity> next(from: Activity, wanted: Class<A>): A {
        var next: Intent? = null
        // nextStartedActivity uses up one intent per call, so an intent for another class is
        // dropped and polling goes on; the also keeps only the match.
        untilTrue { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == wanted.name }?.also { next = it } != null }
        // The captured intent is passed in so the built activity sees the extras its starter put
        // in.
        return Robolectric.buildActivity(wanted, next!!).setup().get()
    }

    /**
     * Both fields are set on every call, so the second attempt overwrites the text left by the
     * first.
     */
    private fun LoginActivity.logIn(password: String) {
        requireViewById<EditText>(R.id.usernameEditText).setText("pro51@example.com")
        requireViewById<EditText>(R.id.passwordEditText).setText(password)
        requireViewById<View>(R.id.loginButton).performClick()
    }

    @Test
    fun aWrongPasswordIsToldAtTheLoginScreenAndTheRightOneReachesHomeWhoseBottomBarOpensTheLeads() {
        // The start takes the signed-out pro from the carousel to the login screen
        val carousel = next(Robolectric.buildActivity(RoutingActivity::class.java).setup().get(), LoginValuePropositionActivity::class.java)
        carousel.requireViewById<View>(R.id.signInButton).performClick()
        val login = next(carousel, LoginActivity::class.java)

        login.logIn("wrong")
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is compared with the string resource, so the check follows any change to the
        // wording.
        assertEquals(login.getString(R.string.login_username_pw_error), dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        // The dialog is closed before the retry so it does not stay open over the login screen.
        dialog.dismiss()

        login.logIn("secret")
        // A successful login does not go straight home; it starts RoutingActivity again, which
        // then starts HomeActivity.
        val home = next(next(login, RoutingActivity::class.java), HomeActivity::class.java)
        home.requireViewById<View>(R.id.action_leads).performClick()
        // Home's leads item starts a separate PipelineActivity, unlike the leads tab inside
        // ProAppActivity.
        assertEquals(PipelineActivity::class.java.name, next(home, PipelineActivity::class.java).intent.component?.className)
    }
}
