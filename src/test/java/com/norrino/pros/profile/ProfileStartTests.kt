/*
 * Runs the app's profile-editing screens end to end under Robolectric, against
 * StartBackend.server, an in-JVM server. Before each test the server is seeded with a pro's
 * account and profile JSON. The abstract base then signs in through MainActivity and
 * RoutingActivity, and records every activity it launches so that the @After step can close them
 * in reverse and run a last frame. Helpers find and tap Compose semantics nodes on the screen the
 * navigation graph shows, or views in the older View-based activities. Each concrete class covers
 * one profile section, usually twice: through the Compose screens reached from ProAppActivity's
 * settings list, and through the older activities reached from HomeActivity's account icon.
 * Assertions read the bodies of POSTs the server received at the profile path.
 */
package com.norrino.pros.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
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
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.profile.areasofexpertise.ProfileAreasOfExpertiseActivity
import com.norrino.pros.profile.areasofexpertise.ProfileAreasOfExpertiseEntryActivity
import com.norrino.pros.profile.businessdetails.ProfileBusinessDetailsActivity
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursActivity
import com.norrino.pros.profile.businesshours.editsingleday.ProfileBusinessHoursEditSingleDayActivity
import com.norrino.pros.profile.businesshours.overview.ProfileBusinessHoursOverviewActivity
import com.norrino.pros.profile.credentials.ProfileCredentialsActivity
import com.norrino.pros.profile.credentials.common.ProfileCredentialsTypeSelectActivity
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsAddInsuranceActivity
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsInsuranceActivity
import com.norrino.pros.profile.credentials.license.ProfileCredentialsAddLicenseActivity
import com.norrino.pros.profile.credentials.license.ProfileCredentialsLicenseActivity
import com.norrino.pros.profile.description.ProfileDescriptionActivity
import com.norrino.pros.profile.healthandsafety.ProfileHealthAndSafetyActivity
import com.norrino.pros.profile.healthandsafety.onboarding.HealthAndSafetyOnboardingActivity
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.profile.websites.ProfileWebsitesActivity
import com.norrino.pros.settings.mainpage.SettingsActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The pro's profile (the Compose screens of ProAppActivity's graph), from the settings list, against the backend stand-in.
 * One class a job: each start test class runs in a JVM of its own, as the app starts once in a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
abstract class ProfileStart {

    /**
     * The profile resource path. Seeding and POST checks use it directly, and the license-type
     * lookups append "licenses-for-state/<state>" to it.
     */
    protected val profile = "/resource/proandroid/sp-mobile/sp-profile/"

