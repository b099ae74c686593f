package com.norrino.pros.payment

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.redesign.OppLeadFragment
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A pro whose billing pays by bank account (ACH) accepts an opportunity its customer chose: the lead fee is not
 * charged, so the payment error screen tells so and offers to add a card (the web app's page), to call customer care or to close it.
 * A pro whose card the processor declines is told the payment was declined, and the lead is not matched either.
 * An acceptance the server never answers (the app stops waiting after 7 seconds) shows the generic error, the lead unmatched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h891dp")
class PaymentErrorStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    private val opportunity = "/gateway/lead/v1/angiLeads/47/opportunity-leads/track/6601"

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    private fun ProAppActivity.shown() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The node showing [text] on the <composable> screen that the graph has open, if any. */
    private fun ProAppActivity.node(text: String): SemanticsNode? {
        val root = (((shown() as? ComposableFragment)?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest)?.apply { measureAndLayoutForTest() } ?: return null
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.size.height > 0 && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    private fun View.hasText(text: String) = arrayListOf<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    private fun ProAppActivity.untilShows(text: String) {
        ShadowChoreographer.setPaused(true)
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); node(text) != null }
    }

    /** The pro, whose billing pays by [paysBy], opens the opportunity's link. */
    private fun openTheOpportunity(paysBy: String): ProAppActivity {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","oppLeadsAccountInfo":{"optedIntoOppLeads":true}}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/gateway/service-provider-management/v1/angiLeads/47/billing/summary", """{"paymentMethod":"$paysBy","billingStatus":"Current"}""")
        StartBackend.server.put(opportunity,
            """{"oppLeadType":"OL","srOid":6601,"taskDescription":"Gutter cleaning","consumerFirstName":"Ada","consumerLastName":"Lovelace",
               "consumerCity":"Austin","consumerState":"TX","consumerZip":"78701","oppLeadStatus":"ACTIVE","submitDateTime":"2026-12-16T09:30:00.000Z","spExpireTimeInSeconds":600,"totalExpireTimeInSeconds":900,
               "opportunityLeadPotentialLeads":[{"spId":47,"potentialLeadId":88,"spPotentialLeadStatus":"OFFERED","consumerPotentialLeadStatus":"ACCEPTED","serviceProfileId":1,"leadFeeEstimate":25.5}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The opportunity's link opens it; the pro taps I'm interested
        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD.ordinal)
            .putExtra("data", IntentData(intentUriString = "https://pro.tradesapp.example/ol/?sroid=6601", srOidFromUri = "6601"))
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        untilTrue { pro.window.decorView.requestLayout(); pro.shown() is OppLeadFragment && pro.shown()?.view?.findViewById<View>(R.id.olRedesignImInterestedButton)?.isShown == true }
        return pro
    }

    private fun ProAppActivity.tapImInterested() = shown()!!.requireView().findViewById<View>(R.id.olRedesignImInterestedButton).performClick()

    /** The pro, whose billing pays by [paysBy], opens the opportunity's link and taps I'm interested. */
    private fun acceptTheOpportunity(paysBy: String) = openTheOpportunity(paysBy).apply { tapImInterested() }

    @Test
    fun aLeadFeeNotChargedToTheProsBankAccountShowsThePaymentErrorWhichOffersACard() {
        val pro = acceptTheOpportunity("ACH")
        pro.untilShows("Your bank account could not be charged")
        assertTrue(StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/proandroid/opplead/6601/sp-optin" && it.query.orEmpty().contains("optIn=true") })
        assertTrue(StartBackend.server.get(opportunity).toString().contains(""""spPotentialLeadStatus":"OFFERED""""))
        listOf("Your bank account could not be charged", "Add a card", "Close").forEach { assertTrue(it, pro.node(it) != null) }

        // Adding a card opens the web app's card page for the pro's business
        pro.node("Add a card")!!.config[SemanticsActions.OnClick].action!!.invoke()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shadowOf(pro).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://office.example/app/h/47/account/add-credit-card?autoPayEnabled=false", shadowOf(pro).nextStartedActivity.dataString)

        // Customer care's link dials the number the screen shows
        val care = app.getString(R.string.ol_accept_error_customer_care).replace("%s", app.getString(R.string.customer_service_number))
        pro.node(care)!!.config[SemanticsActions.OnClick].action!!.invoke()
        untilTrue { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shadowOf(pro).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:" + app.getString(R.string.customer_service_number), shadowOf(pro).nextStartedActivity.dataString)

        // Closing it goes back to the opportunity
        pro.node("Close")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowChoreographer.setPaused(false)
        untilTrue { pro.shown() is OppLeadFragment }
        assertTrue(pro.shown() is OppLeadFragment)
    }

    @Test
    fun aLeadFeeTheProcessorDeclinesOnTheProsCardShowsThePaymentDeclinedErrorAndTheLeadIsNotMatched() {
        val before = StartBackend.server.received.size
        val pro = acceptTheOpportunity("CC-VISA-0002")

        pro.untilShows("Your payment was declined")
        assertTrue(StartBackend.server.received.drop(before).any { it.method == "PUT" && it.path == "/resource/proandroid/opplead/6601/sp-optin" && it.query.orEmpty().contains("optIn=true") })
        assertTrue(StartBackend.server.get(opportunity).toString().contains(""""spPotentialLeadStatus":"OFFERED""""))
        listOf("Your card was declined. Update your payment method to accept this lead.", "Update payment method", "Close").forEach { assertTrue(it, pro.node(it) != null) }
    }

    @Test
    fun anAcceptanceTheServerNeverAnswersShowsTheGenericErrorAndTheLeadIsNotMatched() {
        val pro = openTheOpportunity("CC-VISA-4242")
        val standIn = StartBackend.server
        val before = standIn.received.size
        val generic = app.getString(R.string.ol_accept_error_generic_message)
        // The backend's address takes the connection but never answers: the app stops waiting after its 7 seconds
        StartBackend.down {
            ServerSocket(standIn.host.substringAfterLast(':').toInt(), 50, InetAddress.getLoopbackAddress()).use {
                pro.tapImInterested()
                untilTrue { pro.window.decorView.hasText(generic) }
            }
        }
        assertTrue(pro.window.decorView.hasText(generic))
        assertTrue(standIn.get(opportunity).toString().contains(""""spPotentialLeadStatus":"OFFERED""""))
        assertFalse((standIn.received.drop(before) + StartBackend.server.received).any { it.path == "/resource/proandroid/opplead/6601/sp-optin" })
    }
}
