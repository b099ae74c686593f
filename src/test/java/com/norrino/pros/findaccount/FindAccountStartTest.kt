package com.norrino.pros.findaccount

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.login.LoginActivity
import com.norrino.pros.login.valueproposition.LoginValuePropositionActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-out pro who forgot the account's details, with the backend stand-in holding the account-recovery A/B test's property. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class FindAccountStartTest {

    /** The next activity that [from] starts, of class [wanted], set up. */
    private fun <A : AppCompatActivity> next(from: AppCompatActivity, wanted: Class<A>): A {
        var next: Intent? = null
        untilTrue { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == wanted.name }?.also { next = it } != null }
        return Robolectric.buildActivity(wanted, next).setup().get()
    }

    @Test
    fun inTheUnifiedAccountRecoveryTestGroupTheFindAccountScreenAsksForTheEmailOnly() {
        val test = AppProp.UnifiedAccountRecovery
        StartBackend.server.put(
            "/resource/proandroid/application-property/v2/${test.propName}",
            """{"componentName":"${test.component}","propertyName":"${test.propName}","propertyValues":["true"]}"""
        )
        // The start syncs the app properties, then takes the signed-out pro to the carousel's sign-in
        val carousel = next(Robolectric.buildActivity(RoutingActivity::class.java).setup().get(), LoginValuePropositionActivity::class.java)
        carousel.requireViewById<View>(R.id.signInButton).performClick()
        val login = next(carousel, LoginActivity::class.java)
        login.requireViewById<View>(R.id.findAccountLinkTextView).performClick()
        val findAccount = next(login, FindAccountActivity::class.java)

        assertEquals(View.VISIBLE, findAccount.requireViewById<View>(R.id.use_email_layout).visibility)
        assertEquals(View.GONE, findAccount.requireViewById<View>(R.id.use_phone_layout).visibility)
        assertEquals(View.GONE, findAccount.requireViewById<View>(R.id.useTextLink).visibility)
    }
}