    /**
     * Seeds the server and signs in through the real login screens, leaving `routed` set. Every
     * test starts from this state; `olderSettings` depends on `routed` having been filled here.
     */
    @Before
    fun signIn() {
        StartBackend.server.received.clear() // the stand-in is the JVM's: a test counts only its own requests
        // The user record. Its password must match the one typed below, and entityId 47 ties the
        // sign-in to the service-provider, profile and package records seeded next.
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago"}""")
        // The profile every test reads and edits. The businessHours array is built for days 1 to
        // 7. Days 2–6 get startTime 420 and endTime 1140, minutes from midnight (7 × 60 = 420, 19
        // × 60 = 1140). Days 1 and 7 carry only dayOfWeek, which the hours screens show as closed.
        // MasksAndGloves and BILINGUAL start unselected, so turning them on shows up as
        // "selected":true in a POST body.
        StartBackend.server.put(profile, """{"spId":47,"companyOverview":"We fix roofs","tagline":"Roofs done right","healthSafetyMeasures":[{"name":"MasksAndGloves","selected":false},{"name":"Sanitization","selected":true}],"license":[{"typeId":3,"typeName":"roofing contractor","number":"RC-1001","state":"IL"}],"quickFacts":[{"name":"BILINGUAL","selected":false},{"name":"FREE_ESTIMATES","selected":true}],"socialMedia":{"facebookURL":"https://www.facebook.com/acmeroofing"},"areasOfExpertise":["Roof repair"],"businessHours":[${(1..7).joinToString(",") { if (it in 2..6) "{\"dayOfWeek\":$it,\"startTime\":420,\"endTime\":1140}" else "{\"dayOfWeek\":$it}" }}]}""")
        // The subscription package for entity 47, read during sign-in or routing.
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        // The current user's entitlements, scoped to the same entity as the seeded records.
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // MainActivity must finish initializing before its sign-in button acts, so the wait below
        // polls MainViewModel.isInitializing on the activity's own ViewModel.
        val main = launch(MainActivity::class.java, null)
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        // The sign-in tap opens the credentials form; the username field does not exist until
        // then, hence the wait that follows.
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        // The login tap leads to RoutingActivity being started from MainActivity; the intent is
        // caught from the shadow's started-activity queue.
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Pops MainActivity's started intents one by one until one targets RoutingActivity;
        // intents for other activities are consumed and lost along the way. The match is kept so
        // the router is launched with the exact intent, extras included.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // Robolectric does not launch started activities by itself, so the router is built and set
        // up from the caught intent.
        val router = launch(RoutingActivity::class.java, routing)
        // Whatever the router starts first is kept, whichever activity it targets; `olderSettings`
        // later launches HomeActivity with it.
        untilTrue { shadowOf(router).nextStartedActivity?.also { routed = it } != null }
    }

    /** What routing opened for the signed-in pro (the older home screen). */
    protected var routed: Intent? = null

    /** The next activity that [from] starts, once it is [activity]. */
    protected fun started(from: Activity, activity: Class<*>): Intent {
        // Each poll pops the next intent from [from]'s started-activity queue. It keeps the intent
        // only if its component class is [activity]; intents for other activities are dropped, so
        // anything else that reads that queue must do so before this call.
        var intent: Intent? = null
        untilTrue { shadowOf(from).nextStartedActivity?.also { intent = it }?.component?.className == activity.name }
        // The !! holds: the wait ends only once `intent` holds a matching intent.
        return intent!!
    }

    /**
     * Controllers in launch order. `closeActivities` walks them backwards, so activities opened
     * from others are destroyed before the screens that opened them.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    /** Starts [activity] with [intent] as the system does; the test's end closes it. */
    protected fun <T : Activity> launch(activity: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(activity, intent).also { launched += it }.setup().get()

    /**
     * Closes the test's activities and runs their last frame. A screen left open keeps Compose's frame dispatcher (one a
     * thread, kept between tests) waiting on a frame of the Choreographer, whose callbacks the next test's reset drops: the
     * next test's screens would then get no more frames (no recomposition, no scrolling).
     */
    @After
    fun closeActivities() {
        // `untilShows` and `tap` pause the Choreographer. Unpausing here lets the idle below
        // deliver the frames that are still pending.
        ShadowChoreographer.setPaused(false)
        // Each controller goes through pause, stop and destroy, as the system would close it.
        launched.asReversed().forEach { it.pause().stop().destroy() }
        // 100 ms of main-looper time runs the last frames and any work that destroying the
        // activities posted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /**
     * The fragment the nav host has as primary navigation fragment. For Compose destinations this
     * is a ComposableFragment, which every semantics helper below needs; with any other fragment
     * they return null or an empty list.
     */
    protected fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The node showing [text] (or holding it in its field) on the <composable> screen that the graph has open, if any. */
    protected fun ProAppActivity.node(text: String): SemanticsNode? {
        // Goes from the ComposableFragment's ComposeView to its first child, the Compose root.
        // measureAndLayoutForTest brings bounds and semantics up to date before they are read. Any
        // failed cast, e.g. while a View-based fragment is shown or during a transition, ends in
        // null.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return null
        // Reads the merged semantics tree, so a clickable row carries its children's texts. Nodes
        // of zero height are skipped. A match is an exact text entry, an exact editable text, or
        // an exact content description. For example, "We fix roofs" finds the description field
        // through its EditableText.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.size.height > 0 && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text))
        }
    }

    /** The first node on the open <composable> screen that [matches]. */
    protected fun ProAppActivity.shownNode(matches: (SemanticsNode) -> Boolean): SemanticsNode? {
        // The same root lookup as `node`, with the same null result when the shown fragment is not
        // a Compose screen.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return null
        // Unlike `node`, no zero-height filter is applied: the predicate alone decides, over the
        // merged tree.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull(matches)
    }

    /** Runs frames (paused, 16 ms apart: the loading shimmer never ends) until the open screen shows [text]. */
    protected fun ProAppActivity.untilShows(text: String) {
        // While the Choreographer is paused, frames come only from the 16 ms clock steps below;
        // `closeActivities` unpauses it.
        ShadowChoreographer.setPaused(true)
        // Each pass advances the main looper 16 ms, about one frame at 60 Hz, and then looks the
        // text up. The wait ends on the first pass that finds it.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); node(text) != null }
    }

    /**
     * Waits for a node showing [text] and invokes its click action. Every 20 frames without a
     * match, the first scrollable node on the screen is scrolled 600 px down. If the text is never
     * found, the failure lists the shown fragment and its texts.
     */
    protected fun ProAppActivity.tap(text: String) {
        ShadowChoreographer.setPaused(true)
        // A row below the screen's end: the list is scrolled down to it, 20 frames apart, while it is not shown
        var frames = 0
        untilTrue {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // `false.also { }` runs the scroll step but keeps the condition false, so the wait
            // goes on. Each `return@also` leaves only the block. Example: frames 1–19 just idle;
            // frames 20, 40, 60 each scroll once.
            node(text) != null || false.also {
                if (++frames % 20 != 0) return@also
                // The root is looked up again at each scroll, because navigation may have replaced
                // the shown screen since the last one.
                val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return@also
                // ScrollBy(0, 600) moves the first node offering ScrollBy 600 px down. A screen
                // with no such node is left as it is, and the wait simply continues.
                root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { SemanticsActions.ScrollBy in it.config }
                    ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
            }
        }
        // Looked up again after the wait, so the node and its bounds come from the latest layout.
        val node = node(text) ?: throw AssertionError("\"$text\" not shown on ${shown()}: ${shownTexts()}")
        // The OnClick action is called directly, with no touch event, so the matched node itself
        // must carry OnClick.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts and descriptions the open <composable> screen shows. */
    protected fun ProAppActivity.shownTexts(): List<String> {
        // The same root lookup; a non-Compose screen yields an empty list.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return emptyList()
        // Flattens the Text entries and content descriptions of every merged node. Editable text
        // is not included and zero-height nodes are not skipped, so this list can differ from what
        // `node` finds. Tests use it in failure messages and in membership checks.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
    }

    /** The settings list's row holding [text], scrolled into view. */
    protected fun Activity.rowWithText(text: String): View? {
        // Screens without the settings list give null.
        val list = findViewById<RecyclerView>(R.id.settingsList) ?: return null
        // RecyclerView binds only rows that are laid out, so each adapter position is scrolled to
        // and laid out before its holder is read. The first row whose texts contain [text] wins;
        // an empty or missing adapter gives null.
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // After scrollToPosition, the holder for the position exists only once a layout pass
            // has run.
            list.layOut()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in it.texts() }
        }
    }

    /**
     * Collects texts depth first. A TextView, including EditText and Button subclasses, gives its
     * own text, so a field's typed content counts. A ViewGroup recurses into its children, and any
     * other view contributes nothing.
     */
    protected fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The settings list's profile row opens the profile overview. */
    protected fun openProfile(): ProAppActivity {
        // Opens ProAppActivity at the ACCOUNT_SETTINGS destination, passed as the enum's ordinal
        // under "DESTINATION"; the wait below expects this to show settingsList.
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = launch(ProAppActivity::class.java, link)
        // Rows arrive after the account loads, so the wait requires both a non-empty adapter and
        // the company-name row before clicking it.
        untilTrue { (app.findViewById<RecyclerView>(R.id.settingsList)?.adapter?.itemCount ?: 0) > 0 && app.rowWithText("Acme Roofing") != null }
        app.rowWithText("Acme Roofing")!!.performClick()
        // "Section description" marks the Compose overview. Tests that start from `openProfile`
        // tap sections relative to it, and several wait for it again to confirm a return to the
        // overview.
        app.untilShows("Section description")
        return app
    }

    /** The open screen's nodes that take a tap, top to bottom. */
    protected fun ProAppActivity.clickables(): List<SemanticsNode> {
        // The same root lookup; a non-Compose screen gives an empty list.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return emptyList()
        // Keeps nodes that offer OnClick, ordered by the top edge of their bounds in the root.
        // Tests use this to reach an icon without text by its position below a header.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { SemanticsActions.OnClick in it.config }.sortedBy { it.boundsInRoot.top }
    }

    /** The open screen's text field. */
    protected fun ProAppActivity.field(): SemanticsNode? {
        // The same root lookup; a non-Compose screen gives null.
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return null
        // The first node accepting SetText; this is meant for screens with a single text field.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { SemanticsActions.SetText in it.config }
    }

    /** Home's account icon opens the older settings page. */
    protected fun olderSettings(): SettingsActivity {
        // HomeActivity is launched with the intent routing produced in `signIn`.
        val home = launch(HomeActivity::class.java, routed)
        // The account icon gets its listener only after home has loaded, so the test waits for
        // `hasOnClickListeners` before tapping it.
        untilTrue { home.findViewById<View>(R.id.toolbarAccountIcon)?.hasOnClickListeners() == true }
        home.requireViewById<View>(R.id.toolbarAccountIcon).performClick()
        // The tap only queues the start, so SettingsActivity is launched here from the caught
        // intent.
        return launch(SettingsActivity::class.java, started(home, SettingsActivity::class.java))
    }

    /** The older settings page's profile row opens the older overview (which reads the profile); its [section] row opens [editor]. */
    protected fun <T : Activity> SettingsActivity.olderSection(section: String, editor: Class<T>): T {
        // The company-name row appears once settings has loaded the account.
        untilTrue { rowWithText("Acme Roofing") != null }
        rowWithText("Acme Roofing")!!.performClick()
        // Launching the overview makes it read the profile from the server, filling the section
        // rows searched next.
        val overview = launch(ProfileOverviewActivity::class.java, started(this, ProfileOverviewActivity::class.java))
        // A lambda so the container is searched again on each call; rows are added only after the
        // profile arrives.
        val row = { overview.findViewById<ViewGroup>(R.id.profileOverviewSectionsContainer)?.rowWithText(section) }
        untilTrue { row() != null }
        row()!!.performClick()
        // The editor is launched from whatever intent the overview started for it, extras
        // included.
        return launch(editor, started(overview, editor))
    }

    /** The child of [this] that shows [text]. */
    protected fun ViewGroup.rowWithText(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() }

    /** The profile that the app last sent, once it has sent one after [earlier] requests. */
    protected fun sentProfile(earlier: Int): String {
        // Requests before index [earlier] are ignored, so the wait ends on the first profile POST
        // sent after that point.
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "POST" && it.path == profile } }
        // Returns the body of the latest matching POST. Example: with earlier = 12 and profile
        // POSTs at indices 12 and 14, the body at 14 is returned.
        return StartBackend.server.received.drop(earlier).last { it.method == "POST" && it.path == profile }.body
    }

    /** Lays the settings list out as a phone's screen would: Robolectric's window runs no layout passes of its own. */
    protected fun RecyclerView.layOut() {
        // Exact specs of 1080 × 1920 px, followed by a layout at the same size. Both steps are
        // needed before findViewHolderForAdapterPosition can return the rows that fit.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
}

