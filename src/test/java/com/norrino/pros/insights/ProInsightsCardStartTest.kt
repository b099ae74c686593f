/*
 * Checks the response-time insight card and what it opens. showTheCard serves a profile in the
 * Tulsa area with answered leads for three pros, signs pro 71 in, syncs the profile, stores the
 * business and opens the shell. It then adds the card straight into the nav host's child fragment
 * manager. The tests read the card's times, tap it to show details through the card's child
 * fragment manager, and tap the details' thumbs to open the feedback form inside the details.
 */
package com.norrino.pros.insights

import android.view.View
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
import com.norrino.pros.insights.feedback.ResponseTimeFeedback
import com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2Fragment
import com.norrino.pros.insights.variation2.details.ProInsightsVariation2Fragment
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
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

/**
 * The response-time insight's card, hosted in home's graph after the sign-in (no screen of the tree holds it): it shows
 * the pro's average response time and that of the pros in the same metro area from the leads they answered in the
 * last 30 days, and a tap opens the details, whose thumbs open the feedback form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h2000dp")
class ProInsightsCardStartTest {

    /**
     * The test application, shared by the setup and the sign-in calls.
     */
    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    /** Keeps a lead that [spId] in [msa] answered [minutes] after it came in, [days] ago. */
    private fun answered(spId: Long, msa: String, days: Long, minutes: Long, n: Int) {
        // Time is taken in UTC and moved back the given number of days from now, so the 30-day
        // window is reckoned from the moment the test runs.
        val received = OffsetDateTime.now(ZoneOffset.UTC).minusDays(days)
        // The X pattern writes a zero offset as Z, and the times carry whole seconds with no
        // fraction.
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
        // The path includes the pro id and n, so each call stores its own record, and the same n
        // can repeat for another pro.
        StartBackend.server.put("/pro-insights/responses/$spId/$n",
            """{"pwcMsa":"$msa","receivedAt":"${received.format(iso)}","respondedAt":"${received.plusMinutes(minutes).format(iso)}"}""")
    }

    /** Signs pro 71 in, with its and its area's answered leads, and shows the card in home's graph. */
    private fun showTheCard(): ProInsightsCardVariation2Fragment {
        // The profile's pwcMsa puts pro 71 in Tulsa, next to pro 72's leads.
        StartBackend.server.put("/resource/serviceprovider/71", """{"entityId":71,"entityHash":"h71","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","pwcMsa":"Tulsa"}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-71"}]}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/71", """{"spId":71,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/resource/pro-mobile-bff/customer-support/71", """{"supportLevel":"Unknown"}""")
        // Within 30 days pro 71 answered in 30 and 50 minutes, which averages to the expected 40
        // minutes. The 500-minute lead is 40 days old.
        answered(71, "Tulsa", 2, 30, 1)
        answered(71, "Tulsa", 5, 50, 2)
        answered(71, "Tulsa", 40, 500, 3) // before the last 30 days
        // Pro 72 answered in 90 and 150 minutes, an average of 120, which is the expected 2 hours.
        // The area figure matches only when pro 71's own leads and the Reno lead are left out,
        // since all four Tulsa leads would average 80.
        answered(72, "Tulsa", 3, 90, 1)
        answered(72, "Tulsa", 4, 150, 2)
        answered(73, "Reno", 3, 10, 1) // another metro area
        app.spInfoManager.onLogIn("pro71@example.com", 71, "h71")
        // blockingAwait holds the test until the profile sync completes, before any screen starts.
        app.spInfoManager.syncSpInfo().blockingAwait() // as signing in does
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(71, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()

        // The card is hosted in the shell's nav host, whose child fragment manager holds the
        // graph's screens.
        val navHost = pro.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment
        val card = ProInsightsCardVariation2Fragment()
        // commitNow runs the transaction at once, so the card's view exists when the method
        // returns.
        navHost.childFragmentManager.beginTransaction().add(R.id.nav_host_fragment_app, card).commitNow()
        return card
    }

    /** The card's details, once shown over it. */
    private fun details(card: ProInsightsCardVariation2Fragment) =
        (card.childFragmentManager.findFragmentByTag(ProInsightsVariation2Fragment::class.java.simpleName) as? ProInsightsVariation2Fragment)
            ?.takeIf { it.view != null }

    @Test
    fun theCardShowsTheProsAndTheAreasResponseTimesAndOpensTheDetails() {
        val card = showTheCard()
        // The lambda returns null while the card's view or the field is missing.
        val text = { id: Int -> card.view?.findViewById<TextView>(id)?.text?.toString() }
        // Both values are awaited together, since the two times may arrive at different moments.
        untilTrue { text(R.id.spResponseTime) == "40 minutes" && text(R.id.competitorResponseTime) == "2 hours" }
        assertEquals("40 minutes", text(R.id.spResponseTime))
        assertEquals("2 hours", text(R.id.competitorResponseTime))
        // Only the start of the info text is fixed, so other text may follow it.
        assertTrue(text(R.id.infoSection)!!.startsWith("You reply faster than pros near you."))

        card.requireView().findViewById<View>(R.id.responseTimeCard)!!.performClick()
        // The headline sits in the details binding's top bar and stays null until the details are
        // shown.
        val headline = { details(card)?.binding?.topBarView?.title?.text?.toString() }
        untilTrue { headline() == "You respond quickly" }
        assertEquals("You respond quickly", headline())
    }

    @Test
    fun eachThumbInTheDetailsHelpFooterOpensTheFeedbackFormWithItsOwnRating() {
        val card = showTheCard()
        untilTrue { card.view?.findViewById<TextView>(R.id.spResponseTime)?.text?.toString() == "40 minutes" }
        card.requireView().findViewById<View>(R.id.responseTimeCard)!!.performClick()
        untilTrue { details(card) != null }
        val details = details(card)!!
        // The form is looked up in the details' own child fragment manager, by its class's simple
        // name.
        val form = { details.childFragmentManager.findFragmentByTag(ResponseTimeFeedback::class.java.simpleName) as? ResponseTimeFeedback }

        details.binding.helpView.thumbDownIv.performClick()
        untilTrue { form() != null }
        // getBoolean returns false for a missing key, so it is the thumb-up check that shows the
        // argument is really set.
        assertEquals(false, form()?.arguments?.getBoolean("THUMBS_UP"))
        // dismissNow removes the form at once, so form() returns null again. Without it the next
        // wait would pass on the old form.
        form()!!.dismissNow()

        details.binding.helpView.thumbUpIv.performClick()
        untilTrue { form() != null }
        assertEquals(true, form()?.arguments?.getBoolean("THUMBS_UP"))
    }
}
