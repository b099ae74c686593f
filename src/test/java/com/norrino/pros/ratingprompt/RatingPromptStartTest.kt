package com.norrino.pros.ratingprompt

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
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
import com.norrino.pros.leads.pipeline.LeadsFragment
import com.norrino.pros.untilTrue
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app rating prompt (its Split flags on, through Split's localhost mode): a recent five-star review seen on the
 * reviews summary triggers it; the leads tab then asks the pro to rate the app, and a thumbs up opens the store and
 * counts the version as rated, so the prompt does not come back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class, ShadowLocalhostSplitFile::class])
class RatingPromptStartTest {

    private fun open(app: UnifiedApp, destination: Destination) = Robolectric.buildActivity(ProAppActivity::class.java,
        Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", destination.ordinal)).setup().get()

    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun ProAppActivity.prompt() = supportFragmentManager.findFragmentByTag("RatingPromptBottomSheetFragment") as? RatingPromptBottomSheetDialog

    @Test
    fun aRecentGoodReviewLeadsToTheRatingPromptOnce() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.yaml").writeText("""
            - pro_leads_app_rating:
                treatment: "on"
                config: "{\"minimumRating\":4.0,\"numberOfDays\":30}"
            - pro_leads_appStoreFeedback:
                treatment: "on"
        """.trimIndent() + "\n")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/pipelineLeads", """{"filteredLeadCount":1,"leadList":[{"leadId":987,"consumerFirstName":"Ada","consumerLastName":"Lovelace","taskDescription":"Roof repair"}]}""")
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":1,"overallAverageRating":5.0}]""")
        StartBackend.server.put("/v2/reviews", """{"reviews":[{"id":"r1","legacyId":9,"comment":"Fixed the roof","categoryRatings":{"overallRating":5}}]}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true }

        // The reviews summary sees the recent good review, which is kept as the rating trigger
        open(app, Destination.RATINGS_AND_REVIEWS_SUMMARY)
        val store = app.preferencesDataStoreFile("rateThisAppDataSource")
        untilTrue { store.exists() && store.length() > 0 }

        // The leads tab asks the pro to rate the app
        val pro = open(app, Destination.HOME)
        pro.requireViewById<View>(R.id.action_leads).performClick()
        untilTrue { pro.shown() is LeadsFragment }
        untilTrue { pro.prompt()?.view != null }
        val prompt = pro.prompt()!!
        assertEquals(app.getString(R.string.rating_prompt_question),
            prompt.requireView().requireViewById<android.widget.TextView>(R.id.rating_prompt_title).text.toString())

        // A thumbs up opens the store listing and closes the prompt
        prompt.requireView().requireViewById<View>(R.id.thumb_up_iv).performClick()
        var opened: Intent? = null
        untilTrue { generateSequence { shadowOf(pro).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), opened?.data)
        untilTrue { pro.prompt() == null }
        assertNull(pro.prompt())

        // Rated: the leads tab does not ask again
        val next = open(app, Destination.HOME)
        next.requireViewById<View>(R.id.action_leads).performClick()
        untilTrue { next.shown() is LeadsFragment }
        // (the first time, the prompt was there once the tab showed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(next.prompt())
    }
}
