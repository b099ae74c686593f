/*
 * Checks where the older home screen's resources links lead. Each test signs pro 55 in, runs
 * routing, opens HomeActivity directly and waits for the learn-more button. The test then taps a
 * button and reads the activity that the tap started.
 */
package com.norrino.pros.home.resources

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.settings.help.HelpInterviewActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older home screen's resources section: its links open the learn-more page and help. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class HomeResourcesStartTest {

    private lateinit var home: HomeActivity

    @Before
    fun openHome() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/55", """{"entityId":55,"entityHash":"h55","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro55@example.com", 55, "h55")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // createIntent opens the older home directly instead of the shell.
        home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        untilTrue { home.findViewById<View>(R.id.resources_learn_more_button) != null }
    }

    /**
     * Robolectric's nextStartedActivity removes each intent it returns. The also block keeps the
     * first non-null intent while the wait condition tests it. The method returns null only if
     * nothing was captured.
     */
    private fun tap(button: Int): Intent? {
        home.requireViewById<View>(button).performClick()
        var started: Intent? = null
        untilTrue { shadowOf(home).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun learnMoreOpensTheLearnMorePage() {
        val page = tap(R.id.resources_learn_more_button)
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        // The URL may sit under any extras key, so the test passes when some extra equals the
        // learn-more URL resource.
        assertTrue(page!!.extras!!.keySet().any { page.extras!!.get(it) == home.getString(R.string.home_resources_learn_more_url) })
    }

    @Test
    fun getHelpOpensHelp() {
        assertEquals(HelpInterviewActivity::class.java.name, tap(R.id.resources_get_help_button)?.component?.className)
    }
}
