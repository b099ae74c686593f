/*
 * Covers home's recommendation cards and their sheets for business 47, from the app's start. Each
 * test first puts the data for the card it wants on StartBackend.server. home() then signs the pro
 * in, stores the company, lets RoutingActivity decide and builds ProAppActivity. tapCard finds a
 * RecommendationCard by its text, idles 2 s and clicks its contentView. The checks read the
 * requests the server received or the state it holds, the latest ShadowDialog, and the nav
 * controller's destination. The second class runs the subscription budget card under a localhost
 * Split flag and checks that the sheet's notify button ends the card.
 */
package com.norrino.pros.home.recommendations

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.design.RecommendationCard
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Home's recommendations section, from the start: the pro's hot zip codes show as a recommendation card, and the
 * card's sheet adds the picked zip code to the pro's coverage area.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h2000dp")
class HomeRecommendationsStartTest {

    /**
     * The Robolectric application, which gives the session manager, the Hilt component and the
     * resources.
     */
    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * The same path is read for coverage and written on add, so tests check both the PUT body and
     * the stored state.
     */
    private val coverage = "/resource/proandroid/pro-account/coverage-areas/coverage-area/47"

    /** The recommendation card that shows [title], if any. */
    private fun View.cardWithTitle(title: String): RecommendationCard? =
        arrayListOf<View>().also { findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { it as? RecommendationCard } }

    /** Signs the pro in and opens home the way the app does (RoutingActivity, then ProAppActivity). */
    private fun home(): ProAppActivity {
        // The records for 47 go in before login, because home loads them as it starts.
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        // Starts the session for 47; the provider id and hash match the records above.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // The same reflective read as in the other start tests: the field name has to match the
        // generated component.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Waits only for routing to decide. Its intent is not launched.
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // Built without the routed intent, like the other start tests.
        return Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
    }

    /** Taps the recommendation card that shows [title] once it shows. */
    private fun ProAppActivity.tapCard(title: String) {
        // requestLayout on every poll makes newly bound cards get measured, so the text search can
        // reach them.
        untilTrue { window.decorView.requestLayout(); window.decorView.cardWithTitle(title) != null }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the card ignores taps in a device's first 2 s
        // The click goes to the card's contentView, not to the card root.
        window.decorView.cardWithTitle(title)!!.findViewById<View>(R.id.contentView).performClick()
    }

