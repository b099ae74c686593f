/*
 * Drives the Compose notification settings end to end under Robolectric. The @Before step signs
 * pro 47 in through the real login and routing screens, with StartBackend seeded so that the first
 * text row is tagged notification_text_0. The test opens the settings list, follows its
 * notifications row, then taps the control over the empty number field to open
 * ContactAddNumberDialog and saves a number there. Compose is read through merged semantics nodes
 * of the navigation graph's open ComposableFragment, and frames advance paused, 16 ms at a time.
 * The test expects a second row, notification_text_1, the dialog closed, and a PUT assigning the
 * unformatted number.
 */
package com.norrino.pros.settings.notifications

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.notifications.contact.ContactAddNumberDialog
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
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

/** The Compose notification settings (reached as in NotificationSettingsScreenStartTest) add a text number through ContactAddNumberDialog; a class of its own, as a second screen start in one class finds the screen still loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
class NotificationSettingsAddNumberStartTest {

    /**
     * Path under which the backend holds pro 47's contact methods; it is seeded below and read
     * again by path in no other place here.
     */
    private val textNumbers = "/resource/proandroid/contact-method/entity/20/47"

    /** Pro 47 signs in from the carousel; the backend holds the pro's account and one number for texts, texts off. */
    @Before
    fun signIn() {
        // The seeded entries are the sign-in account, the pro's profile, the sp-profile lookup,
        // the package and the entitlements, each keyed to pro 47, the id that the asserted request
        // paths end in.
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // One existing number: contact method 5, type SMS, useForLead false, so the screen starts
        // with a single text row at index 0.
        StartBackend.server.put(textNumbers, """[{"contactMethodId":5,"contactAddress":"3125550147","contactMethodTypeName":"SMS","useForLead":false}]""")
        // setup() takes the activity through create, start and resume; the sign-in button is
        // touched only after MainViewModel reports that it has finished initializing.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The username field appears after the sign-in tap rather than at once, hence the wait
        // before typing.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Robolectric's nextStartedActivity removes each intent it returns, so the also block
        // keeps every intent as it is read and the wait ends on the one aimed at RoutingActivity.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // Robolectric does not launch started activities itself, so RoutingActivity is built from
        // the captured intent; sign-in counts as done once it starts any further activity.
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /**
     * untilFrame pauses the Choreographer, and the pause is undone after each test so that a later
     * test does not start with frames paused.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /** The merged node that [matches], on the <composable> screen that the graph has open, if any. */
    private fun ProAppActivity.node(matches: (SemanticsNode) -> Boolean): SemanticsNode? {
        // A hard cast: with no nav host the helper throws instead of returning null.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment
        // Null when the primary navigation fragment is not a ComposableFragment or has no composed
        // root yet, so polling callers simply retry; measureAndLayoutForTest brings semantics up
        // to date before they are read.
        val root = (((host.childFragmentManager.primaryNavigationFragment as? ComposableFragment)?.view as? ComposeView)
            ?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return null
        // Merged nodes fold child text and actions into their parent; nodes of zero height are
        // dropped, and the first match in tree order wins.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { it.size.height > 0 }.firstOrNull(matches)
    }

    /**
     * Matches on the exact test tag, e.g. notification_text_0 for the row of the first seeded
     * number.
     */
    private fun ProAppActivity.tagged(tag: String) = node { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Matches when any one Text entry equals text exactly; a node without a Text property has an
     * empty list and never matches.
     */
    private fun ProAppActivity.showing(text: String) = node { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Runs frames (paused, 16 ms apart: a shimmer never ends) until [shown]. */
    private fun untilFrame(shown: () -> Boolean) {
        // With frames paused, each loop step moves the main looper clock by 16 ms before shown is
        // checked again, so the wait does not rely on the looper ever going idle.
        ShadowChoreographer.setPaused(true)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shown() }
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches by case-insensitive containment; for each hit the view or its
     * nearest parent with a click listener is taken, and the first such view wins, or null when
     * there is none.
     */
    private fun ProAppActivity.rowWithText(text: String): View? =
        arrayListOf<View>().also {
            findViewById<RecyclerView>(R.id.settingsList)?.run {
                // The list is measured and laid out by hand at 1080 by 1920 so that RecyclerView
                // binds rows whose text can then be searched.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
        }.firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** The settings link opens the settings list; its notifications row, the notification settings. */
    private fun openNotificationSettings(): ProAppActivity {
        // Starts ProAppActivity with the ordinal of Destination.ACCOUNT_SETTINGS as the
        // DESTINATION extra, which the test expects to open the settings list.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Rows appear only after the list loads, so the search repeats; the click then repeats the
        // lookup and gets the same row.
        untilTrue { app.rowWithText("Notifications") != null }
        app.rowWithText("Notifications")!!.performClick()
        return app
    }

    @Test
    fun addingANumberThroughTheDialogAssignsAndListsIt() {
        val app = openNotificationSettings()
        // The empty number field shows this string as its editable text, which is how the field is
        // found below.
        val label = app.getString(R.string.set_up_text_notifications_add_mobile_number)
        // The seeded row showing means the screen is past loading before the field is looked up.
        untilFrame { app.tagged("notification_text_0") != null }
        // Only the field's centre is kept: the control that opens the dialog is a separate
        // clickable node lying over that point.
        val field = app.node { it.config.getOrNull(SemanticsProperties.EditableText)?.text == label }!!.boundsInRoot.center
        // Takes the clickable node that is not itself editable and whose bounds contain the
        // field's centre, then calls its OnClick action directly instead of sending a touch.
        app.node { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.EditableText) == null && it.boundsInRoot.contains(field) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        var dialog: AlertDialog? = null
        // The dialog fragment is looked up by its class's simple name used as the tag; the loop
        // keeps the last AlertDialog seen so that it can be used once it is showing.
        untilFrame { dialog = (app.supportFragmentManager.findFragmentByTag(ContactAddNumberDialog::class.java.simpleName) as? DialogFragment)?.dialog as? AlertDialog; dialog?.isShowing == true }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the dialog's show listener wires Save
        // Ten bare digits; the body check at the end expects them sent exactly as typed.
        dialog!!.requireViewById<AngiTextInput>(R.id.etPhoneNumber).setText("5128670123")
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The new row is expected to show the number as StringUtils.formatPhone formats it, not in
        // its typed form.
        val number = StringUtils.formatPhone("5128670123")
        // A row at index 1 means the new number was listed after the seeded one.
        untilFrame { app.tagged("notification_text_1") != null }
        assertEquals(listOf(number), app.tagged("notification_text_1")!!.config[SemanticsProperties.Text].map { it.text })
        assertTrue(!dialog!!.isShowing)
        // last picks the most recent PUT to pro 47's assign path and throws if there was none.
        val sent = StartBackend.server.received.last { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/contactConfirmation/assignsms/47" }
        // The body is also the failure message, so a mismatch shows what was actually sent.
        assertTrue(sent.body, sent.body.contains("\"smsAddress\":\"5128670123\""))
    }
}
