/*
 * Checks that home's welcome card contacts the account rep described by the customer-support
 * response. Setup serves a profile and a rep-level support response for pro 47, signs in, stores
 * the chosen business, runs routing and opens the shell. It then waits for the rep's message to
 * show. Each test clears the intents queued so far, taps one button, and inspects the dial or
 * chooser intent that the tap produced.
 */
package com.norrino.pros.home.welcome

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's welcome card: the pro calls or emails the account rep that the backend stand-in names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class HomeWelcomeStartTest {

    private lateinit var home: ProAppActivity

    @Before
    fun openHome() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // The response supplies the rep's message, phone number and email, which the tests expect
        // to see on the card and in the started intents.
        StartBackend.server.put("/resource/pro-mobile-bff/customer-support/47",
            """{"supportLevel":"F28WithRep","csrId":9,"repName":"Sam","message":"Hi, I'm Sam, your account rep","phoneNumber":"5550100","emailAddress":"sam@example.com"}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it (the email's pro id)
        val component = (ApplicationProvider.getApplicationContext<UnifiedApp>() as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        home = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        // The wait ends only once the support response has reached the card's message text.
        untilTrue { home.findViewById<TextView>(R.id.messageText)?.text?.toString() == "Hi, I'm Sam, your account rep" }
        assertEquals("Hi, I'm Sam, your account rep", home.findViewById<TextView>(R.id.messageText).text.toString())
    }

    private fun tap(button: Int, action: String): Intent {
        // Each call removes one queued intent, so the loop drains the activities that the start
        // had launched, and the next intent read comes from the tap.
        while (shadowOf(home).nextStartedActivity != null) Unit // what the start opened before
        home.requireViewById<View>(button).performClick()
        var started: Intent? = null
        // Intents with other actions are taken off the queue and skipped until one with the wanted
        // action turns up.
        untilTrue { shadowOf(home).nextStartedActivity?.takeIf { it.action == action }?.also { started = it } != null }
        return started!!
    }

    @Test
    fun callNowDialsTheRep() {
        val dial = tap(R.id.callNow, Intent.ACTION_DIAL)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number 5550100 from the support response becomes a tel: URI.
        assertEquals("tel:5550100", dial.dataString)
    }

    @Test
    fun emailNowWritesToTheRepWithTheProsId() {
        // Email goes out through a chooser, so the tap's intent is ACTION_CHOOSER and the mail
        // intent is wrapped inside it.
        val chooser = tap(R.id.emailNow, Intent.ACTION_CHOOSER)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("sam@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(home.getString(R.string.home_welcome_fragment_email_title), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The pro id 47 comes from the sign-in and the stored business.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Pro ID: 47"))
    }
}