/**
 * Description section: the Compose editor and the older page must each send the edited text as
 * companyOverview.
 */
class ProfileDescriptionStartTest : ProfileStart() {
    @Test
    fun theOverviewsDescriptionIsEditedAndSavedToTheProfile() {
        // `signIn` cleared the request log, so every POST the server holds from here on comes from
        // this test.
        val app = openProfile()

        app.tap("Section description")
        app.untilShows("We fix roofs")
        // The field is found by its current text and given new text through SetText; the wait
        // above ensures the seeded companyOverview is already shown.
        app.node("We fix roofs")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("We fix roofs and gutters"))
        app.tap("Save")

        // The saved profile goes back to the overview
        app.untilShows("Section description")
        // Waits for any profile POST; the check after it reads the latest one.
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == profile } }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        assertTrue(saved.body, saved.body.contains("\"companyOverview\":\"We fix roofs and gutters\""))
        // Checks the profile the server now holds, not just the request: the posted text must be
        // in it.
        assertTrue(StartBackend.server.get(profile).toString().contains("We fix roofs and gutters"))
    }

    @Test
    fun theOlderDescriptionPageSavesTheEditedDescription() {
        val page = olderSettings().olderSection("Section description", ProfileDescriptionActivity::class.java)
        // The older page's description field, filled once the profile loads.
        val description = page.requireViewById<EditText>(R.id.profileBusinessDescriptionEditText)
        untilTrue { description.text.toString() == "We fix roofs" }
        // Recorded after the field is filled, so only requests caused by the save count.
        val earlier = StartBackend.server.received.size
        description.setText("Roofs and gutters, fixed")
        // Saving goes through the options menu item, clicked through the shadow.
        shadowOf(page).clickMenuItem(R.id.save)

        // The page finishes once the save is handled; the POST is then read from requests after
        // `earlier`.
        untilTrue { page.isFinishing }
        val saved = sentProfile(earlier)
        assertTrue(saved, saved.contains("\"companyOverview\":\"Roofs and gutters, fixed\""))
    }
}

/**
 * Health-and-safety measures: each UI must send MasksAndGloves switched from the seeded false to
 * true.
 */
class ProfileHealthAndSafetyStartTest : ProfileStart() {
    @Test
    fun aHealthAndSafetyMeasureTurnedOnIsSavedToTheProfile() {
        val app = openProfile()

        app.tap("Section health and safety")
        app.untilShows("Masks and gloves")
        // Tapping the measure's row is enough: no Save step comes before the POST is awaited.
        app.tap("Masks and gloves")

        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == profile } }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        // The seeded value is false, so finding true proves the tap changed it.
        assertTrue(saved.body, saved.body.contains("{\"name\":\"MasksAndGloves\",\"selected\":true}"))
    }

    @Test
    fun theOlderHealthAndSafetyPageSavesAMeasureTurnedOn() {
        // The older section's editor is launched through the overview's "Section health and
        // safety" row.
        val page = olderSettings().olderSection("Section health and safety", ProfileHealthAndSafetyActivity::class.java)
        val rows = page.requireViewById<ViewGroup>(R.id.profileHealthAndSafetyContainer)
        untilTrue { rows.rowWithText("Masks and gloves") != null }
        val earlier = StartBackend.server.received.size
        // The row's switch is clicked, not the row, so the toggle itself triggers the save.
        rows.rowWithText("Masks and gloves")!!.findViewById<CompoundButton>(R.id.profileHsRowSwitch).performClick()

        val saved = sentProfile(earlier)
        assertTrue(saved, saved.contains("{\"name\":\"MasksAndGloves\",\"selected\":true}"))
    }

    @Test
    fun thePipelinesHealthAndSafetyOverlaySavesAMeasureTurnedOn() {
        // Rewrites the stored profile before any screen reads it: an unselected VideoCalling entry
        // is put at the front of the seeded measures.
        StartBackend.server.put(profile, StartBackend.server.get(profile).toString().replace("\"healthSafetyMeasures\":[", "\"healthSafetyMeasures\":[{\"name\":\"VideoCalling\",\"selected\":false},"))
        // The pipeline offers the overlay once, on its first opening
        val pipeline = launch(PipelineActivity::class.java, PipelineActivity.createIntent(ApplicationProvider.getApplicationContext()))
        // The overlay is caught from the pipeline's started intents and launched; `started` waits
        // until one targets it.
        val overlay = launch(HealthAndSafetyOnboardingActivity::class.java, started(pipeline, HealthAndSafetyOnboardingActivity::class.java))
        val masks = overlay.requireViewById<CompoundButton>(R.id.hsOnboardingSwitchMasksGloves)
        // The switches start from the seeded profile: masks off, sanitization on.
        assertTrue(!masks.isChecked && overlay.requireViewById<CompoundButton>(R.id.hsOnboardingSwitchSanitization).isChecked)
        // Recorded after the overlay has loaded, so only the switch's own save is counted.
        val earlier = StartBackend.server.received.size

        masks.performClick()

        val saved = sentProfile(earlier)
        // The switch alone sends the profile, before the update button is pressed.
        assertTrue(saved, saved.contains("{\"name\":\"MasksAndGloves\",\"selected\":true}"))
        overlay.requireViewById<View>(R.id.hsOnboardingUpdate).performClick()
        // The update button closes the overlay.
        assertTrue(overlay.isFinishing)
    }
}

