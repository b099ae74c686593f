/*
 * Signs a pro in, runs RoutingActivity and builds whichever activity it starts as home, then
 * passes app messages through ManagerFactory's appMessageManager. showNext replaces the server's
 * message list and reloads it. It then calls showNextMessage on home until an AppMessageActivity
 * intent with the wanted id appears, and builds that screen from the intent. Each test acts on the
 * screen's buttons and calls showNextMessage once more to see whether the same message comes back:
 * a put-off suggested update does not, a forced one does.
 */
package com.norrino.pros.appmessage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The server's app messages: fetched from the backend stand-in, shown over the pro's home by the app message manager
 * (as the older app's callbacks did on each resume), and answered on their screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class AppMessageStartTest {

    /**
     * Set in signIn to the activity the routing start opened, and passed to the manager as the
     * activity that shows messages.
     */
    private lateinit var home: Activity

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        var routed: Intent? = null
        untilTrue { shadowOf(routing).nextStartedActivity?.also { routed = it } != null }
        // The routed intent names its target only by class name, so the class is loaded by name
        // and built with that same intent. The cast is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        home = Robolectric.buildActivity(Class.forName(routed!!.component!!.className) as Class<Activity>, routed).setup().get()
    }

    /** Fetches the backend's messages, then shows the next one over home and opens the screen it starts. */
    private fun showNext(id: Int, message: String): AppMessageActivity {
        // The given JSON is placed in a "message" array, so each call replaces the server's whole
        // list with that one message.
        StartBackend.server.put("/resource/appmessage/", """{"message":[$message]}""")
        val messages = ManagerFactory.getInstance().appMessageManager
        messages.reloadAppMessages()
        var shown: Intent? = null
        // The reload may finish on another thread, so showNextMessage is retried on each pass.
        // Intents with another id, or none yet, are skipped until the wanted id appears. The 0
        // default cannot match the ids 7 and 8 used here.
        untilTrue { messages.showNextMessage(home); shadowOf(home).nextStartedActivity?.also { shown = it }?.getIntExtra(AppMessageActivity.EXTRA_APP_MESSAGE_ID, 0) == id }
        assertEquals(AppMessageActivity::class.java.name, shown!!.component!!.className)
        return Robolectric.buildActivity(AppMessageActivity::class.java, shown).setup().get()
    }

    @Test
    fun aSuggestedUpdateCanBePutOffAndThenStaysAwayForItsInterval() {
        // In this test typeId 200 is the suggested update, whose secondary button offers "Remind
        // me later"; typeId 100 below is the forced one.
        val screen = showNext(7, """{"id":7,"typeId":200,"messageTitle":"A new version","messageText":"Update for the new lead screen"}""")
        assertEquals("A new version", screen.requireViewById<TextView>(R.id.app_message_title).text.toString())
        assertEquals("Update for the new lead screen", screen.requireViewById<TextView>(R.id.app_message_message).text.toString())
        val later = screen.requireViewById<TextView>(R.id.app_message_secondary_button)
        assertEquals("Remind me later", later.text.toString())

        // The click finishes the screen and records the put-off, so the immediate showNextMessage
        // on home starts nothing.
        later.performClick()
        assertTrue(screen.isFinishing)
        ManagerFactory.getInstance().appMessageManager.showNextMessage(home)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aForcedUpdateOnlyOffersTheStoreAndComesBackUntilUpdated() {
        val screen = showNext(8, """{"id":8,"typeId":100,"messageTitle":"Update required","messageText":"This version has stopped working"}""")
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.app_message_dismiss_button).visibility)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.app_message_secondary_button).visibility)
        // Back is ignored on the forced update: the screen keeps running instead of finishing.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)

        // The primary button opens the app's store page while the message stays pending, so home
        // is shown it again at once.
        screen.requireViewById<View>(R.id.app_message_primary_button).performClick()
        assertEquals("market://details?id=com.norrino.pros", shadowOf(screen).nextStartedActivity.data.toString())
        ManagerFactory.getInstance().appMessageManager.showNextMessage(home)
        assertEquals(AppMessageActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