    /**
     * Puts frames back after tests that paused them.
     */
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    @Test
    fun aHotZipCodeShowsAsACardWhoseSheetAddsItToTheCoverageArea() {
        // One hot zip, 78701, with one task. The sheet title combines them: task name, zip, then
        // city in parentheses.
        StartBackend.server.put("/resource/proandroid/pro-account/hot-zip-tasks/47", """{"hotZipTasks":[{"tasks":[{"taskId":12,"taskName":"Roof repair"}],
            "zip":"78701","coordinates":{"latitude":30.27,"longitude":-97.74},"cityName":"Austin"}]}""")
        // 78701 is an inactive zip of a nearby city, while the active zip is elsewhere, so the
        // sheet offers to add exactly 1 zip code.
        StartBackend.server.put(coverage, """{"geoId":1,"success":true,"cities":[{"name":"Round Rock","stateCode":"TX","totalZipCount":1,"activeZipCount":1,
            "zipCodes":[{"zipCode":"78664","active":true}]}],"nearbyCities":[{"name":"Austin","stateCode":"TX","totalZipCount":1,"activeZipCount":0,
            "zipCodes":[{"zipCode":"78701","active":false}]}]}""")
        home().tapCard("Get more leads in nearby zip codes")

        // "Add 1 zip code" counts the one hot zip that is not active yet.
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.rec_zips_add_zip)?.text?.toString() == "Add 1 zip code" }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Roof repair jobs are in demand in 78701 (Austin)", sheet.findViewById<TextView>(R.id.rec_zips_title).text.toString())
        sheet.findViewById<View>(R.id.rec_zips_add_zip).performClick()

        // The add is a PUT on the same coverage path.
        untilTrue { StartBackend.server.received.any { it.method == "PUT" && it.path == coverage } }
        // The body names only the picked zip in zipsToAdd.
        assertTrue(StartBackend.server.received.last { it.method == "PUT" && it.path == coverage }.body.contains(""""zipsToAdd":["78701"]"""))
        // After the PUT, the server's coverage must list 78701 as active.
        assertTrue(StartBackend.server.get(coverage).toString().contains("""{"zipCode":"78701","active":true}"""))
    }

    @Test
    fun viewAllListsEveryRecommendationAndItsCardsAct() {
        StartBackend.server.put("/resource/proandroid/pro-account/hot-zip-tasks/47", """{"hotZipTasks":[{"tasks":[{"taskId":12,"taskName":"Roof repair"}],
            "zip":"78701","coordinates":{"latitude":30.27,"longitude":-97.74},"cityName":"Austin"}]}""")
        // The support record and the empty profile add the other two cards, for the three titles
        // below.
        StartBackend.server.put("/resource/pro-mobile-bff/customer-support/47", """{"supportLevel":"F28WithRep","csrId":9,"repName":"Sam"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        val pro = home()
        val titles = listOf("Ask your customers for reviews", "Complete your profile", "Get more leads in nearby zip codes")
        // The button's count covers every recommendation, not only those shown on home.
        untilTrue { pro.findViewById<TextView>(R.id.seeAllButton)?.text?.toString() == "View all (3)" }
        // Counts how many of the three titles currently have a card in the window.
        val shown = { pro.window.decorView.requestLayout(); titles.count { pro.window.decorView.cardWithTitle(it) != null } }
        // Home shows two of the three.
        untilTrue { shown() == 2 }
        assertEquals(2, shown()) // home shows two of the three
        pro.findViewById<View>(R.id.seeAllButton).performClick()

        val nav = (pro.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).navController
        // Waits both for the destination and for all three cards to be laid out.
        untilTrue { nav.currentDestination?.id == R.id.recommendationsFragment && shown() == 3 }
        assertEquals(R.id.recommendationsFragment, nav.currentDestination!!.id)
        assertEquals(3, shown()) // home's section is gone: these are the recommendations screen's cards
        // Cards on the recommendations screen open the same sheet as on home.
        pro.tapCard("Get more leads in nearby zip codes")
        val zips = "Roof repair jobs are in demand in 78701 (Austin)"
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.rec_zips_title)?.text?.toString() == zips }
        assertEquals(zips, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.rec_zips_title).text.toString())
    }

    @Test
    fun aCustomerReferenceShowsAsAReviewCardWhoseSheetAsksThemForAReview() {
        StartBackend.server.put("/resource/pro-mobile-bff/customer-support/47", """{"supportLevel":"F28WithRep","csrId":9,"repName":"Sam"}""")
        // One customer reference, id 5. The phone has spaces and punctuation, and it is expected
        // in the request as the digits 5550102030.
        StartBackend.server.put("/resource/proandroid/cvr/47", """[{"reviewRequestId":null,"reviewRequestCreateDateTime":null,"reviewRequestModifiedDateTime":null,"reviewRequestCount":0,"ratingId":null,"customerReferenceId":5,"firstName":"Ada","lastName":"Byron",
            "phone":" (555) 010-2030 ","email":"ada@example.com","taskDescription":"Roof repair"}]""")
        // The 1 in the title comes from the one reference returned.
        home().tapCard("Ask 1 recent customers for a review")

        // The sheet shows the reference's first and last name joined by a space.
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.nameText)?.text?.toString() == "Ada Byron" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.requestButton).performClick()

        val openReview = "/resource/proandroid/pro-account/send-rating-comm/open-review/"
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path == openReview } }
        // single() also proves exactly one request was sent.
        val sent = StartBackend.server.received.single { it.method == "POST" && it.path == openReview }.body
        // The body is the failure message, so a miss shows what was sent.
        assertTrue(sent, sent.contains(""""customerReferenceId":5""") && sent.contains(""""phone":"5550102030"""") && sent.contains(""""toAddress":"ada@example.com""""))
    }

    @Test
    fun recentLeadsShowAsAReviewCardWhoseSheetAsksALeadForAReview() {
        // A support level of Unknown, unlike the tests above, so the review card comes from
        // pipeline leads here.
        StartBackend.server.put("/resource/pro-mobile-bff/customer-support/47", """{"supportLevel":"Unknown"}""")
        // Two leads. The second one's srOid (320) matches the review below, so only the first is
        // left to ask.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":2,"leadList":[
            {"leadId":31,"srOid":310,"consumerId":77,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Roof repair","managementStatus":901},
            {"leadId":32,"srOid":320,"consumerId":78,"consumerFirstName":"Alan","consumerLastName":"Turing","taskDescription":"Gutters"}]}""")
        // A review for srOid 320 marks that lead as already reviewed.
        StartBackend.server.put("/v2/reviews", """{"reviews":[{"id":"r1","legacyId":9,"srOid":320,"comment":"Clean gutters","categoryRatings":{"overallRating":5}}]}""")
        // Requests received before this point are dropped below, so only this flow's POSTs are
        // counted.
        val earlier = StartBackend.server.received.size
        home().tapCard("Ask 1 recent customers for a review") // the reviewed lead is left out

        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.nameText)?.text?.toString() == "Ada Lovelace" }
        val sheet = ShadowDialog.getLatestDialog()
        // The status line shown for the first lead.
        assertEquals("Status: Lead status closed won", sheet.findViewById<TextView>(R.id.statusText).text.toString())
        sheet.findViewById<View>(R.id.requestButton).performClick()

        val closedReview = "/resource/proandroid/pro-account/send-rating-comm/closed-review/"
        untilTrue { StartBackend.server.received.drop(earlier).any { it.method == "POST" && it.path == closedReview } }
        val sent = StartBackend.server.received.drop(earlier).single { it.method == "POST" && it.path == closedReview }.body
        // The body has to carry that lead's srOid and consumerId and the business id 47.
        assertTrue(sent, sent.contains(""""srOid":310""") && sent.contains(""""spId":47""") && sent.contains(""""consumerId":77"""))
        // After sending, the button reads "Sent" and is disabled, so the request cannot be
        // repeated from this sheet.
        untilTrue { sheet.findViewById<TextView>(R.id.requestButton).text.toString() == "Sent" }
        assertFalse(sheet.findViewById<View>(R.id.requestButton).isEnabled)
    }

    @Test
    fun anIncompleteProfileShowsAsACardThatOpensTheProfile() {
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        val pro = home()
        untilTrue { pro.window.decorView.cardWithTitle("Complete your profile") != null } // laid out before frames pause
        ShadowChoreographer.setPaused(true) // the profile's loading shimmer never ends: frames run only when asked
        pro.tapCard("Complete your profile")

        val nav = (pro.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).navController
        untilTrue { nav.currentDestination?.id == R.id.profileOverview }
        assertEquals(R.id.profileOverview, nav.currentDestination!!.id)
        // The profile is opened with fromRecommendations set in its arguments.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("fromRecommendations"))
    }

    @Test
    fun theProfileCardGoesOnceTheProfileItOpensIsComplete() {
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""")
        // home() is called after the incomplete profile is stored, so the card shows.
        val pro = home()
        untilTrue { pro.window.decorView.cardWithTitle("Complete your profile") != null }
        ShadowChoreographer.setPaused(true) // as above: frames run only when asked
        // Meanwhile the pro added a logo, a description and an area of expertise: the profile opens complete and goes back
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47,"businessLogoId":"5001","businessLogoURL":"//${StartBackend.server.host}/resource/graphic/47/5001",
            "companyOverview":"We fix roofs","areasOfExpertise":["Roof repair"]}""")
        // The tap comes after the profile data changes, so the profile screen loads the complete
        // one.
        pro.tapCard("Complete your profile")

        val host = pro.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment
        // Polls the nav controller directly, since frames are paused.
        untilTrue { host.navController.currentDestination?.id == R.id.profileOverview }
        // Walks from the nav host to its primary fragment (home) and its children to find
        // HomeRecommendationsFragment. It is null while home is not the primary fragment.
        val section = { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull { it is HomeRecommendationsFragment }?.view }
        // The section is laid out, or hidden once no recommendation is left to do
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); host.navController.currentDestination?.id == R.id.homeFragment && section()?.let { it.isLaidOut || it.visibility == View.GONE } == true }
        // With nothing left to do, no card with that title remains anywhere in the window.
        assertNull(pro.window.decorView.cardWithTitle("Complete your profile"))
    }
}

