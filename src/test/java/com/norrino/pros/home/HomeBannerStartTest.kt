/*
 * Checks that the app-update banner on home appears when the update flag is set through a local
 * properties file, and that tapping its title opens the store page. The test writes the flag file,
 * signs the pro in, lets RoutingActivity run and waits for the shadowed flag client to be ready,
 * then builds ProAppActivity and waits for the banner.
 */
package com.norrino.pros.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's banner (the app-update Split flag set to the banner, through Split's localhost mode): its title opens the app's Play Store page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class HomeBannerStartTest {

    @Test
    fun theUpdateBannerOpensTheAppsPlayStorePage() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        // Writes one line, the flag name followed by its treatment, to splits.properties under the
        // cache's localhost folder, which ShadowLocalhostSplit's client reads.
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_leads_force_update update_banner\n")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        // Signs in with the same id and hash as the stored service-provider record, so the profile
        // fetched for 47 matches the session.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        // The banner reads the flag, so home is built only once the flag client reports it is
        // ready.
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true }

        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { pro.findViewById<View>(R.id.appCustomBanner)?.isShown == true }
        val title = pro.requireViewById<View>(R.id.appCustomBanner).findViewById<TextView>(R.id.title)
        // The title is the banner title and the update-now text joined by a space and ended with a
        // period.
        assertEquals("${app.getString(R.string.app_update_banner_title)} ${app.getString(R.string.update_now)}.", title.text.toString())
        title.performClick()
        // peekNextStartedActivity leaves the intent in the queue, so the next line can read the
        // same intent again.
        untilTrue { shadowOf(pro).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(app.getString(R.string.play_store_uri), shadowOf(pro).peekNextStartedActivity()?.dataString)
    }
}
