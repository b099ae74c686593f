/*
 * Signs provider 47 in with one pipeline lead and stores the chosen company directly through
 * AlRepository, taken from the Hilt component. It then runs the routing start and opens the
 * shell's leads tab. The test waits for the banner container to show and compares its texts with
 * the paused header and instruction. Clicking the banner opens a confirm dialog, whose positive
 * button should send a LEADS_ON request to the server. The final wait ends only when that request
 * is recorded and no visible banner still shows the paused header.
 */
package com.norrino.pros.banners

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
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.pipeline.LeadsFragment
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The leads tab's banner: a pro whose leads are paused is told so, and the banner offers to resume them, which the leads manager does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadsBannerStartTest {

    /**
     * Collects the text of every TextView under a view, depth first in child order, including
     * subclasses such as buttons. Other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the nav host's primary navigation fragment, which is the screen currently shown, or
     * null.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun aProWhoseLeadsArePausedIsToldAndCanResumeThem() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // One filtered lead, 987, for the leads screen to list.
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":1,"leadList":[{"leadId":987,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Roof repair"}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // The test has no injected fields, so the provider is read by reflection from the
        // component. The name must match the component's declared field, or getDeclaredField
        // throws NoSuchFieldException.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // storeUserCompany suspends, so runBlocking waits until the company is stored before the
        // routing start runs.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        pro.requireViewById<View>(R.id.action_leads).performClick()
        untilTrue { pro.shown() is LeadsFragment }
        // The banner becomes visible after the leads screen loads, so its visibility is polled
        // separately from the fragment switch.
        untilTrue { pro.shown()?.view?.findViewById<View>(R.id.leads_banner_container)?.visibility == View.VISIBLE }
        val banner = pro.shown()!!.requireView().requireViewById<View>(R.id.leads_banner_container)
        // Both lists are sorted, so only which texts appear counts, not their order in the layout.
        // Blank TextViews are dropped first.
        assertEquals(listOf(app.getString(R.string.banner_leads_paused_instruction), app.getString(R.string.banner_leads_paused_header)).sorted(),
            banner.texts().filter { it.isNotBlank() }.sorted())

        // The banner offers to resume the leads
        banner.requireViewById<View>(R.id.banner).performClick()
        // Polls until the latest dialog is an AlertDialog with the cancel-pause title. Any other
        // latest dialog fails either the cast or the title check and keeps the loop going.
        untilTrue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == app.getString(R.string.cancel_pause_leads_dialog_title) }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.cancel_pause_leads_dialog_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(app.getString(R.string.cancel_pause_leads_dialog_message), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())

        // Resuming turns the leads on at the backend; once the account reads active, the banners are reloaded without the paused one
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Searches every request the server has received for a PUT to provider 47's leads on/off
        // path whose body contains LEADS_ON.
        fun resumed() = StartBackend.server.received.any { it.method == "PUT" && it.path == "/resource/proandroid/pro-account/profile/47/leadsonoff" && "LEADS_ON" in it.body }
        // The banner counts as showing the paused state only while it is visible and still holds
        // the paused header text.
        fun pausedShown() = banner.visibility == View.VISIBLE && app.getString(R.string.banner_leads_paused_header) in banner.texts()
        // Both conditions share one wait because the banner reload follows the request. The
        // asserts after it make a timeout fail on the condition that was not met.
        untilTrue { resumed() && !pausedShown() }
        assertTrue(resumed())
        assertFalse(pausedShown())
    }
}
