/*
 * Checks that the app review bar on the leads tab asks for a rating and then opens the store.
 * BusyUserSpTestApp seeds usage counts into the shared preferences before the app starts, so the
 * bar has counts to read. The test taps the bar's positive button once to reach the rating text,
 * and a second time to start a view of STORE_URL. The bar must then be hidden.
 */
package com.pelvatia.sp.ui.appreviewbar

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.data.DataModule
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user who has used the app a good deal: five lead actions and ten messages sent. */
class BusyUserSpTestApp : SpTestApp() {
    /**
     * Starts signed in with the same email the other signed-in tests use.
     */
    override fun savedSession() = signedIn(SignedInSpTestApp.EMAIL)

    override fun onCreate() {
        // commit() writes synchronously, so the counts are stored before super.onCreate builds the
        // app.
        getSharedPreferences(DataModule.SHARED_PREFS_NAME, MODE_PRIVATE).edit()
            .putInt("leadActions", 5).putInt("messageActions", 10).commit()
        super.onCreate()
    }
}

@RunWith(SPTestRunner::class)
@Config(application = BusyUserSpTestApp::class)
class AppReviewBarStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()

    @Test
    fun theBarAsksForARatingAndOpensTheStore() {
        holdBusiness()
        val activity = launch(app)
        awaitView<HomeView>(activity)
        // Selects the leads tab on the view directly, without a tap.
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads

        val bar = awaitView<AppReviewBarView>(activity)
        untilTrue { bar.isShown }
        // The first positive tap changes the bar's text to the rating request and opens nothing
        // yet.
        tap(bar.findViewById(R.id.review_bar_positive))
        val ratingText = app.getString(R.string.app_review_rating_text)
        untilTrue { bar.findViewById<android.widget.TextView>(R.id.review_bar_text).text.toString() == ratingText }
        // The second positive tap opens the store.
        tap(bar.findViewById(R.id.review_bar_positive))

        // Null here, if nothing was started, makes the next line throw, not fail an assert.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(STORE_URL, opened.dataString)
        // Waits for the bar to hide, since hiding may happen after the store intent is started.
        untilTrue { !bar.isShown }
        assertTrue(!bar.isShown)
    }
}