/**
 * Credentials: licenses and insurance, listed, shown and added in both UIs.
 */
class ProfileCredentialsStartTest : ProfileStart() {
    /**
     * Opens the older credentials page from the settings page through the overview's credentials
     * row.
     */
    private fun SettingsActivity.olderCredentials() = olderSection("Section credentials", ProfileCredentialsActivity::class.java)

    @Test
    fun theCredentialsListShowsTheProsLicense() {
        val app = openProfile()

        app.tap("Section credentials")

        // "IL" is the state of the seeded license, so seeing it means the list has loaded.
        app.untilShows("IL")
        // The credentials destination must be a Compose screen, so the shown fragment's class must
        // be exactly ComposableFragment.
        assertEquals(ComposableFragment::class.java, app.shown()!!.javaClass)
    }

    @Test
    fun theOlderCredentialsPageAddsAnInsuranceThatIsSentAndListed() {
        val credentials = olderSettings().olderCredentials()
        credentials.requireViewById<View>(R.id.add_insurance_button).performClick()
        // The add screen is started for a result; the request is kept so its result can be handed
        // back to the list later.
        val request = shadowOf(credentials).nextStartedActivityForResult
        val add = launch(ProfileCredentialsAddInsuranceActivity::class.java, request.intent)

        // Each pair is a field id and the text typed into it.
        for ((field, text) in listOf(R.id.agency_name_input to "Prairie Mutual", R.id.agency_contact_input to "Jo Agent", R.id.agency_phone_input to "3126410123",
                R.id.name_on_policy_input to "Acme Roofing", R.id.policy_number_input to "PM-5"))
            add.requireViewById<EditText>(field).setText(text)
        // The type picker is an AlertDialog list. The item index comes from the insurance_types
        // array by label, then OK confirms the choice.
        add.requireViewById<View>(R.id.type_container).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            listView.performItemClick(null, add.resources.getStringArray(R.array.insurance_types).indexOf("Worker's Compensation"), 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        add.requireViewById<View>(R.id.expiration_container).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months count from 0, so month 5 is June; the POST checks below expect
            // 2028-06-30.
            updateDate(2028, 5, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper() // the dialogs' buttons answer through the main looper
        shadowOf(add).clickMenuItem(R.id.save)

        // Saved to the profile, then the approve dialog: Not now hands the profile back to the list, which shows the new insurance
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && it.getButton(DialogInterface.BUTTON_NEGATIVE)?.text == "Not now" } == true }
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == profile } }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        // insuranceType 2 is what choosing Worker's Compensation sends here. The ten digits typed
        // for the phone go out formatted with parentheses, a space and a dash, and only the date
        // part of expirationDate is fixed.
        assertTrue(saved.body, saved.body.contains("{\"insuranceType\":2,\"agencyName\":\"Prairie Mutual\",\"agencyContact\":\"Jo Agent\",\"agencyPhone\":\"(312) 641-0123\",\"nameOnPolicy\":\"Acme Roofing\",\"policyNumber\":\"PM-5\",\"expirationDate\":\"2028-06-30T"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The dialog's button answers through the main looper, so it is idled before checking that
        // the add screen is finishing.
        ShadowLooper.idleMainLooper()
        assertTrue(add.isFinishing)
        // Hands the add screen's result code and intent to the credentials page under the original
        // request, as the system would on return.
        shadowOf(credentials).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val rows = credentials.requireViewById<ViewGroup>(R.id.insurance_list).let { list -> (0 until list.childCount).map { list.getChildAt(it).texts() } }
        // A row must carry both the agency with its MM/dd/yyyy expiry and the chosen type.
        assertTrue(rows.toString(), rows.any { "Prairie Mutual, expires 06/30/2028" in it && "Worker's Compensation" in it })
    }

    @Test
    fun theOlderCredentialsPageAddsALicenseThatIsSentAndListedOnTheProfilesNextOpening() {
        // License types for IL as the server returns them, in capitals. The screens show them in
        // title case, and typeId 9 is the one the test later picks.
        StartBackend.server.put(profile + "licenses-for-state/IL", """[{"id":3,"name":"ROOFING CONTRACTOR"},{"id":9,"name":"GUTTER INSTALLER"}]""")
        // Recorded before settings opens, unlike the other tests. The check below uses `single`,
        // so the whole flow must send exactly one profile POST.
        val earlier = StartBackend.server.received.size
        val settings = olderSettings()
        val credentials = settings.olderCredentials()
        credentials.requireViewById<View>(R.id.add_license_button).performClick()
        val add = launch(ProfileCredentialsAddLicenseActivity::class.java, started(credentials, ProfileCredentialsAddLicenseActivity::class.java))

        add.requireViewById<EditText>(R.id.license_number_input).setText("GC-77")
        add.requireViewById<EditText>(R.id.name_input).setText("Acme Gutters")
        add.requireViewById<View>(R.id.state_container).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            listView.performItemClick(null, add.resources.getStringArray(R.array.states).indexOf("Illinois"), 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        // The type list of the picked state, whose row hands the type back
        add.requireViewById<View>(R.id.type_container).performClick()
        // The type list is started for a result; its row hands the chosen type back to the add
        // screen.
        val pick = shadowOf(add).nextStartedActivityForResult
        val select = launch(ProfileCredentialsTypeSelectActivity::class.java, pick.intent)
        val types = select.requireViewById<RecyclerView>(R.id.typeRecyclerView)
        // On each pass the list is laid out and every position is scanned. There is no scrolling
        // here, so only rows that fit in the 1920 px layout can be found.
        val row = { (0 until (types.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            types.layOut()
            types.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { "Gutter Installer" in it.texts() } } }
        untilTrue { row() != null }
        row()!!.performClick()
        // Picking a row finishes the type list, and its result is then delivered to the add
        // screen.
        assertTrue(select.isFinishing)
        shadowOf(add).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        add.requireViewById<View>(R.id.expiration_container).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(2028, 5, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        shadowOf(add).clickMenuItem(R.id.save)

        // Sent to the profile, then submitted for review: Close ends the screen
        untilTrue { add.requireViewById<View>(R.id.license_submitted_container).visibility == View.VISIBLE }
        val saved = StartBackend.server.received.drop(earlier).single { it.method == "POST" && it.path == profile }
        // Matches the new license object field by field; `[^"]*` accepts any time after the date's
        // "T".
        assertTrue(saved.body, Regex("\\{\"typeId\":9,\"typeName\":\"Gutter Installer\",\"number\":\"GC-77\",\"state\":\"IL\",\"expirationDate\":\"2028-06-30T[^\"]*\",\"name\":\"Acme Gutters\"").containsMatchIn(saved.body))
        add.requireViewById<View>(R.id.license_submitted_close_button).performClick()
        assertTrue(add.isFinishing)

        // The add hands nothing back to the open list; the profile opened again from settings lists the license
        val reopened = settings.olderCredentials()
        val rows = reopened.requireViewById<ViewGroup>(R.id.license_list).let { list -> (0 until list.childCount).map { list.getChildAt(it).texts() } }
        // The type shows in title case; the state and expiry share one text.
        assertTrue(rows.toString(), rows.any { "Gutter Installer" in it && "IL, expires 06/30/2028" in it })
    }

    @Test
    fun theOlderCredentialsPagesInsuranceRowShowsTheHeldPolicyWhoseCustomerCareLinkDials() {
        // dropLast(1) removes the stored JSON's closing brace so an insurance array can be
        // appended with a new one. This works only while the stored body ends in "}".
        StartBackend.server.put(profile, StartBackend.server.get(profile).toString().dropLast(1) +
            ""","insurance":[{"insuranceType":1,"agencyName":"Prairie Mutual","agencyContact":"Jo Agent","agencyPhone":"(312) 641-0123","nameOnPolicy":"Acme Roofing","policyNumber":"PM-5","expirationDate":"2028-06-30T00:00:00"}]}""")
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        // Registers an activity with an intent filter for ACTION_DIAL, DEFAULT category and the
        // tel scheme, so a dial intent has an activity to resolve to.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        val credentials = olderSettings().olderCredentials()
        val list = credentials.requireViewById<ViewGroup>(R.id.insurance_list)
        // `single()` asserts the list holds exactly one row: the appended policy.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single()
        // insuranceType 1 is shown as General Liability, next to the agency and expiry line.
        assertTrue(row.texts().toString(), "General Liability" in row.texts() && "Prairie Mutual, expires 06/30/2028" in row.texts())

        // The row opens the policy's page, which shows what the profile holds
        row.performClick()
        val policy = launch(ProfileCredentialsInsuranceActivity::class.java, started(credentials, ProfileCredentialsInsuranceActivity::class.java))
        // The policy page is titled with the insurance type.
        assertEquals("General Liability", policy.title)
        // Each pair is a view id and the text expected in it; the expiry is shown in long form
        // here.
        for ((field, text) in listOf(R.id.insurance_type to "General Liability", R.id.agency_name to "Prairie Mutual", R.id.agency_contact to "Jo Agent",
                R.id.agency_phone to "(312) 641-0123", R.id.name_on_policy to "Acme Roofing", R.id.policy_number to "PM-5", R.id.expiration to "June 30, 2028"))
            assertEquals(text, policy.requireViewById<TextView>(field).text.toString())

        // Edits go through customer care: its link dials the contact number
        policy.requireViewById<TextView>(R.id.call_customer_care_text).performClick()
        var call: Intent? = null
        untilTrue { shadowOf(policy).nextStartedActivity?.also { call = it } != null }
        assertEquals(Intent.ACTION_DIAL, call?.action)
        // The dial URI is "tel:" followed by the contact_us_phone_number string resource.
        assertEquals("tel:" + policy.getString(R.string.contact_us_phone_number), call?.dataString)
    }

    @Test
    fun theOlderCredentialsPagesLicenseRowShowsTheHeldLicense() {
        // Adds an expiration and a name to the seeded license by replacing its closing
        // `"state":"IL"}`. This relies on that text appearing only in the license object.
        StartBackend.server.put(profile, StartBackend.server.get(profile).toString().replace("\"state\":\"IL\"}",
            "\"state\":\"IL\",\"expirationDate\":\"2027-09-15T00:00:00\",\"name\":\"Acme Roofing\"}"))
        val credentials = olderSettings().olderCredentials()
        val list = credentials.requireViewById<ViewGroup>(R.id.license_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single()
        // The type name is shown as seeded, in lower case, and the expiry is formatted as
        // MM/dd/yyyy.
        assertTrue(row.texts().toString(), "roofing contractor" in row.texts() && "IL, expires 09/15/2027" in row.texts())

        row.performClick()
        val license = launch(ProfileCredentialsLicenseActivity::class.java, started(credentials, ProfileCredentialsLicenseActivity::class.java))
        // The license page is titled with the license's type name.
        assertEquals("roofing contractor", license.title)
        for ((field, text) in listOf(R.id.type to "roofing contractor", R.id.license_number to "RC-1001", R.id.state to "IL",
                R.id.name to "Acme Roofing", R.id.expiration to "September 15, 2027"))
            // The expiry is shown in long form on the license page.
            assertEquals(text, license.requireViewById<TextView>(field).text.toString())
    }
}

/**
 * Adding a license and an insurance through the Compose credentials screens.
 */
class ProfileAddLicenseStartTest : ProfileStart() {
    @Test
    fun aLicenseAddedWithItsStatesTypeIsSentToTheProfile() {
        // The second type name carries a trailing space; the tap and the POST below both expect
        // "Gutter Installer" without it.
        StartBackend.server.put(profile + "licenses-for-state/IL", """[{"id":3,"name":"ROOFING CONTRACTOR"},{"id":9,"name":"GUTTER INSTALLER "}]""")
        val app = openProfile()
        app.tap("Section credentials")
        app.untilShows("IL")

        // The Licenses header's add icon (it has no text of its own)
        app.node("Licenses")!!.let { header -> app.clickables().first { it.boundsInRoot.top >= header.boundsInRoot.top } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The license form is open once its number field, found by its description, is shown.
        app.untilShows("Credentials license number")
        // Fields are found by their descriptions and filled through SetText.
        app.node("Credentials license number")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("GC-77"))
        app.node("Credentials license name")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Acme Gutters"))
        app.tap("Credentials license state")
        // The state dialog appears after the tap has been handled, so the test waits until it is
        // showing.
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            listView.performItemClick(null, app.resources.getStringArray(R.array.states).indexOf("Illinois"), 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.tap("Credentials license type")
        // Tapped on the type list shown for the chosen state.
        app.tap("Gutter Installer")
        app.tap("Credentials license expiration")
        // The date dialog also opens asynchronously, so the test waits for it.
        untilTrue { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(2028, 5, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.tap("Save")

        // "License submitted" appears only after the save has been handled, so the POST is already
        // in the log.
        app.untilShows("License submitted")
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        // The same field-by-field match as the older page's license test.
        assertTrue(saved.body, Regex("\\{\"typeId\":9,\"typeName\":\"Gutter Installer\",\"number\":\"GC-77\",\"state\":\"IL\",\"expirationDate\":\"2028-06-30T[^\"]*\",\"name\":\"Acme Gutters\"").containsMatchIn(saved.body))
        // Submitted for review: Close goes back to the credentials list
        app.tap("Close")
        app.untilShows("Licenses")
        // The seeded license is still listed after returning to the list.
        assertTrue(app.shownTexts().toString(), "roofing contractor" in app.shownTexts())
    }

    @Test
    fun anInsuranceAddedIsSentToTheProfileAndListed() {
        // Insurance is added through the Compose form and must appear in the list afterwards.
        val app = openProfile()
        app.tap("Section credentials")
        app.untilShows("IL")

        // The Insurance header's add icon
        app.node("Insurance")!!.let { header -> app.clickables().first { it.boundsInRoot.top >= header.boundsInRoot.top } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The form is open once the agency-name field is shown.
        app.untilShows("Credentials insurance agency name")
        for ((field, text) in listOf("agency name" to "Prairie Mutual", "agency contact" to "Jo Agent", "agency phone" to "3126410123",
                "name on policy" to "Acme Roofing", "policy number" to "PM-5"))
            // Each pair completes a content description "Credentials insurance <field>"; that
            // node's text is then set.
            app.node("Credentials insurance $field")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.tap("Credentials insurance insurance type")
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            listView.performItemClick(null, app.resources.getStringArray(R.array.insurance_types).indexOf("Worker's Compensation"), 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The expiration field is reached by the description "Credentials license expiration".
        app.tap("Credentials license expiration")
        untilTrue { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(2028, 5, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The chosen date shown in long form confirms the picker's result has reached the form
        // before Save.
        app.untilShows("June 30, 2028")
        app.tap("Save")

        // Saved to the profile, then the approve dialog: Not now goes back to the list, which shows the new insurance
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && it.getButton(DialogInterface.BUTTON_NEGATIVE)?.text == "Not now" } == true }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        // Unlike the older page, this form sends the phone digits exactly as typed.
        assertTrue(saved.body, saved.body.contains("{\"insuranceType\":2,\"agencyName\":\"Prairie Mutual\",\"agencyContact\":\"Jo Agent\",\"agencyPhone\":\"3126410123\",\"nameOnPolicy\":\"Acme Roofing\",\"policyNumber\":\"PM-5\",\"expirationDate\":\"2028-06-30T"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After "Not now", the list must show the new policy's agency and expiry, then its type.
        app.untilShows("Prairie Mutual, expires 06/30/2028")
        assertTrue(app.shownTexts().toString(), "Worker's Compensation" in app.shownTexts())
    }
}

/**
 * Business highlights: each UI must send BILINGUAL switched from false to true.
 */
class ProfileBusinessDetailsStartTest : ProfileStart() {
    @Test
    fun aBusinessHighlightTurnedOnIsSavedToTheProfile() {
        val app = openProfile()

        app.tap("Section business highlights")
        // The highlight's row is tapped; no Save step comes before the POST is awaited.
        app.tap("Business details bilingual")

        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == profile } }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        assertTrue(saved.body, saved.body.contains("{\"name\":\"BILINGUAL\",\"selected\":true}"))
    }

    @Test
    fun theOlderBusinessDetailsPageSavesAHighlightTurnedOn() {
        val page = olderSettings().olderSection("Section business highlights", ProfileBusinessDetailsActivity::class.java)
        val rows = page.requireViewById<ViewGroup>(R.id.profileBusinessDetailsContainer)
        // Rows exist only once the page has read the profile.
        untilTrue { rows.rowWithText("Business details bilingual") != null }
        val earlier = StartBackend.server.received.size
        // Clicking the whole row is what sends the profile on this page.
        rows.rowWithText("Business details bilingual")!!.performClick()

        val saved = sentProfile(earlier)
        assertTrue(saved, saved.contains("{\"name\":\"BILINGUAL\",\"selected\":true}"))
    }
}

/**
 * Websites: the social link is shown by its last path segment, and a typed company site is saved
 * alongside it.
 */
class ProfileWebsitesStartTest : ProfileStart() {
    @Test
    fun theWebsitesShowTheSocialNamesAndSaveTheCompanySite() {
        val app = openProfile()

        app.tap("Section websites and social")
        // "acmeroofing" is the last path segment of the seeded facebookURL, so its appearance
        // means the screen has loaded.
        app.untilShows("acmeroofing")
        app.node("Company website")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("https://www.acmeroofing.com"))
        app.tap("Save")

        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == profile } }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        // The new companyURL must be sent, and the seeded facebookURL must still be in the same
        // body.
        assertTrue(saved.body, saved.body.contains("\"companyURL\":\"https://www.acmeroofing.com\"") &&
            saved.body.contains("\"facebookURL\":\"https://www.facebook.com/acmeroofing\""))
    }

    @Test
    fun theOlderWebsitesPageShowsTheSocialNameAndSavesTheCompanySite() {
        val page = olderSettings().olderSection("Section websites and social", ProfileWebsitesActivity::class.java)
        // The older page fills its Facebook field with the same segment once the profile loads.
        untilTrue { page.requireViewById<EditText>(R.id.profileWebsitesFacebook).text.toString() == "acmeroofing" }
        val earlier = StartBackend.server.received.size
        // The company site is typed only after the page has loaded, so loading cannot overwrite
        // it.
        page.requireViewById<EditText>(R.id.profileWebsitesCompany).setText("https://www.acmeroofing.com")
        shadowOf(page).clickMenuItem(R.id.save)

        val saved = sentProfile(earlier)
        assertTrue(saved, saved.contains("\"companyURL\":\"https://www.acmeroofing.com\"") &&
            saved.contains("\"facebookURL\":\"https://www.facebook.com/acmeroofing\""))
    }
}

/**
 * Business hours: presets, a 24/7 switch, a single-day editor and a multi-page wizard.
 */
class ProfileBusinessHoursStartTest : ProfileStart() {
    @Test
    fun theSixToSixPresetSetsTheWeekdaysHoursAndIsSaved() {
        val app = openProfile()

        app.tap("Section business hours")
        // The preset fills in the hours; "Save hours" then sends them.
        app.tap("6 AM to 6 PM")
        app.tap("Save hours")

        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == profile } }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        // Day 2 must go from the seeded 420–1140 to 360–1080 (6 × 60 and 18 × 60). `[^}]*` keeps
        // the match inside that day's object.
        assertTrue(saved.body, Regex("\"dayOfWeek\":2,[^}]*\"startTime\":360,\"endTime\":1080").containsMatchIn(saved.body))
        // After the save, the screen returns to the overview.
        app.untilShows("Section description")
    }

    @Test
    fun theOlderHoursPageSavesEveryDayOpenAroundTheClock() {
        val page = olderSettings().olderSection("Section business hours", ProfileBusinessHoursOverviewActivity::class.java)
        val monday = page.requireViewById<View>(R.id.businessHoursMondayContainer).requireViewById<TextView>(R.id.businessHoursDayOfWeekRangeTextView)
        // The Monday range text fills in once the profile is read.
        untilTrue { monday.text.isNotEmpty() }
        val earlier = StartBackend.server.received.size
        // The 24/7 switch saves as soon as it is clicked.
        page.requireViewById<CompoundButton>(R.id.available247Switch).performClick()

        val saved = sentProfile(earlier)
        // Every day 1 to 7 must be 0–1440, the whole day (24 × 60 = 1440), including the days
        // seeded as closed.
        for (day in 1..7) assertTrue(saved, Regex("\"dayOfWeek\":$day,[^}]*\"startTime\":0,\"endTime\":1440").containsMatchIn(saved))
        // With the week open around the clock, the per-day summary is hidden.
        untilTrue { page.requireViewById<View>(R.id.profileBusinessHoursSummaryDaysContainer).visibility == View.GONE }
    }

    @Test
    fun theOlderHoursPagesClosedDayOpenedInItsEditorIsSavedAndShown() {
        val page = olderSettings().olderSection("Section business hours", ProfileBusinessHoursOverviewActivity::class.java)
        val sunday = page.requireViewById<View>(R.id.businessHoursSundayContainer)
        val range = sunday.requireViewById<TextView>(R.id.businessHoursDayOfWeekRangeTextView)
        // Sunday is seeded without times, so its range reads "Closed"; this also confirms
        // dayOfWeek 1 is the Sunday row.
        untilTrue { range.text.toString() == "Closed" }
        sunday.performClick()
        // The day editor is started for a result, and the result is later given back to the
        // overview.
        val edit = shadowOf(page).nextStartedActivityForResult
        val day = launch(ProfileBusinessHoursEditSingleDayActivity::class.java, edit.intent)
        val earlier = StartBackend.server.received.size

        // Closed no more: the day's default hours, 8 AM to 6 PM
        day.requireViewById<CompoundButton>(R.id.profileBusinessHoursEditDayClosedSwitch).performClick()
        // Saving from the editor's menu sends the profile.
        shadowOf(day).clickMenuItem(R.id.save)

        untilTrue { day.isFinishing }
        val saved = sentProfile(earlier)
        // Sunday must now be 480–1080, that is 8 × 60 to 18 × 60.
        assertTrue(saved, Regex("\"dayOfWeek\":1,[^}]*\"startTime\":480,\"endTime\":1080").containsMatchIn(saved))
        shadowOf(page).receiveResult(edit.intent, shadowOf(day).resultCode, shadowOf(day).resultIntent)
        // After the result comes back, Sunday's row shows both times.
        assertTrue(range.text.toString(), "8:00 AM" in range.text && "6:00 PM" in range.text)
    }

    @Test
    fun theOlderHoursPagesWizardSavesTheSameHoursForTheOpenDays() {
        val page = olderSettings().olderSection("Section business hours", ProfileBusinessHoursOverviewActivity::class.java)
        // The wizard is opened only once the overview shows Monday's hours.
        untilTrue { page.requireViewById<View>(R.id.businessHoursMondayContainer).requireViewById<TextView>(R.id.businessHoursDayOfWeekRangeTextView).text.isNotEmpty() }
        page.requireViewById<View>(R.id.businessHoursEditHoursButton).performClick()
        val edit = shadowOf(page).nextStartedActivityForResult
        val wizard = launch(ProfileBusinessHoursEditHoursActivity::class.java, edit.intent)
        // Recorded after the wizard has launched, so only the wizard's own save is counted.
        val earlier = StartBackend.server.received.size
        // The pager makes its pages as it is laid out
        fun shown(button: Int) = wizard.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            .let { wizard.findViewById<View>(button)?.isEnabled == true }
        // Not open around the clock; the open days as they are; the same hours each day, the default 8 AM to 6 PM
        for (button in listOf(R.id.profileBusinessHoursOverviewEditHoursNoButton, R.id.profileBusinessHoursEditHoursDaysOpenNextButton,
                R.id.profileBusinessHoursEditHoursSameHoursEachDayYesButton, R.id.profileBusinessHoursEditDaySaveButton)) {
            // Each button is clicked only after a layout pass leaves it present and enabled. The
            // four clicks go in order: not 24/7, keep open days, same hours each day, save.
            untilTrue { shown(button) }
            wizard.requireViewById<View>(button).performClick()
        }

        val saved = sentProfile(earlier)
        // The open days 2–6 must each be 480–1080.
        for (day in 2..6) assertTrue(saved, Regex("\"dayOfWeek\":$day,[^}]*\"startTime\":480,\"endTime\":1080").containsMatchIn(saved))
        // Sunday must stay closed: its object must have no startTime with a number.
        assertTrue(saved, !Regex("\"dayOfWeek\":1,[^}]*\"startTime\":\\d").containsMatchIn(saved))
        // Its last page, once the backend has answered
        val pager = wizard.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.profileBusinessHoursEditHoursViewPager)
        // The last page has index count − 1; the close button is clicked only when it is enabled
        // and that page is current.
        untilTrue { shown(R.id.profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton) && pager.currentItem == pager.adapter!!.count - 1 }
        wizard.requireViewById<View>(R.id.profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton).performClick()
        // The close button finishes the wizard.
        assertTrue(wizard.isFinishing)
    }
}

/**
 * Areas of expertise: a new area is appended after the seeded one in both UIs.
 */
class ProfileAreasOfExpertiseStartTest : ProfileStart() {
    @Test
    fun anAreaOfExpertiseAddedIsSavedAndListed() {
        val app = openProfile()

        app.tap("Section areas expertise")
        app.untilShows("Add an area of expertise")
        // The list fragment is kept so the test can later check by identity that the same fragment
        // is primary again.
        val list = app.shown()!!
        app.tap("Add an area of expertise")
        // Typed once the slide to the edit screen has ended (the list's view gone, as it is by the time a user types)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.field() != null && list.view == null }
        // The only text field on the entry screen receives the new area.
        app.field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gutter cleaning"))
        app.tap("Save")

        // Back on the list, whose new view reads the saved profile: both areas listed
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.shown() === list && app.node("Gutter cleaning") != null }
        assertTrue(app.shown() === list && app.node("Gutter cleaning") != null)
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == profile } }
        val saved = StartBackend.server.received.last { it.method == "POST" && it.path == profile }
        // The new area comes after the seeded one in the saved array.
        assertTrue(saved.body, saved.body.contains("\"areasOfExpertise\":[\"Roof repair\",\"Gutter cleaning\"]"))
        // The seeded area is still shown after the return.
        assertTrue(app.node("Roof repair") != null)
    }

    @Test
    fun theOlderAreasPageAddsAnAreaThatIsSavedAndListed() {
        val page = olderSettings().olderSection("Section areas expertise", ProfileAreasOfExpertiseActivity::class.java)
        val rows = page.requireViewById<ViewGroup>(R.id.profileAreasOfExpertiseContainer)
        // The seeded area's row appears once the page has read the profile.
        untilTrue { rows.rowWithText("Roof repair") != null }
        val earlier = StartBackend.server.received.size
        // The add button starts the entry screen for a result, caught below.
        page.requireViewById<View>(R.id.profileAreasOfExpertiseAddButton).performClick()
        val add = shadowOf(page).nextStartedActivityForResult
        val entry = launch(ProfileAreasOfExpertiseEntryActivity::class.java, add.intent)
        entry.requireViewById<EditText>(R.id.profileExpertiseInput).setText("Gutter cleaning")
        // Saving from the entry's menu sends the profile and finishes the entry.
        shadowOf(entry).clickMenuItem(R.id.save)

        untilTrue { entry.isFinishing }
        val saved = sentProfile(earlier)
        assertTrue(saved, saved.contains("\"areasOfExpertise\":[\"Roof repair\",\"Gutter cleaning\"]"))
        // The entry hands the saved profile back to the list, which shows both
        shadowOf(page).receiveResult(add.intent, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)
        // Both the seeded and the new area must be rows of the container.
        assertTrue(rows.rowWithText("Gutter cleaning") != null && rows.rowWithText("Roof repair") != null)
    }
}

