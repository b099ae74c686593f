/*
 * Drives the team screens end to end through the real activities, with the app's HTTP calls
 * answered by `StartBackend.server`, whose state the assertions read back afterwards. Before each
 * test, `signIn` registers a user, account and two-member team, then signs in through the carousel
 * and routing activities. Each test then calls `openTeam` to open account settings and follow the
 * team row. The helpers find Compose semantics nodes by their exact text on the open destination
 * or on a dialog over it, then invoke their actions directly. `untilShows` pauses the
 * choreographer and steps frames itself, and `resumeFrames` undoes that after each test.
 */
package com.norrino.pros.settings.team

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.After
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The settings list's team against the backend stand-in; each class a start of its own, as a started app keeps the team's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
abstract class ManageTeamStart {

    /**
     * Base path for every team request: `fetch-users`, `modify`, `invite` and `resendInvite` are
     * appended to it, while the remove test expects its DELETE on this bare path.
     */
    protected val permission = "/gateway/service-provider-management/v1/angiLeads/47/account/permission"

    /** Pro 47, an admin of the business, signs in from the carousel; the backend holds the team. */
    @Before
    fun signIn() {
        // The sign-in record whose email and password the login form enters below; its business
        // access lists business 47 with the admin role.
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // Two members: the signed-in user (userId 1, admin, `isSelf`) and an associate (userId 2);
        // `ManageTeamStartTest` expects userId 2's entry in this stored list to change to the
        // admin role.
        StartBackend.server.put("$permission/fetch-users", """[{"emailAddress":"pro47@example.com","firstName":"Pat","lastName":"Pro","isSelf":true,"permissionType":"AngiLeadsAdmin","userId":1},{"emailAddress":"bob@example.com","firstName":"Bob","lastName":"Builder","isSelf":false,"permissionType":"AngiLeadsAssociate","userId":2}]""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is tapped only after `MainViewModel` stops reporting
        // `isInitializing`.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // `nextStartedActivity` removes each intent it returns, so intents for other activities
        // are consumed and skipped; the one aimed at `RoutingActivity` is kept in `routing`.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        // Waiting until the router starts anything is enough here; the intent it starts is not
        // used, since each test opens its own activity afterwards.
        untilTrue { shadowOf(router).nextStartedActivity != null }
    }

    /**
     * `untilShows` leaves the choreographer paused; this puts frames back to normal after every
     * test.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /**
     * The fragment the nav host's graph has open, or null if none is the primary navigation
     * fragment.
     */
    private fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The Compose root of [this] view or of a view inside it. */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

    /**
     * The node showing [text] on the <composable> screen that the graph has open, or on the dialog or sheet shown over it, if any;
     * the topmost (last) one, as a screen over the list repeats the list's "Admin".
     */
    protected fun ProAppActivity.node(text: String): SemanticsNode? {
        // The screen's root is the `ComposeView`'s first child; if the open destination is not a
        // `ComposableFragment`, this returns null without searching any dialog either.
        val screen = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest) ?: return null
        // `getLatestDialog` can return one that was already dismissed, so only a dialog still
        // showing is searched.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.composeRoot()
        // Each root is measured and laid out first so its nodes reflect the latest state. The
        // dialog comes after the screen in the list, so `lastOrNull` prefers its nodes. Nodes with
        // zero height are skipped. The match is exact against each text entry, so "Admin" does not
        // match "Bob Builder is now Admin".
        return listOfNotNull(screen, dialog).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.lastOrNull { node ->
            node.size.height > 0 && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    /** Runs frames (paused, 16 ms apart: the loading shimmer never ends) until the open screen shows [text]. */
    protected fun ProAppActivity.untilShows(text: String) {
        // With frames paused, each pass advances the main looper clock by 16 ms, about one frame,
        // and then searches for the text again.
        ShadowChoreographer.setPaused(true)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); node(text) != null }
    }

    protected fun ProAppActivity.tap(text: String) {
        untilShows(text)
        // On failure, the message names the open fragment and lists the screen's texts, but not a
        // dialog's.
        val node = node(text) ?: throw AssertionError("\"$text\" not shown on ${shown()}: ${texts()}")
        // Invokes the node's click action directly instead of sending a touch; `!!` fails the test
        // if the node has no click action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts the open <composable> screen shows. */
    private fun ProAppActivity.texts(): List<String> {
        // Reads only the screen's root, so text shown in a dialog is not listed.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /**
     * The list is laid out first so rows brought in by scrolling exist as views.
     * `findViewsWithText` matches text case-insensitively as a substring. From each match, the
     * search walks up the parents to the first view with a click listener. It returns null when
     * nothing matches.
     */
    private fun ProAppActivity.rowWithText(text: String): View? =
        arrayListOf<View>().also { findViewById<RecyclerView>(R.id.settingsList)?.layOut() }.also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** Opens the settings list's team from the account settings link. */
    protected fun openTeam(): ProAppActivity {
        // The `DESTINATION` extra carries `Destination.ACCOUNT_SETTINGS` as its ordinal, so
        // `ProAppActivity` opens on the account settings list.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // Waits until the settings list's adapter has items before scrolling it.
        untilTrue { (app.findViewById<RecyclerView>(R.id.settingsList)?.adapter?.itemCount ?: 0) > 0 }
        app.requireViewById<RecyclerView>(R.id.settingsList).scrollToPosition(8)
        untilTrue { app.rowWithText("Manage team") != null }
        app.rowWithText("Manage team")!!.performClick()
        // Returns only once the associate from `fetch-users` is listed, so each test starts on a
        // loaded team.
        app.untilShows("Bob Builder")
        return app
    }

    /** Lays the settings list out as a phone's screen would: Robolectric's window runs no layout passes of its own. */
    private fun RecyclerView.layOut() {
        // Exact 1080 by 1920 pixel specs, so the list lays out that many pixels of rows whatever
        // the window reports.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
}

/** The members, and an admin changing a member's type. */
class ManageTeamStartTest : ManageTeamStart() {

    @Test
    fun theTeamRowListsTheMembersAndAnAdminMakesAnAssociateAnAdmin() {
        val app = openTeam()
        // The signed-in member appears on the list too, not only the others.
        assertTrue(app.node("Pat Pro") != null)
        app.tap("Bob Builder")
        app.untilShows("User type")
        // Picks the detail screen's "Admin" option; `node` prefers the last match, which is this
        // one and not the list's.
        app.tap("Admin")
        app.tap("Save")

        // Back on the list, reloaded from the backend
        app.untilShows("Bob Builder is now Admin")
        // The request body names the type in lowercase ("admin"), unlike the role string
        // `fetch-users` returns.
        val modify = StartBackend.server.received.last { it.method == "POST" && it.path == "$permission/modify" }
        assertTrue(modify.body, modify.body.contains("\"email\":\"bob@example.com\"") && modify.body.contains("\"permissionType\":\"admin\""))
        // A plain substring check, so it relies on the stored JSON keeping `permissionType` right
        // before `userId` with no spaces.
        assertTrue(StartBackend.server.get("$permission/fetch-users").toString().contains("\"permissionType\":\"AngiLeadsAdmin\",\"userId\":2"))
    }
}

/** An admin inviting a member. */
class ManageTeamInviteStartTest : ManageTeamStart() {

    @Test
    fun anInvitedMemberIsSentAndListed() {
        val app = openTeam()
        app.tap("Add team member")
        app.untilShows("Send invite")
        // Each field is found by its label text and filled through its `SetText` action, not by
        // typing.
        listOf("Email" to "cara@example.com", "First name" to "Cara", "Last name" to "Carpenter").forEach { (field, value) ->
            app.node(field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        app.tap("Associate")
        app.tap("Send invite")

        // Back on the list, reloaded from the backend
        app.untilShows("Cara Carpenter")
        val invite = StartBackend.server.received.last { it.method == "POST" && it.path == "$permission/invite" }
        // The invite is sent with the lowercase type "associate" chosen by the tap above.
        assertTrue(invite.body, invite.body.contains("\"email\":\"cara@example.com\"") && invite.body.contains("\"permissionType\":\"associate\""))
    }
}

/** An admin removing a member. */
class ManageTeamRemoveStartTest : ManageTeamStart() {

    @Test
    fun aMemberRemovedAfterTheDialogsConfirmLeavesTheList() {
        val app = openTeam()
        app.tap("Bob Builder")
        // Opens the confirming dialog; `node` searches the showing dialog as well as the screen.
        app.tap("Remove user")
        app.untilShows("Remove Bob Builder?")
        // The exact match on "Remove" does not hit "Remove user" or the dialog's question.
        app.tap("Remove")

        app.untilShows("Bob Builder was removed")
        // The removal is a DELETE on the bare permission path, with the member's email in its
        // body.
        assertTrue(StartBackend.server.received.any { it.method == "DELETE" && it.path == permission && it.body.contains("bob@example.com") })
        // Checked right after the message shows, so the reloaded list must already be without the
        // associate.
        assertTrue(app.node("Bob Builder") == null)
    }
}

/** An admin sending a member's invite again. */
class ManageTeamResendStartTest : ManageTeamStart() {

    @Test
    fun aMembersInviteIsSentAgain() {
        val app = openTeam()
        app.tap("Bob Builder")
        app.tap("Resend invite")

        app.untilShows("Invite sent to bob@example.com")
        // Reads what the server holds under `resendInvite` after the tap; it must name the
        // associate's email.
        assertTrue(StartBackend.server.get("$permission/resendInvite").toString().contains("\"email\":\"bob@example.com\""))
    }
}

/** The team's FAQ, from the list's Learn More link. */
class ManageTeamFaqStartTest : ManageTeamStart() {

    @Test
    fun learnMoreOpensTheFaqWhoseChatOpensTheMessenger() {
        val app = openTeam()
        // The intro's text is merged into one node; the tappable "Learn More" is one of its
        // children with a click action.
        val intro = app.node("Add your team members and set their permissions for this business. Learn More.")!!
        intro.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        app.untilShows("Who can manage the team?")
        app.tap("Chat with support")
        // Waits for the messenger flag, since opening the messenger may happen after the tap
        // returns.
        untilTrue { Intercom.client().messengerShown }
        assertTrue(Intercom.client().messengerShown)
    }
}
