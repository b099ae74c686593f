/*
 * Tests home's header for a signed-in pro: business name, city and state, rating, and the switch
 * that opens the business list. signIn stores the profile and the rating stats, logs in, syncs the
 * profile and runs RoutingActivity before the test builds ProAppActivity. text advances the main
 * looper before each read, so the polls wait for the header to fill in. The switch check drains
 * the started intents and looks for a MainActivity intent with the business-list extra.
 */
package com.norrino.pros.home.header

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's header: the business, its city and rating, and the way to the business list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class HomeHeaderStartTest {

    @Before
    fun signIn() {
        // The profile holds the name, the address and a rating, and the stats record below repeats
        // the same rating for provider 47.
        StartBackend.server.put("/resource/serviceprovider/47",
            """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"12","compositeRating":"4.46","businessAddress":{"city":"Denver","state":"CO"}}""")
        StartBackend.server.put("/v2/stats/stats-by-service-provider", """[{"legacyLeadsSpId":47,"numberOfOverallRatings":12,"overallAverageRating":4.46}]""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.run {
            onLogIn("pro47@example.com", 47, "h47")
            // blockingAwait holds the test until the profile sync finishes, so home starts with
            // the business already loaded.
            syncSpInfo().blockingAwait() // as signing in does
        }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    private fun ProAppActivity.text(id: Int): String {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // A missing view gives an empty string, so a poll keeps waiting instead of failing on
        // null.
        return findViewById<TextView>(id)?.text?.toString().orEmpty()
    }

    @Test
    fun theHeaderShowsTheBusinessAndItsRatingAndItsSwitchOpensTheBusinessList() {
        val app = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()

        // An average of 4.46 from 12 ratings shows as "4.5 (12)": rounded to one decimal, with the
        // count in parentheses.
        untilTrue { app.text(R.id.ratingText) == "4.5 (12)" }
        assertEquals("Acme Roofing", app.text(R.id.business_name_text))
        // City and state are joined by a comma and a space.
        assertEquals("Denver, CO", app.text(R.id.business_address_city_state))
        assertEquals("4.5 (12)", app.text(R.id.ratingText))

        app.requireViewById<View>(R.id.spSwitchBusinessesContainer).performClick()
        var businessList = false
        untilTrue {
            // generateSequence keeps taking intents until the queue is empty; any intent for
            // MainActivity sets businessList from its extra, so intents of other classes are
            // skipped.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach {
                if (it.component?.className == MainActivity::class.java.name) businessList = it.getBooleanExtra("unifiedBusinessListIntentExtra", false)
            }
            // The poll ends once a MainActivity intent with the extra set to true has been seen.
            businessList
        }
        assertTrue(businessList)
    }
}
