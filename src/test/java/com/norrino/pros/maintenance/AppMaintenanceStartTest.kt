/*
 * Runs the start inside StartBackend.down, where the backend gives no answer. RoutingActivity must
 * then start AppMaintenanceActivity. The intent it starts is captured inside the block, and the
 * maintenance screen is built from that intent after the block returns. The test then checks that
 * the maintenance dialog is showing with its title.
 */
package com.norrino.pros.maintenance

import android.content.Intent
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The start while the backend gives no answer at all: the app is taken to be under maintenance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class AppMaintenanceStartTest {

    @Test
    fun aStartThatGetsNoAnswerForTheAppPropertiesShowsTheMaintenanceNotice() {
        // The variable is declared outside the block so the captured intent is still there after
        // down returns.
        var maintenance: Intent? = null
        StartBackend.down {
            val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
            untilTrue {
                // Intents for other activities are used up and skipped; only the one naming
                // AppMaintenanceActivity is kept.
                shadowOf(routing).nextStartedActivity?.takeIf { it.component?.className == AppMaintenanceActivity::class.java.name }
                    ?.also { maintenance = it } != null
            }
        }
        assertNotNull(maintenance)

        // The screen is built from the router's own intent rather than from
        // createFreshStartIntent, so it sees whatever extras the router sent.
        val screen = Robolectric.buildActivity(AppMaintenanceActivity::class.java, maintenance).setup().get()
        // Idling lets the dialog fragment's transaction run before the tag lookup.
        ShadowLooper.idleMainLooper()
        val notice = screen.supportFragmentManager.findFragmentByTag("AppMaintenanceDialogFragment") as AppMaintenanceDialogFragment
        assertTrue(notice.dialog!!.isShowing)
        assertTrue(notice.binding.maintenanceTitle.isShown)
    }
}
