/*
 * Checks `Connectivity` against Robolectric's ConnectivityManager shadow. A coroutine collects
 * `observe()`, the test drives the single registered network callback by hand, and the emitted
 * values, `isOnline`, the analytics event names and the callbacks still registered are then
 * asserted. The stub analytics records only the event names passed to `trackEvent`; its other
 * methods do nothing.
 */
package com.norrino.pros.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.test.core.app.ApplicationProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.AnalyticsReporterType
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    /** The events the app would send to its analytics reporters. */
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsInterface {
        override fun flush() {}
        override fun reset() {}
        override fun trackEvent(screenName: String?, eventName: String, additionalProperties: Map<String, Any>) { events += eventName }
        override fun trackDescribed(description: String, entities: List<SnowplowEntities>?) {}
        override fun trackScreenEvent(screenName: String, description: String, additionalProperties: Map<String, Any>) {}
        override fun setSnowplowUserId(spId: String) {}
        override fun trackPageView(name: String, entities: List<SnowplowEntities>?) {}
        override fun trackSnowplowEvent(event: SnowplowEvents, entities: List<SnowplowEntities>?) {}
        override fun trackScreenView(screenName: String, additionalProperties: Map<String, Any>, disabledReporters: Set<AnalyticsReporterType>) {}
    }

    @Test
    fun theDefaultNetworkComingAndGoingIsEmittedOnceEachAndReportedUntilCollectionStops() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val connectivity = Connectivity(app, analytics)
        val seen = mutableListOf<Boolean>()
        // With an Unconfined, UNDISPATCHED start, the collector runs up to its first suspension at
        // once, so its network callback is registered before `single()` reads it below.
        val job = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { connectivity.observe().toList(seen) }

        val network: Network = ShadowNetwork.newInstance(1)
        // The duplicate onAvailable is collapsed in `seen`, which expects [true, false], yet it is
        // reported again: `events` gets one entry per callback.
        manager.networkCallbacks.single().run { onAvailable(network); onAvailable(network); onLost(network) }
        yield()
        // Joining after cancel lets the flow's teardown finish before the remaining callbacks are
        // counted.
        job.cancel(); job.join()

        assertEquals(listOf(true, false), seen)
        assertEquals(false, connectivity.isOnline)
        assertEquals(listOf("connection status: online", "connection status: online", "connection status: offline"), events)
        // Zero callbacks left shows that stopping collection unregisters the callback.
        assertEquals(0, manager.networkCallbacks.size)
    }
}
