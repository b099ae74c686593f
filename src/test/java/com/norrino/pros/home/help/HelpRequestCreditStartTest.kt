/*
 * Walks from home's help card to the request-credit topic of the help center and checks the text
 * that topic shows. Compose screens are searched through their merged semantics trees, and taps
 * run a node's OnClick action directly. The test stores the pro's record and the picked business,
 * runs RoutingActivity, builds ProAppActivity, then moves through the screens with frames paused
 * by untilScreenShows; the After method turns frames back on.
 */
package com.norrino.pros.home.help

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.compose.ComposableFragment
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
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The help center's request-credit topic, opened from home's help card, explains credit requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
class HelpRequestCreditStartTest {

    /**
     * Turns frames back on after each test, since untilScreenShows leaves the choreographer
     * paused.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    private fun ComposeView?.node(text: String): SemanticsNode? {
        // The ComposeView's first child is its composition root; before anything has been composed
        // there is none, and the helper returns null.
        val root = this?.getChildAt(0) as? ViewRootForTest ?: return null
        // Merged nodes group text the way accessibility reads it, and a height of 0 rules out
        // nodes that have not been laid out.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.size.height > 0 && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    /**
     * Each cast uses as?, so a destination that is not a ComposableFragment yields null, and node
     * accepts that null receiver.
     */
    private fun ProAppActivity.screenNode(text: String): SemanticsNode? =
        (((supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager
            .primaryNavigationFragment as? ComposableFragment)?.view as? ComposeView).node(text)

    /** Frames are paused and run one a loop, as the toolbar's shimmer never ends. */
    private fun ProAppActivity.untilScreenShows(text: String) {
        ShadowChoreographer.setPaused(true)
        // Each poll advances the main looper 16 ms, so one frame runs per try while frames are
        // paused.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); screenNode(text) != null }
    }

    @Test
    fun theRequestCreditTopicExplainsCreditsRatherThanBugReports() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // Hilt's generated component holds the repository's provider in a private field, read here
        // by reflection to get the app's own AlRepository.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // runBlocking stores business 47 before routing starts, so the help screens find a picked
        // business.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { pro.findViewById<ComposeView>(R.id.homeHelpComposeView).node("Visit our help center") != null }
        // Runs the node's click action straight from its semantics instead of sending touch
        // events.
        pro.findViewById<ComposeView>(R.id.homeHelpComposeView).node("Visit our help center")!!.config[SemanticsActions.OnClick].action!!.invoke()
        pro.untilScreenShows("Request credit")

        // Opens the request-credit topic from the help center's list.
        pro.screenNode("Request credit")!!.config[SemanticsActions.OnClick].action!!.invoke()

        pro.untilScreenShows("Request a credit")
        pro.untilScreenShows(app.getString(R.string.request_credit_support_message))
        pro.untilScreenShows("To ask for a credit on a lead that doesn't fit your business, open the lead and request a credit from its details.")
        // The topic shows the credit text, and the bug-report message is absent from it.
        assertNull(pro.screenNode(app.getString(R.string.report_bug_message)))
    }
}
