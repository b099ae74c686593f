/*
 * Drives the full sign-in and settings path under Robolectric to reach the Compose self-service
 * coverage screen, then checks that screen against coverage data put on StartBackend's server for
 * pro 47. Compose content is read through its merged semantics tree. nodes() finds the root of the
 * open ComposableFragment, showing() matches a node by its exact text, and untilFrame() steps
 * paused frames until a condition holds. The single test turns the self-service flag on before
 * sign-in, lists the city, ticks a ZIP code, dials the help number and checks the PUT body.
 * resumeFrames undoes the choreographer pause after each test.
 */
package com.norrino.pros.tasksandgeos

import android.content.Intent
import android.location.Address
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.leaddetails.views.ShadowPlaceGeocoder
import com.norrino.pros.untilTrue
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The settings' Service locations row, with the self-service Split flag on, opens the Compose coverage map
 * (`R.id.selfService`): the pro's cities and ZIP codes from the backend stand-in, a city opened, the help line dialled, and a ZIP code ticked and saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = RobolectricUnifiedApp::class,
    shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class, ShadowPlaceGeocoder::class],
    qualifiers = "w411dp-h891dp"
)
class SelfServiceStartTest {

    /**
     * Undoes the pause that untilFrame leaves on the choreographer, so a later test in the same
     * JVM starts with frames running normally.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /** The merged nodes on the <composable> screen that the graph has open. */
    private fun ProAppActivity.nodes(): List<SemanticsNode> {
        // The cast throws if the nav host fragment is missing, so this is only called on a
        // ProAppActivity that has been set up.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment
        // If any link in this chain is absent (no composable destination yet, no view, no Compose
        // child), the result is an empty list instead of a failure, so callers that poll simply
        // try again. measureAndLayoutForTest makes the bounds current before they are read.
        val root = (((host.childFragmentManager.primaryNavigationFragment as? ComposableFragment)?.view as? ComposeView)
            ?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return emptyList()
        // With merging on, a clickable row comes back as one node carrying its children's text.
        // Nodes of zero height are dropped so that collapsed content can't match.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { it.size.height > 0 }
    }

    /**
     * Returns the first node with a Text entry exactly equal to text, or null. A node with no Text
     * property is treated as having no entries.
     */
    private fun ProAppActivity.showing(text: String) =
        nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Runs frames (paused, 16 ms apart: the loading shimmer never ends) until [shown]. */
    private fun untilFrame(shown: () -> Boolean) {
        // With the choreographer paused, each idleMainLooper step advances frames by the clock.
        // Without the pause, the shimmer animation, which never ends, would keep the looper from
        // settling. The pause stays on until resumeFrames.
        ShadowChoreographer.setPaused(true)
        // Each round advances 16 ms, about one frame, then checks shown.
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shown() }
    }

    /**
     * Returns the nearest clickable ancestor (or the view itself) of the first view showing text.
     * Returns null if no view shows it or none on its path has a click listener.
     */
    private fun ProAppActivity.rowWithText(text: String): View? =
        arrayListOf<View>().also {
            findViewById<RecyclerView>(R.id.settingsList)?.run {
                // Lays the settings list out at a fixed 1080 by 6000 px so that rows below the
                // test screen's height get bound and become findable. If the list is absent, the
                // search still runs.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 6000)
            }
            // Searching from the decor view covers the whole window, not only the list.
            window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
        }.firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /**
     * The coverage area of pro 47. The screen's load and the save's PUT both use this path.
     */
    private val coverage = "/resource/proandroid/pro-account/coverage-areas/coverage-area/47"

