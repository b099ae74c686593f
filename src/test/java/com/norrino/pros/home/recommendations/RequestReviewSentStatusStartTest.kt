/*
 * Checks that asking a recent lead for a review from home's recommendation card leaves that lead
 * marked as sent. The test loads canned responses for the profile, entitlements, package, support
 * level, pipeline leads and reviews, signs pro 47 in and stores the chosen business. It then
 * starts routing and the shell, finds the card by its title and taps it. In the sheet that opens
 * it taps request and waits for the button to read Sent. Last, it reads the sent status back
 * through the reviews manager.
 */
package com.norrino.pros.home.recommendations

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.design.RecommendationCard
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.managerfactory.ManagerFactoryEntryPoint
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper

/**
 * A review asked of a recent lead from home's review card is remembered as sent for that lead, as the
 * request-review summary reads it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "w411dp-h2000dp")
class RequestReviewSentStatusStartTest {

    /**
     * The Robolectric application is built before the test runs, so every step below shares its
     * managers and Hilt component.
     */
    private val app = ApplicationProvider.getApplicationContext<UnifiedApp>()

    /**
     * TextView's text search matches a case-insensitive substring, so each hit is a view whose
     * text contains the title. For each hit the parent chain is walked from the view itself
     * upward, and the first RecommendationCard found is returned. The result is null when no hit
     * sits inside a card.
     */
    private fun View.cardWithTitle(title: String): RecommendationCard? =
        arrayListOf<View>().also { findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { it as? RecommendationCard } }

    @Test
    fun aReviewAskedOfARecentLeadIsRememberedAsSent() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/gateway/office-home/v2/users/current", """{"entitlements":[{"permission":"AngiLeadsAdmin","scope":"sp","scopeId":"HA-47"}]}""")
        StartBackend.server.put("/gateway/service-provider-management/resource/subscription/v1/packages/47", """{"spId":47,"productId":"83a020a9-ff54-4501-9316-3dfd67f0a77e","productName":"Budget"}""")
        StartBackend.server.put("/resource/pro-mobile-bff/customer-support/47", """{"supportLevel":"Unknown"}""")
        // Only the first lead carries a managementStatus. The two leads differ in srOid (310 and
        // 320) and in consumerId (77 and 78).
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":2,"leadList":[
            {"leadId":31,"srOid":310,"consumerId":77,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Roof repair","managementStatus":901},
            {"leadId":32,"srOid":320,"consumerId":78,"consumerFirstName":"Alan","consumerLastName":"Turing","taskDescription":"Gutters"}]}""")
        // The one review shares srOid 320 with the second lead. The expected title counts 1, and
        // the sheet names the first lead's consumer.
        StartBackend.server.put("/v2/reviews", """{"reviews":[{"id":"r1","legacyId":9,"srOid":320,"comment":"Clean gutters","categoryRatings":{"overallRating":5}}]}""")
        // Signing in with id 47 and hash h47 ties the session to the paths above that end in 47.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        // The AlRepository is reached by reading the private alRepositoryProvider field of Hilt's
        // generated component through reflection, then calling get() on that provider.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // The shell is built only after routing has queued its next activity.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        val title = "Ask 1 recent customers for a review"
        // Requesting layout on each pass lets views that only come into being during layout, such
        // as list rows, exist before the text search runs.
        untilTrue { pro.window.decorView.requestLayout(); pro.window.decorView.cardWithTitle(title) != null }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the card ignores taps in a device's first 2 s
        // The tap goes to the card's contentView rather than to the card itself.
        pro.window.decorView.cardWithTitle(title)!!.findViewById<View>(R.id.contentView).performClick()

        // The sheet is known to be open once its name field shows the first lead's consumer.
        untilTrue { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.nameText)?.text?.toString() == "Ada Lovelace" }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.requestButton).performClick()
        // A button that reads Sent is the sign that the request finished.
        untilTrue { sheet.findViewById<TextView>(R.id.requestButton).text.toString() == "Sent" }

        val reviews = EntryPointAccessors.fromApplication(app, ManagerFactoryEntryPoint::class.java).reviewsManager()
        // The arguments 310 and 77 are the first lead's srOid and consumerId. The test waits for
        // the status and then asserts it, so a late write still passes.
        untilTrue { reviews.getReviewSentStatus(310, 77, false, 0).first }
        assertTrue(reviews.getReviewSentStatus(310, 77, false, 0).first)
    }
}
