/*
 * Runs the routing activity as a link tap or a plain start opens it, against the StartBackend
 * server, and checks where it goes next. The outcomes covered are maintenance, browser hand-off,
 * invalid-account log-out, short-link expansion, the pipeline, sign-in, the root notice and the
 * search-free test group roll. Each test sets up the backend and the sign-in state before building
 * RoutingActivity, then waits with `nextStarted` for the first matching intent.
 */
package com.norrino.pros.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.untilTrue
import com.norrino.pros.activities.LeadDetailsLauncher
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.dialogs.CustomOverlayDialog
import com.norrino.pros.login.valueproposition.LoginValuePropositionActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.maintenance.AppMaintenanceActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The routing start as a link tap opens it, against the backend stand-in (StartBackend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class RoutingActivityStartTest {

    /** The next activity that [routing] starts and [wanted] accepts, waiting for the app's threads. */
    private fun nextStarted(routing: RoutingActivity, wanted: (Intent) -> Boolean): Intent? {
        // Each read of nextStartedActivity removes that intent from Robolectric's queue, so
        // intents that do not match are dropped while waiting.
        var next: Intent? = null
        untilTrue { shadowOf(routing).nextStartedActivity?.takeIf(wanted)?.also { next = it } != null }
        return next
    }

    @Test
    fun aBackendThatGivesNoAnswerToTheAppPropertiesShowsTheMaintenanceScreen() = StartBackend.down {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pro.tradesapp.example/leads/pipeline"))
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, link).setup().get()

        val next = nextStarted(routing) { it.component?.className == AppMaintenanceActivity::class.java.name }
        assertEquals(AppMaintenanceActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aLinkThatTheAppDoesNotKnowOpensInTheBrowser() {
        val page = Uri.parse("https://pro.tradesapp.example/no/such/page")
        // A path on the app's own host that no route knows.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, page)).setup().get()

        val next = nextStarted(routing) { it.action == Intent.ACTION_VIEW }
        assertEquals(page, next?.data)
    }

    @Test
    fun aSignedInProWhoseAccountTheBackendDoesNotHoldIsLoggedOutAsInvalid() {
        // Signed in as the form sign-in records it (LogInAction), the backend holding no account 44
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro44@example.com", 44, "h44")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()

        val next = nextStarted(routing) { it.component?.className == LogOutActivity::class.java.name }
        assertTrue(next!!.getBooleanExtra("EXTRA_INVALID", false))
    }

    @Test
    fun aShortLinkIsExpandedByTheBackendAndTheFullLinkIsRouted() {
        val page = "https://pro.tradesapp.example/no/such/page/ab_12"
        // The short link's code ab_12 is expanded by the backend into a page no route knows, so
        // the result is a view intent for the full link.
        StartBackend.server.put("/resource/proandroid/short-url/expand/ab_12", """{"url":"$page"}""")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://shortlink.example/ab_12"))).setup().get()

        val next = nextStarted(routing) { it.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse(page), next?.data)
    }

    @Test
    fun aLinkToTheLeadPipelineOpensItForASignedInPro() {
        // A profile for pro 47 exists on the backend, so the sign-in below stays valid.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val link = Uri.parse("https://pro.tradesapp.example/leads/pipeline")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        // The intent must carry the original link and is for LeadDetailsLauncher.
        val next = nextStarted(routing) { it.data == link }
        assertEquals(LeadDetailsLauncher::class.java.name, next?.component?.className)
    }

    @Test
    fun aLinkThatNeedsASignedInProTakesASignedOutOneToSignIn() {
        // With no sign-in recorded, the pipeline link leads to the sign-in start screen.
        val link = Uri.parse("https://pro.tradesapp.example/leads/pipeline")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val next = nextStarted(routing) { it.component?.className == LoginValuePropositionActivity::class.java.name }
        assertEquals(LoginValuePropositionActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun onARootedDeviceRoutingStopsAtTheRootNoticeWhenTheAppPropertiesSaySo() {
        val block = AppProp.BlockRootedEnabled
        StartBackend.server.put(
            "/resource/proandroid/application-property/v2/${block.propName}",
            """{"componentName":"${block.component}","propertyName":"${block.propName}","propertyValues":["true"]}"""
        )
        // Stores the root blocking property as true and syncs the app properties, blocking until
        // the sync ends.
        ApplicationProvider.getApplicationContext<UnifiedApp>().appPropertyManager.syncAppProperties().blockingAwait()
        // Sets Build.TAGS to test-keys, with which the start shows the root notice.
        ShadowBuild.setTags("test-keys")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()

        untilTrue { routing.supportFragmentManager.findFragmentByTag(CustomOverlayDialog.getTag()) != null }
        assertTrue(routing.supportFragmentManager.findFragmentByTag(CustomOverlayDialog.getTag()) is CustomOverlayDialog)
        // Routing stops at the notice and starts no activity.
        assertNull(shadowOf(routing).nextStartedActivity)
    }

    @Test
    fun theSearchFreeTestGroupIsRolledFromTheBackendsPercentageOnceAndKeptOnLaterStarts() {
        val percent = AppProp.HAPaySearchFreeTestGroupPercentage
        fun backendHolds(ratio: Int) = StartBackend.server.put(
            "/resource/proandroid/application-property/v2/${percent.propName}",
            """{"componentName":"${percent.component}","propertyName":"${percent.propName}","propertyValues":["$ratio"]}"""
        )
        // Waits for any started activity, which marks the end of one routing start.
        fun start() = nextStarted(Robolectric.buildActivity(RoutingActivity::class.java).setup().get()) { true }
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // A new install: the process-wide store still holds the roll of this class's earlier starts
        ManagerFactory.getInstance().appKeyValueStore.remove(percent.propName)

        backendHolds(100)
        start()
        // At 100 percent the roll puts this install in the group, and the result is stored under
        // the property's name.
        assertTrue(ManagerFactory.getInstance().appKeyValueStore.get(percent.propName, false))

        backendHolds(0)
        start()
        // The new percentage of 0 is read, yet the stored roll stays true, because it is made only
        // once.
        assertEquals(0, app.appPropertyManager.getInt(percent))
        assertTrue(ManagerFactory.getInstance().appKeyValueStore.get(percent.propName, false))
    }

    @Test
    fun aSignInLinkWithAnotherParameterBeforeMigrationFalseOpensTheSignIn() {
        val link = Uri.parse("https://pro.tradesapp.example/login?utm_source=email&migration=false")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val next = nextStarted(routing) { it.data == link }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The login link opens MainActivity with the login fragment as its destination, even
        // though another query parameter comes before migration=false.
        assertEquals(MainViewModel.NavFlow.LOGIN_FRAGMENT, next?.getSerializableExtra(DeepLinkRouter.DESTINATION))
    }
}