/**
 * Profile photo: picking an image, confirming it, uploading it and making it the logo.
 */
class ProfilePhotoStartTest : ProfileStart() {
    @Test
    fun theProfilesPhotoOpensThePhotoScreenWhichUploadsThePickedLogo() {
        val app = openProfile()

        // The photo (no logo yet, the photo screen never shown) opens the photo screen, whose button opens the picker
        app.shownNode { SemanticsActions.OnClick in it.config && "Profile" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The photo screen is open once its heading text is shown.
        app.untilShows("Add a profile photo")
        app.tap("Photo select")
        var pick: Intent? = null
        // The picker is started for a result; frames are advanced until the intent is queued, and
        // it is kept for the answer.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shadowOf(app).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.action)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A 320 × 320 PNG is written to the app's cache directory to be returned as the picked
        // image.
        val picture = File(context.cacheDir, "logo.png")
        picture.outputStream().use { Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the pick with RESULT_OK and a content URI built by FileProvider for that file,
        // under the packageName + ".contentproviders.MessagingFileProvider" authority.
        shadowOf(app).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(context, "${context.packageName}.contentproviders.MessagingFileProvider", picture)))

        // Confirmed in the sheet (a dialog of its own): uploaded, made the logo, and the screen shows the uploaded picture
        fun View.root(): ViewRootForTest? = this as? ViewRootForTest ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).root() } }
        // The confirm sheet is a dialog with its own window, so its Compose root is found by
        // searching that window's decor view depth first, not through the shown fragment.
        var confirm: SemanticsNode? = null
        untilTrue {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // Each pass advances one frame, then looks for a clickable node whose text is exactly
            // "Confirm".
            confirm = ShadowDialog.getLatestDialog()?.window?.decorView?.root()?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)
                ?.firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Confirm" } }
            confirm != null
        }
        confirm!!.config[SemanticsActions.OnClick].action!!.invoke()
        // "Your photo is uploaded" appears only once the upload has been handled, so the requests
        // checked below are in the log.
        app.untilShows("Your photo is uploaded")
        val logo = "/resource/profile/47/graphic/businessLogo"
        // The picture itself is posted to the graphic endpoint for entity 47.
        assertTrue(StartBackend.server.received.any { it.method == "POST" && it.path == "/resource/graphic/v2/47" })
        // `single` requires exactly one PUT to the logo path, and its body must name the graphicId
        // the test expects.
        assertTrue(StartBackend.server.received.single { it.method == "PUT" && it.path == logo }.body.contains("graphicId=5001"))

        // Close hands the logo back to the overview, which no longer asks for a picture
        app.tap("Close")
        // Back on the overview, the "Add a picture" prompt must be gone once the logo has been
        // handed back.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); app.node("Section description") != null && app.node("Add a picture") == null }
        assertTrue(app.node("Section description") != null)
        assertNull(app.node("Add a picture"))
    }
}
