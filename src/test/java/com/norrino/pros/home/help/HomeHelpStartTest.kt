/*
 * Checks home's help card and the screens it leads to: the support chat, the help center with its
 * back arrow, a topic's feedback email, and the version on settings' about screen. signIn stores
 * the pro's record and the business picked for the session, then runs RoutingActivity before each
 * test builds ProAppActivity. Compose nodes are found by text or content description in merged
 * semantics and tapped through their OnClick action; view screens are searched by text.
 * untilScreenShows pauses frames and steps the looper, and the After method turns frames back on.
 */
package com.norrino.pros.home.help

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeFragment
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.intercom.android.sdk.Intercom
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * Home's help card (a ComposeView of the design system's headline, button, body and link), from the start, on a
 * phone-sized screen (Robolectric's default 320x470 leaves the card, below the header, too little height for its link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
class HomeHelpStartTest {

    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (ApplicationProvider.getApplicationContext<UnifiedApp>() as GeneratedComponentManagerHolder).generatedComponent()
        // Reads the private provider field of Hilt's generated component by reflection, so the
        // test uses the app's own repository instance.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * Turns frames back on after each test, since untilScreenShows leaves the choreographer
     * paused.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /** The card's laid-out node that shows [text] (merged, as a reader of the screen sees it), if any. */
    private fun ProAppActivity.helpNode(text: String): SemanticsNode? = findViewById<ComposeView>(R.id.homeHelpComposeView).node(text)

    private fun ComposeView?.node(text: String): SemanticsNode? {
        // Returns null when the ComposeView is absent or has no composed root yet, so polls keep
        // waiting.
        val root = this?.getChildAt(0) as? ViewRootForTest ?: return null
        // Besides text, this matches content descriptions, so icon buttons such as the back arrow
        // can be found by their label.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.size.height > 0 && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text))
        }
    }

    private fun ProAppActivity.tap(text: String) {
        // The `!!` turns a missing node or click action into an immediate failure.
        helpNode(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The tappable view that holds a view showing [text] (a settings row), if any. */
    private fun ProAppActivity.rowWithText(text: String): View? =
        arrayListOf<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** The node showing [text] on the <composable> screen that the app's graph has open, if any. */
    private fun ProAppActivity.screenNode(text: String): SemanticsNode? = ((shown() as? ComposableFragment)?.view as? ComposeView).node(text)

    /**
     * Waits for [text] on the open <composable> screen. Its toolbar's shimmer runs a never-ending animation, which keeps
     * a free-running choreographer from going idle: frames are paused and run one a loop, 16 ms apart.
     */
    private fun ProAppActivity.untilScreenShows(text: String) {
        ShadowChoreographer.setPaused(true)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); screenNode(text) != null }
    }

    @Test
    fun theHelpCardShowsAndItsChatLinkOpensTheMessenger() {
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        // Waits for the card's last item before checking the others, so the whole card has been
        // laid out.
        untilTrue { app.helpNode("Chat with support") != null }
        assertTrue(app.helpNode("Need help? Contact us.") != null)
        // Checks only that the help-center link carries a click action; the other tests follow it.
        assertTrue(app.helpNode("Visit our help center")!!.config.contains(SemanticsActions.OnClick))

        // The messenger starts hidden, so the later true value comes from this tap.
        assertFalse(Intercom.client().messengerShown)
        app.tap("Chat with support")

        untilTrue { Intercom.client().messengerShown }
        assertTrue(Intercom.client().messengerShown)
    }

    @Test
    fun theHelpCenterLinkOpensTheHelpScreenWhoseBackArrowReturnsHome() {
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { app.helpNode("Visit our help center") != null }

        app.tap("Visit our help center")

        // The help center's rows show once its screen has composed.
        app.untilScreenShows("Report bug")
        assertTrue(app.screenNode("Get help") != null)
        assertTrue(app.screenNode("Request feature") != null)
        // The back arrow is found by its content description.
        app.screenNode("back button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Each poll runs one 16 ms step while frames stay paused, until home is the shown
        // destination again.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() is HomeFragment }
        assertTrue(app.shown() is HomeFragment)
    }

    @Test
    fun aHelpRowOpensItsSubScreenWhoseFeedbackLinkWritesAnEmailWithTheProsDetails() {
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { app.helpNode("Visit our help center") != null }
        app.tap("Visit our help center")
        app.untilScreenShows("Report bug")

        app.screenNode("Report bug")!!.config[SemanticsActions.OnClick].action!!.invoke()

        app.untilScreenShows("Email your feedback")
        assertTrue(app.screenNode("Call customer support") != null)
        // Waits for the pro's id 47 to appear on the topic screen, so it is known before the email
        // is written.
        app.untilScreenShows("47")
        app.screenNode("Email your feedback")!!.config[SemanticsActions.OnClick].action!!.invoke()
        var chooser: Intent? = null
        // The first intent started after the tap is a chooser, which wraps the email intent.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shadowOf(app).nextStartedActivity?.also { chooser = it } != null }
        // The email itself is the intent stored in the chooser's EXTRA_INTENT.
        val email = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The email goes to exactly one recipient address.
        assertEquals(listOf("support@norrino.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The body names the pro by id 47.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Feedback spid 47"))
    }

    @Test
    fun settingsAboutThisAppShowsTheAppsVersion() {
        // the settings list is built from the pro's profile
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        // The DESTINATION extra holds the ordinal of ACCOUNT_SETTINGS, so the activity opens on
        // settings.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Waits until the list has rows, which exist only after the profile has loaded.
        untilTrue { (app.findViewById<RecyclerView>(R.id.settingsList)?.adapter?.itemCount ?: 0) > 0 }
        // Scrolling to the last position makes the RecyclerView bind that row; rows that were
        // never bound have no views for findViewsWithText to find.
        app.requireViewById<RecyclerView>(R.id.settingsList).run { scrollToPosition(adapter!!.itemCount - 1) }
        untilTrue { app.rowWithText("About this app") != null }

        app.rowWithText("About this app")!!.performClick()

        // The about screen shows the app's version text.
        app.untilScreenShows("Version 26.16.0")
        assertTrue(app.screenNode("About this app") != null)
    }
}
