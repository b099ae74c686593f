/*
 * Checks that the pipeline screen of signed-in pro 48 registers exactly one SpLeadContentObserver
 * on that pro's leads URI and holds the screen by weak reference. An insert at lead 987's URI must
 * then lead to the reload log message. Timber output is collected in a list so that the reload can
 * be observed without reading the screen.
 */
package com.norrino.pros.leads.activities

import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.contentproviders.SpLeadContentObserver
import com.norrino.pros.contentproviders.SpLeadUriBuilder
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/** The signed-in pro's pipeline screen watches the pro's leads in the sp_lead content provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class PipelineActivityStartTest {

    @Test
    fun aLeadWrittenThroughTheLeadProviderReachesThePipelineScreen() {
        // Every message logged through Timber is collected here, from any tree's caller, for the
        // rest of the test.
        val heard = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { heard += message }
        })
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/48", """{"entityId":48,"entityHash":"h48","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        app.spInfoManager.onLogIn("pro48@example.com", 48, "h48")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()

        // single fails unless exactly one observer is registered for pro 48's leads URI, and the
        // cast fails if it is some other kind of observer.
        val observer = shadowOf(app.contentResolver).getContentObservers(SpLeadUriBuilder().getLeadsUri(48)).single() as SpLeadContentObserver<*>
        assertSame(pipeline, observer.activityWeakReference.get())
        // An insert with empty values at a single lead's URI is enough, as long as the provider's
        // change notification reaches the observer on the leads URI.
        app.contentResolver.insert(SpLeadUriBuilder().getLeadUri(48, 987), ContentValues())
        // The message must match exactly. It is waited for because the observer may log after the
        // insert returns.
        untilTrue { "Lead Data changed - reloading view" in heard }
        assertTrue("Lead Data changed - reloading view" in heard)
    }
}
