/*
 * Opens the lead flow for a pro whose leads are on and steps through the pause screens, checking
 * the PUT to the leadsonoff path that each choice sends. The @Before signIn fills
 * StartBackend.server, including the pause question, and walks MainActivity and RoutingActivity.
 * Each test then calls openPause, which marks how many requests came before and toggles the switch
 * onto the duration screen. pauseRequest reads only past that mark, so it has to follow openPause
 * within a test.
 */
package com.norrino.pros.settings.manageleadvolume

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.manageleadvolume.duration.ManageLeadFlowPauseDurationFragment
import com.norrino.pros.settings.manageleadvolume.reasons.ManageLeadFlowPauseReasonsFragment
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The lead flow screen's pause: how long, and for two days or more why, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class PauseLeadsStartTest {

    /** Pro 47, whose leads are on, signs in from the carousel; the backend holds the pause's reasons. */
    @Before
    fun signIn() {
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago"}""")
        // A profile holding only the id, with no business or lead hours.
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Two questions come back, and only questionID 200375, the number in the path, is expected
        // on screen, so answer 5 under question 9 must not show. The answers are listed out of
        // order, and the test expects display sequence 1 (answer 4) before sequence 2 (answer 3).
        StartBackend.server.put("/resource/question/1617/200375/", """{"question":[{"questionID":200375,"questionDisplayText":"Why?","AnswerElements":[{"answerID":3,"answerDisplaySequence":2,"answerText":"Too busy"},{"answerID":4,"answerDisplaySequence":1,"answerText":"On vacation"}]},{"questionID":9,"AnswerElements":[{"answerID":5,"answerDisplaySequence":0,"answerText":"Not a reason"}]}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // nextStartedActivity removes what it returns, so the intent is captured in also before
        // its class is compared.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        // The activity the router starts is not built; openPause builds ProAppActivity itself.
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /**
     * The unchecked cast throws if the container holds no NavHostFragment.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * TextView subclasses such as buttons count as leaves and add their own text.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The row of [container] that shows [text]. */
    private fun ProAppActivity.row(container: Int, text: String): View? =
        findViewById<ViewGroup>(container)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in it.texts() } }

    /** The lead flow screen, from the manage-leads link, with the pro's leads on; its switch asks how long to pause. */
    private fun openPause(): ProAppActivity {
        // Taken before the activity starts, so requests made while the lead flow loads also fall
        // past the mark.
        earlier = StartBackend.server.received.size
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_MANAGE_LEAD_VOLUME.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        untilTrue { app.shown() is ManageLeadFlowFragment && app.findViewById<CompoundButton>(R.id.lead_status_switch) != null }
        // With leads on, the switch starts unchecked; after a pause the tests expect it checked.
        assertTrue(!app.requireViewById<CompoundButton>(R.id.lead_status_switch).isChecked)
        // One ACTION_DOWN leads to the duration screen. The wait also needs the "14 Days" row, so
        // the duration list has been filled.
        app.requireViewById<CompoundButton>(R.id.lead_status_switch).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        untilTrue { app.shown() is ManageLeadFlowPauseDurationFragment && app.row(R.id.durations_container, "14 Days") != null }
        return app
    }

    /** The requests the backend held before this test's lead flow opened (the stand-in serves every test of the JVM). */
    private var earlier = 0

    /**
     * Skips the requests before the mark and returns the newest PUT to leadsonoff, or null if none
     * has been sent since.
     */
    private fun pauseRequest() =
        StartBackend.server.received.drop(earlier).lastOrNull { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/profile/47/leadsonoff" }

    @Test
    fun aWeekLongPauseAsksWhyAndTurnsLeadsOffWithTheReason() {
        val app = openPause()

        // Choosing seven days leads to the reasons screen, not straight back to the lead flow.
        app.row(R.id.durations_container, "7 Days")!!.performClick()
        untilTrue { app.shown() is ManageLeadFlowPauseReasonsFragment && app.row(R.id.answers_container, "Too busy") != null }
        // Only the pause question's answers, in their order
        val answers = app.requireViewById<ViewGroup>(R.id.answers_container).texts()
        // The list is exact, so the answer under question 9 and any reordering both fail the test.
        assertEquals(listOf("On vacation", "Too busy"), answers)
        // Nothing has been sent yet: the week-long pause waits for its reason.
        assertEquals(null, pauseRequest())

        app.row(R.id.answers_container, "On vacation")!!.performClick()
        // After the reason, the flow returns to the lead flow with the switch checked.
        untilTrue { app.shown() is ManageLeadFlowFragment && app.findViewById<CompoundButton>(R.id.lead_status_switch)?.isChecked == true }
        val pause = pauseRequest()!!.body
        // answerId 4 and its text are the chosen answer; setId 1617 and questionId 200375 are the
        // two numbers in the question's path.
        listOf("\"action\":\"LEADS_OFF\"", "\"answerId\":4", "\"answerText\":\"On vacation\"", "\"setId\":1617", "\"questionId\":200375")
            .forEach { assertTrue(pause, pause.contains(it)) }
    }

    @Test
    fun anHourLongPauseTurnsLeadsOffAtOnceUntilAnHourFromNow() {
        val app = openPause()

        app.row(R.id.durations_container, "1 Hour")!!.performClick()
        // There is no reasons screen for an hour, so the wait is for the lead flow and the request
        // together.
        untilTrue { app.shown() is ManageLeadFlowFragment && pauseRequest() != null }
        val pause = pauseRequest()!!.body
        assertTrue(pause, pause.contains("\"action\":\"LEADS_OFF\""))
        // An hour-long pause carries no reason text.
        assertTrue(pause, !pause.contains("answerText"))
        // Takes the first leadsOnDateTime string value; !! fails the test if there is none.
        val on = Regex("\"leadsOnDateTime\":\"([^\"]+)\"").find(pause)!!.groupValues[1]
        val inAnHour = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
        // Pattern Z parses an offset such as -0600. The parsed time may differ from now plus one
        // hour by under 5 minutes either way, so with now at 12:00 any value from 12:55 to 13:05
        // passes.
        assertTrue(on, Math.abs(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(on)!!.time - inAnHour) < TimeUnit.MINUTES.toMillis(5))
    }
}
