package com.norrino.pros.opportunityleads

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.opportunityleads.redesign.OppLeadFragment
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A link to an opportunity, tapped by a signed-in pro, opens the opportunity that the backend stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OpportunityLinkStartTest {

    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

    @Test
    fun anOpportunityLinkOpensTheOpportunity() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","oppLeadsAccountInfo":{"optedIntoOppLeads":true}}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/opportunity-leads/track/6601",
            """{"oppLeadType":"OL","srOid":6601,"taskDescription":"Gutter cleaning","consumerFirstName":"Ada","consumerLastName":"Lovelace",
               "consumerCity":"Austin","consumerState":"TX","consumerZip":"78701","oppLeadStatus":"ACTIVE","submitDateTime":"2026-12-16T09:30:00.000Z","spExpireTimeInSeconds":600,"totalExpireTimeInSeconds":900,
               "opportunityLeadPotentialLeads":[{"spId":47,"potentialLeadId":88,"spPotentialLeadStatus":"OFFERED","consumerPotentialLeadStatus":"PENDING","leadFeeEstimate":25.5}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        Robolectric.buildActivity(RoutingActivity::class.java).setup().get().also { routing ->
            untilTrue { shadowOf(routing).nextStartedActivity != null }
        }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pro.tradesapp.example/ol/?sroid=6601"))
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, link).setup().get()
        var next: Intent? = null
        untilTrue { shadowOf(routing).nextStartedActivity?.takeIf { it.component?.className == OpportunityLeadDeepLinkActivity::class.java.name }?.also { next = it } != null }
        assertEquals(OpportunityLeadDeepLinkActivity::class.java.name, next?.component?.className)

        val opener = Robolectric.buildActivity(OpportunityLeadDeepLinkActivity::class.java, next).setup().get()
        val opened = shadowOf(opener).nextStartedActivity
        assertEquals(ProAppActivity::class.java.name, opened.component?.className)
        assertTrue(opener.isFinishing)

        val pro = Robolectric.buildActivity(ProAppActivity::class.java, opened).setup().get()
        fun shown() = (pro.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        // The list shows after the entry animation's layout passes, which a phone's window runs of its own and Robolectric's does not
        untilTrue { pro.window.decorView.requestLayout(); shown()?.view?.texts()?.contains("Gutter cleaning") == true }
        assertTrue(shown() is OppLeadFragment)
        assertTrue(shown()!!.requireView().texts().contains("Gutter cleaning"))
        assertTrue(StartBackend.server.received.any { it.path == "/gateway/lead/v1/angiLeads/47/opportunity-leads/track/6601" })
    }
}