    @Test
    fun theCoverageMapListsTheProsCitiesAndATickedZipCodeCountsAsSelected() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Writes pro_leads_self_service on into splits.properties under the cache dir's localhost
        // folder. It is written before sign-in, and the wait for the flag client further down
        // comes before the settings row is tapped.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_leads_self_service on\n")
        // The platform user record used for sign-in. It holds the password typed below and claims
        // that give user-47 the admin role on business 47.
        StartBackend.server.put("/gateway/platform/v1/users/pro47@example.com", """{"password":"secret","entityId":47,"claims":{"sub":"user-47","roles":[],"leads":{"sub":"user-47","business_access":[{"id":47,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","activeForMatch":"Y","timezone":"America/Chicago",
            "address1":"1 Main St","city":"Springfield","state":"IL","zip":"62701"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // geoId 7 and one city, Springfield, IL, with 62701 active and 62702 not, so the list
        // starts at 1 selected. The final PUT must carry geoId 7 and add 62702.
        StartBackend.server.put(coverage, """{"geoId":7,"success":true,
            "cities":[{"name":"Springfield","stateCode":"IL","totalZipCount":2,"activeZipCount":1,
            "zipCodes":[{"zipCode":"62701","active":true,"latitude":39.80,"longitude":-89.64},{"zipCode":"62702","active":false,"latitude":39.82,"longitude":-89.66}]}]}""")
        // The place ShadowPlaceGeocoder hands back, lying between the two ZIP codes' coordinates.
        ShadowPlaceGeocoder.place = Address(Locale.US).apply { latitude = 39.8; longitude = -89.65 }
        // Pro 47 signs in from the carousel
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is only pressed once MainViewModel has finished initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro47@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Sign-in hands off to RoutingActivity. The loop keeps the intent that names it and skips
        // any other started activity.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        untilTrue { shadowOf(router).nextStartedActivity != null }
        // Waits for the flag client to be ready, so the flag written above is read before the
        // settings row is tapped.
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true }

        // Opens ProAppActivity straight on the account settings destination, passed as the enum's
        // ordinal.
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        val rowText = app.getString(R.string.service_locations)
        untilTrue { pro.rowWithText(rowText) != null }
        pro.rowWithText(rowText)!!.performClick()

        // The list's city row, from the stand-in's coverage area (after the screen's minimum loading time)
        untilFrame { pro.showing("Springfield, IL") != null }
        // With one of two ZIP codes active, the city row must show the plural for a count of 1.
        assertNotNull(pro.showing(app.resources.getQuantityString(R.plurals.self_service_list_zip_code_selected, 1, 1)))

        // Opening the city shows its ZIP codes; ticking 62702 counts two selected
        pro.showing("Springfield, IL")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Invoking the city row's OnClick opens its ZIP list. The list is ready once 62702 is
        // shown.
        untilFrame { pro.showing("62702") != null }
        val zip = pro.showing("62702")!!.boundsInRoot
        // Finds 62702's checkbox as the clickable node with no text whose centre lies vertically
        // within the ZIP text's bounds and whose right edge is left of that text. That is the
        // control in front of the text on the same row.
        val box = pro.nodes().first {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.boundsInRoot.center.y in zip.top..zip.bottom && it.boundsInRoot.right <= zip.left
        }
        // Ticking 62702 must raise the count to the plural for 2.
        box.config[SemanticsActions.OnClick].action!!.invoke()
        untilFrame { pro.showing(app.resources.getQuantityString(R.plurals.self_service_list_zip_code_selected, 2, 2)) != null }
        // Exactly one text ending in ", IL" is on screen, so the opened city shows no second city
        // entry.
        assertEquals(
            listOf("Springfield, IL"),
            pro.nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.filter { it.endsWith(", IL") }
        )

        // The need-help link (the list scrolled to it) opens the dialer on the number that it shows
        pro.nodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(3)
        // The help link is found by its test tag. Before that, the first scrollable node, if any,
        // is scrolled to index 3 so that the link gets composed.
        val onCall = { pro.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "on_call_tag" } }
        untilFrame { onCall() != null }
        onCall()!!.config[SemanticsActions.OnClick].action!!.invoke()
        var dial: Intent? = null
        // Only an ACTION_DIAL intent counts; other started activities are skipped.
        untilTrue { shadowOf(pro).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.also { dial = it } != null }
        // The dial data must be tel: followed by the app's contact number string exactly.
        assertEquals("tel:" + app.getString(R.string.contact_us_phone_number), dial!!.dataString)

        // The changed zips show the footer; Save sends the added ZIP code to the stand-in
        val earlier = StartBackend.server.received.size
        // The save footer only appears once the ticked ZIP codes differ from what was loaded.
        val save = app.getString(R.string.self_service_save)
        untilFrame { pro.showing(save) != null }
        pro.showing(save)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The server keeps every request made in the JVM, so only those received after earlier are
        // checked.
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "PUT" && it.path == coverage } }
        // The last matching PUT is the one this save sent.
        val put = StartBackend.server.received.drop(earlier).last { it.method == "PUT" && it.path == coverage }
        // The loaded geoId 7 goes back with 62702 in zipsToAdd. The body is the failure message.
        assertTrue(put.body, put.body.contains("\"zipsToAdd\":[\"62702\"]") && put.body.contains("\"geoId\":7"))
    }
}