/**
 * The subscription budget card (a subscription pro in Variation2 of the fake door's Split test, through Split's
 * localhost mode): it opens the subscription budget sheet, whose "notify me" closes it with home's toast, and the
 * card does not come back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class], qualifiers = "w411dp-h2000dp")
class SubscriptionBudgetCardStartTest {

    /**
     * Same application as above: resources and session come from it.
     */
    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    /**
     * The title is read from resources, so the test follows the string as it is defined.
     */
    private val title = app.getString(R.string.recommendation_subscription_budget_title)

    /**
     * Collects every view whose text contains the string, ignoring case, shown or not.
     */
    private fun View.withText(text: String) = arrayListOf<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
    private fun View.hasText(text: String) = withText(text).isNotEmpty()

    @Test
    fun theCardOpensTheSheetWhoseNotifyMeEndsIt() {
        // The fake door flag set to variation2, written before any activity starts.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_leads_subscription_fake_door_test variation2\n")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        // This product name and id differ from the Budget package used by the class above.
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"9cf9e64d-fa59-41e5-8e33-8f8989aad868","productName":"Subscription"}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/sp-profile/", """{"spId":47}""") // a second card, the profile's
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // The same reflective read of alRepositoryProvider as in the other start tests.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Waits only for routing's decision, then for the flags below.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true } // the flags are loaded
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        // The same walk from matching text up to the enclosing RecommendationCard as
        // cardWithTitle, with a layout request on every poll.
        val card = {
            pro.window.decorView.requestLayout()
            pro.window.decorView.withText(title)
                .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { it as? RecommendationCard } }
        }
        untilTrue { card() != null }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the card ignores taps in a device's first 2 s
        card()!!.findViewById<View>(R.id.contentView).performClick()

        // Waits for the sheet's notify button before reading the sheet.
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.notifyButton) != null }
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's title is compared with the string resource.
        assertEquals(app.getString(R.string.subscription_budget_sheet_title), sheet.findViewById<TextView>(R.id.subscriptionTitle).text.toString())
        sheet.findViewById<View>(R.id.notifyButton).performClick()
        val toast = app.getString(R.string.subscription_budget_success_toast_message)
        // Both have to hold: the sheet has been dismissed, and the toast text shows in home's
        // window.
        untilTrue { !sheet.isShowing && pro.window.decorView.hasText(toast) }
        assertFalse(sheet.isShowing)
        assertTrue(pro.window.decorView.hasText(toast))

        // The card is not shown again: the next home has only the profile's card
        val next = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        // A fresh ProAppActivity loads the cards again, and the wait is for the profile's card.
        untilTrue { next.window.decorView.requestLayout(); next.window.decorView.hasText("Complete your profile") }
        assertTrue(next.window.decorView.hasText("Complete your profile"))
        // The budget title is gone, so the notify tap keeps the card from coming back on later
        // homes.
        assertFalse(next.window.decorView.hasText(title))
    }
}
