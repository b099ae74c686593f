/*
 * Drives home's new-opportunities section through the app's real start. First it writes the flag
 * file that ShadowLocalhostSplit reads. It then puts canned JSON on StartBackend.server for
 * business 61: the provider record, its entitlements, the leads list and one fee-tracking entry
 * per lead. Next it logs 61 in, stores it as the user's company and lets RoutingActivity decide
 * before ProAppActivity is built. The order matters: the data and the flag have to be in place
 * before any activity starts, and the Split client has to be ready before home is built. The shows
 * helper advances the main looper on each call, so every untilTrue poll also moves time forward.
 */
package com.norrino.pros.home.newopportunities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.untilTrue
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's new-opportunities section (its Split flag on, through Split's localhost mode, for a pro with opportunities
 * access): the business's opportunities from the backend stand-in with their count and lead fees; a tapped one opens the opportunity center on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class HomeNewOpportunitiesStartTest {

    /**
     * Idling 20 ms first lets posted and delayed UI work run before the search. findViewsWithText
     * matches any view whose text contains the string, ignoring case. Only views that are shown
     * count, so a bound but hidden row does not pass.
     */
    private fun ProAppActivity.shows(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }

    @Test
    fun theSectionListsTheOpportunitiesAndATapOpensOne() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // The file goes under cacheDir/localhost as splits.properties, in the name-then-treatment
        // form ShadowLocalhostSplit's localhost mode reads, and is written before any activity
        // starts.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_leads_app_opportunitiesOnHomeTab on\n")
        StartBackend.server.put("/resource/serviceprovider/61", """{"entityId":61,"entityHash":"h61","companyName":"Acme Gutters","hasSetPassword":true,"isOptedInToOppLeads":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-61"}]}""")
        // Two pending leads, with srOid 77 and 78. Each srOid has its own track path below, and
        // that is where the card's per-lead fee comes from.
        StartBackend.server.put("/resource/proandroid/opportunity-center/leads/61", """{"spId":61,"opportunityLeadsList":[
            {"opportunityLeadType":"OL","leadStatus":"PENDING","taskDescription":"Gutter cleaning","city":"Austin","state":"TX","spId":61,"srOid":77,"token":"t77"},
            {"opportunityLeadType":"OL","leadStatus":"PENDING","taskDescription":"Deck staining","city":"Austin","state":"TX","spId":61,"srOid":78,"token":"t78"}]}""")
        // A leadFeeEstimate of 25.5 is expected on screen as "Est. $25.50 per lead", so the fee is
        // shown with two decimals.
        StartBackend.server.put("/gateway/lead/v1/angiLeads/61/opportunity-leads/track/77", """{"srOid":77,"opportunityLeadPotentialLeads":[{"spId":61,"leadFeeEstimate":25.5}]}""")
        StartBackend.server.put("/gateway/lead/v1/angiLeads/61/opportunity-leads/track/78", """{"srOid":78,"opportunityLeadPotentialLeads":[{"spId":61,"leadFeeEstimate":40.0}]}""")
        app.spInfoManager.onLogIn("pro61@example.com", 61, "h61")
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // Reads the Hilt component's private alRepositoryProvider field by reflection, since the
        // test has no injection point. If the generated field name differs, getDeclaredField
        // throws NoSuchFieldException.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // runBlocking waits for the suspend call, so the company is stored before RoutingActivity
        // is built.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(61, "Acme Gutters") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Waits only for routing to start its next activity. That intent is not launched:
        // ProAppActivity is built directly below.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The factory is null until the shadow creates it, so the safe calls keep the poll false
        // until then.
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true }

        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        // The fee needs the leads list and then the track call for srOid 77, so waiting on it also
        // covers the earlier texts.
        untilTrue { pro.shows("Est. $25.50 per lead") }
        assertTrue(pro.shows("Gutter cleaning"))
        assertTrue(pro.shows("Est. $25.50 per lead"))
        // The count in "View all (2)" comes from the two leads in the list.
        assertTrue(pro.shows("View all (2)"))
        val list = pro.requireViewById<RecyclerView>(R.id.opportunities_recycler_view)
        // The second row may not be laid out before the scroll. The untilTrue below idles the
        // looper through shows until it appears.
        list.scrollToPosition(1)
        untilTrue { pro.shows("Deck staining") }
        assertTrue(pro.shows("Deck staining"))

        list.scrollToPosition(0)
        // A view holder exists only once position 0 is laid out again after scrolling back.
        untilTrue { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var opened: Intent? = null
        // nextStartedActivity removes each intent as it is read, so the intent is kept in opened
        // when it is found.
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it } != null }
        assertEquals(OpportunityCenterActivity::class.java.name, opened?.component?.className)
        // 77 is the first lead's srOid. The default of 0 would mean the extra was missing.
        assertEquals(77, opened?.getIntExtra("srOid", 0))
    }
}
