package com.norrino.pros.opportunityleads

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leaddetails.views.LeadDetailsFragment
import com.norrino.pros.network.AlRepository
import com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptFragment
import com.norrino.pros.opportunityleads.lead_pending.OpportunityLeadPendingFragment
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.redesign.OppLeadFragment
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A pro accepts an opportunity: when its customer already chose them, the accepted screen names the customer to contact,
 * else the pending screen tells whom the pro waits for. As the job lies outside the service area, either screen's prompt
 * to add its zip code puts it in the pro's coverage area.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OpportunityAcceptedStartTest {

    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
    private val coverage = "/resource/proandroid/pro-account/coverage-areas/coverage-area/47"

    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Opens opportunity 6601 (outside the pro's service area; its customer in [customerStatus]) as its link does, and
     * taps I'm interested on it (or the [button] given).
     */
    private fun acceptOpportunity(customerStatus: String, button: Int = R.id.olRedesignImInterestedButton): ProAppActivity {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5","oppLeadsAccountInfo":{"optedIntoOppLeads":true}}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/gateway/lead/v1/angiLeads/47/opportunity-leads/track/6601",
            """{"oppLeadType":"OL","srOid":6601,"taskDescription":"Gutter cleaning","consumerFirstName":"Ada","consumerLastName":"Lovelace",
               "consumerCity":"Austin","consumerState":"TX","consumerZip":"78701","oppLeadStatus":"ACTIVE","submitDateTime":"2026-12-16T09:30:00.000Z","spExpireTimeInSeconds":600,"totalExpireTimeInSeconds":900,
               "opportunityLeadPotentialLeads":[{"spId":47,"potentialLeadId":88,"spPotentialLeadStatus":"OFFERED","consumerPotentialLeadStatus":"$customerStatus","serviceProfileId":5,"leadFeeEstimate":25.5}]}""")
        StartBackend.server.put(coverage, """{"geoId":1,"success":true,"cities":[{"name":"Round Rock","stateCode":"TX","totalZipCount":1,"activeZipCount":1,
            "zipCodes":[{"zipCode":"78664","active":true}]}],"nearbyCities":[{"name":"Austin","stateCode":"TX","totalZipCount":1,"activeZipCount":0,
            "zipCodes":[{"zipCode":"78701","active":false}]}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val link = Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD.ordinal)
            .putExtra("data", IntentData(intentUriString = "https://pro.tradesapp.example/ol/?sroid=6601", srOidFromUri = "6601"))
        val pro = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        // The list shows after the entry animation's layout passes, which a phone's window runs of its own and Robolectric's does not
        untilTrue { pro.window.decorView.requestLayout(); pro.shown()?.view?.texts()?.contains("Gutter cleaning") == true }
        assertTrue(pro.shown() is OppLeadFragment)
        pro.shown()!!.requireView().findViewById<View>(button).performClick()
        return pro
    }

    /** Taps the zip code prompt's add button and tells whether the job's zip code is then in the pro's coverage area. */
    private fun addZipCode(): Boolean {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val zip = Regex("""\{"zipCode":"78701","active":\w+\}""")
        untilTrue { zip.find(StartBackend.server.get(coverage).toString())?.value?.contains("true") == true }
        return zip.find(StartBackend.server.get(coverage).toString())?.value == """{"zipCode":"78701","active":true}"""
    }

    @Test
    fun acceptingAnOpportunityTheCustomerChoseShowsTheCustomerToContact() {
        val pro = acceptOpportunity(customerStatus = "ACCEPTED")
        untilTrue { pro.shown() is OpportunityLeadAcceptFragment && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/proandroid/opplead/6601/sp-optin" && it.query.orEmpty().contains("optIn=true") })
        assertTrue(pro.shown() is OpportunityLeadAcceptFragment)
        assertTrue(pro.shown()!!.requireView().texts().any { "Ada Lovelace" in it })
        assertTrue(addZipCode())
    }

    /** The lead the acceptance made, as the pro's modified leads answer it from then on. */
    private val acceptedLead = """{"filteredLeadCount":1,"notificationCount":0,"leadList":[{"leadId":990,
            "serviceRequestId":6601,"spId":47,"consumerFirstName":"Ada","consumerLastName":"Lovelace","anytimePhone":"5125550142","taskDescription":"Gutter cleaning","status":1}]}"""

    @Test
    fun textingTheAcceptedCustomerOpensTheirNumber() {
        val pro = acceptOpportunity(customerStatus = "ACCEPTED")
        untilTrue { pro.shown() is OpportunityLeadAcceptFragment }
        StartBackend.server.put("/resource/proandroid/sp-lead/47/leads", acceptedLead)
        pro.shown()!!.requireView().findViewById<View>(R.id.text_button).performClick()
        untilTrue { shadowOf(pro).peekNextStartedActivity()?.data != null }
        assertTrue(shadowOf(pro).peekNextStartedActivity()?.data.toString() == "sms:5125550142")
    }

    @Test
    fun callingTheAcceptedCustomerDialsTheirNumberAndNotesTheCall() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(dialer)
            listOf(Intent.ACTION_DIAL, Intent.ACTION_CALL).forEach { addIntentFilterForActivity(dialer, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") }) }
        }
        val pro = acceptOpportunity(customerStatus = "ACCEPTED")
        untilTrue { pro.shown() is OpportunityLeadAcceptFragment }
        StartBackend.server.put("/resource/proandroid/sp-lead/47/leads", acceptedLead)
        pro.shown()!!.requireView().findViewById<View>(R.id.call_now_button).performClick()
        untilTrue { shadowOf(pro).peekNextStartedActivity()?.action == Intent.ACTION_CALL }
        assertTrue(shadowOf(pro).peekNextStartedActivity()?.dataString == "tel:5125550142")
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path.startsWith("/resource/serviceprovider/47/lead/6601/addNote") } }
        assertTrue(StartBackend.server.received.last { it.path.contains("/lead/6601/addNote") }.body.contains("noteSubject=Called%20Ada%20Lovelace"))
    }

    @Test
    fun theAcceptedLeadsDetailsOpenForThatLead() {
        val pro = acceptOpportunity(customerStatus = "ACCEPTED")
        untilTrue { pro.shown() is OpportunityLeadAcceptFragment }
        StartBackend.server.put("/resource/proandroid/sp-lead/47/leads", acceptedLead)
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/990", acceptedLead.substringAfter("[").substringBeforeLast("]"))
        pro.shown()!!.requireView().findViewById<View>(R.id.view_lead_details_button).performClick()
        untilTrue { pro.shown() is LeadDetailsFragment && pro.shown()?.view?.texts()?.contains("Gutter cleaning") == true }
        assertTrue(pro.shown()?.arguments?.getLong("leadId") == 990L)
        assertTrue(pro.shown()!!.requireView().texts().contains("Gutter cleaning"))
    }

    @Test
    fun acceptingBeforeTheCustomerChoosesShowsTheWait() {
        val pro = acceptOpportunity(customerStatus = "PENDING")
        untilTrue { pro.shown() is OpportunityLeadPendingFragment && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(pro.shown() is OpportunityLeadPendingFragment)
        assertTrue(pro.shown()!!.requireView().texts().contains("Waiting for Ada L. to respond"))
        assertTrue(addZipCode())
    }

    @Test
    fun passingOnAnOpportunityDeclinesItAndShowsTheDeclinedScreen() {
        val pro = acceptOpportunity(customerStatus = "PENDING", button = R.id.olRedesignNegativeButton)
        untilTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        untilTrue { shadowOf(pro).peekNextStartedActivity()?.component?.className == OpportunityLeadDeclinedActivity::class.java.name }
        assertTrue(StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/proandroid/opplead/6601/sp-optin" && it.query.orEmpty().contains("optIn=false") })
    }
}
