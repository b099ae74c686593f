/*
 * Checks the account details screen and the credential-deletion flow. Before each test it signs
 * pro 47 in through MainActivity, then opens ProAppActivity at the ACCOUNT_SETTINGS destination
 * and taps the Account credentials row. The details screen is Compose inside a ComposableFragment:
 * node searches its merged semantics tree, and untilShows pauses ShadowChoreographer and steps the
 * main looper 16 ms at a time until a text appears. resumeFrames unpauses after each test.
 * openDeletion must be called while the details screen is open, since it clicks one of its Compose
 * nodes; it then resumes frames and waits for DeleteAccountFragment. The tests click that
 * fragment's classic views and look for the POST to the deletion path in StartBackend.server's
 * received log.
 */
package com.norrino.pros.settings.accountinformation

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import androidx.lifecycle.ViewModelProvider
import android.widget.Button
import android.widget.EditText
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountFragment
import com.norrino.pros.settings.deleteaccount.success.DeleteAccountSuccessfulFragment
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The settings list's account credentials: the account's details, and deleting its credentials, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
class AccountInformationStartTest {

    /**
     * The deletion request's path: one test expects exactly one POST to it, the other none at all.
     */
    private val deletion = "/resource/pro-mobile-bff/account/in-app-deletion"

    /** Pro 47 signs in from the carousel, the backend holding the pro's account, profile, pro type and entitlements. */
    @Before
    fun signIn() {
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        // The pro record whose company, contact first and last names and email the details screen
        // and the deletion page title show.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago","contactFirstName":"Ann","contactLastName":"Lee","emailAddress":"pro47@example.com","enrollmentStatus":3}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is only tapped once MainViewModel has stopped initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Each poll pops one started intent, so others are skipped until the one for
        // RoutingActivity is kept.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        // Routing has finished once it starts its next activity; only the signed-in state matters
        // afterwards.
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /**
     * untilShows leaves frames paused, and ShadowChoreographer's setting is static, so it is
     * cleared here after every test.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /**
     * The fragment the nav host shows now, which is its child manager's primary navigation
     * fragment.
     */
    private fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The node showing [text] on the <composable> screen that the graph has open, if any. */
    private fun ProAppActivity.node(text: String): SemanticsNode? {
        // The ComposableFragment's ComposeView holds the Compose root as its first child. That
        // root is measured and laid out before it is read, and null is returned while the shown
        // fragment is not Compose.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return null
        // Merged nodes carry a row's texts together. Zero-height nodes are skipped, and a match
        // needs one text equal to the whole string.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.size.height > 0 && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    /** Runs frames (paused, 16 ms apart) until the open screen shows [text]. */
    private fun ProAppActivity.untilShows(text: String) {
        // Frames stay paused, so only the looper steps below move time forward.
        ShadowChoreographer.setPaused(true)
        // Each pass advances 16 ms, about one frame, before searching again.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); node(text) != null }
    }

    /**
     * Lays the settings list out, then gathers every window view showing the text, which Android
     * matches case-insensitively as a substring. It climbs from each view to its first ancestor
     * with a click listener and returns the first one found.
     */
    private fun ProAppActivity.rowWithText(text: String): View? =
        arrayListOf<View>().also { findViewById<RecyclerView>(R.id.settingsList)?.layOut() }.also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** The settings list's account credentials row opens the account's details. */
    private fun openAccount(): ProAppActivity {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // The row is only tapped once the list has items and the row is found.
        untilTrue { (app.findViewById<RecyclerView>(R.id.settingsList)?.adapter?.itemCount ?: 0) > 0 && app.rowWithText("Account credentials") != null }
        app.rowWithText("Account credentials")!!.performClick()
        // The details screen counts as open once the label "Business name" shows.
        app.untilShows("Business name")
        return app
    }

    /** The account screen's delete button opens the confirmation page. */
    private fun ProAppActivity.openDeletion(): DeleteAccountFragment {
        // Compose nodes have no View to click, so the node's OnClick action is invoked directly.
        node("Delete account credentials")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Frames resume so the navigation and the fragment's views can complete.
        ShadowChoreographer.setPaused(false)
        // The fragment's view is awaited as well, since requireView fails until it exists.
        untilTrue { shown() is DeleteAccountFragment && shown()!!.view != null }
        return shown() as DeleteAccountFragment
    }

    @Test
    fun theAccountsDetailsShowAndItsCredentialsAreDeletedOnceEveryBoxIsChecked() {
        val app = openAccount()
        assertTrue(app.node("Acme Roofing") != null)
        assertTrue(app.node("Ann Lee") != null)
        assertTrue(app.node("Approved") != null)

        // The page title includes the signed-in account's email.
        val page = app.openDeletion().requireView()
        assertEquals("Delete the account credentials of pro47@example.com", page.findViewById<TextView>(R.id.title).text.toString())
        listOf(R.id.requestDeleteAccountCheckBox, R.id.accountCredentialsCheckBox, R.id.processingTimeCheckBox, R.id.informationToBeRemovedCheckBox)
            .forEach { page.findViewById<CheckBox>(it).performClick() }
        // Delete is tapped only after all four boxes are ticked.
        page.findViewById<View>(R.id.deleteAccountCredentials).performClick()

        // The success fragment's view is awaited before its heading is read.
        untilTrue { app.shown() is DeleteAccountSuccessfulFragment && app.shown()!!.view != null }
        assertEquals("Your request was received", app.shown()!!.requireView().findViewById<TextView>(R.id.heading).text.toString())
        val sent = StartBackend.server.received.single { it.method == "POST" && it.path == deletion }
        // The body carries the pro's id and company name from the pro record stubbed above.
        assertTrue(sent.body, sent.body.contains("\"spId\":47") && sent.body.contains("\"spName\":\"Acme Roofing\""))
    }

    @Test
    fun aBoxLeftUncheckedSendsNoDeletionAndMarksTheBox() {
        val app = openAccount()
        val page = app.openDeletion().requireView()
        // Only three of the four boxes are ticked; the box for the information to be removed stays
        // clear.
        listOf(R.id.requestDeleteAccountCheckBox, R.id.accountCredentialsCheckBox, R.id.processingTimeCheckBox)
            .forEach { page.findViewById<CheckBox>(it).performClick() }

        page.findViewById<View>(R.id.deleteAccountCredentials).performClick()
        // Runs the queued main-looper work, so the tap's effects have happened before the checks.
        ShadowLooper.idleMainLooper()

        // The flow stays on the confirmation page.
        assertTrue(app.shown() is DeleteAccountFragment)
        assertTrue(StartBackend.server.received.none { it.path == deletion })
        val unchecked = page.findViewById<CheckBox>(R.id.informationToBeRemovedCheckBox)
        // The unticked box's text turns to the red_400 color of the ui library.
        assertEquals(app.getColor(com.belnomex.ui.R.color.red_400), unchecked.currentTextColor)
    }

    /** Lays the settings list out as a phone's screen would: Robolectric's window runs no layout passes of its own. */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
}
