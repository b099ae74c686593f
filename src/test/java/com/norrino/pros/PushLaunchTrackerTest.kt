/*
 * Checks that PushLaunchTracker reports one "launched app from push notification" event when an
 * activity opens from a push intent, and none for a second push-opened activity while the app is
 * visible. Both trackers are registered on the application's lifecycle callbacks in the app's
 * order. A stub AnalyticsReporter collects each tracked event name in events.
 */
package com.norrino.pros

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.utilities.ForegroundActivityTracker
import com.norrino.sharedcomponents.analytics.AnalyticsInterfaceImpl
import com.norrino.sharedcomponents.analytics.AnalyticsReporter
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushLaunchTrackerTest {

    private val events = mutableListOf<String>()

    /**
     * Only trackEvent records anything; screen calls are ignored, so events holds event names
     * alone.
     */
    private val reporter = object : AnalyticsReporter {
        override fun trackEvent(screenName: String?, eventName: String, additionalProperties: MutableMap<String, Any?>) {
            events += eventName
        }
        override fun trackScreen(screenName: String, additionalProperties: MutableMap<String, Any?>) {}
        override fun logScreenView(name: String, entities: List<SnowplowEntities>?) {}
    }

    @Test
    fun aPushTapThatOpensTheAppIsTrackedOnceButNotWhileTheAppIsVisible() {
        // Registered in the order UnifiedApp registers them.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Application callbacks run in registration order, so PushLaunchTracker sees each activity
        // before ForegroundActivityTracker updates its state.
        app.registerActivityLifecycleCallbacks(PushLaunchTracker(AnalyticsInterfaceImpl(listOf(reporter))))
        app.registerActivityLifecycleCallbacks(ForegroundActivityTracker())
        // The entry_point_id extra set to push is what marks this intent as a push tap.
        val fromPush = Intent().putExtra("entry_point_id", "push")

        Robolectric.buildActivity(Activity::class.java, fromPush).setup()
        // The first activity is still resumed, so this second push launch happens while the app is
        // visible and must add no event.
        Robolectric.buildActivity(Activity::class.java, fromPush).setup()

        assertEquals(listOf("launched app from push notification"), events)
    }
}
