// Stand-in for the Snowplow Android tracker (v2+ API; the registry serves only the 1.x tracker): the
// members the pros app calls. createTracker makes a tracker for the namespace and keeps it until
// removeAllTrackers; a tracker keeps the events
// it is given in memory and sends nothing.
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController

object Snowplow {
    private val trackers = mutableMapOf<String, TrackerController>()

    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        vararg configurations: Configuration,
    ): TrackerController = TrackerController(namespace, network, configurations.toList()).also { trackers[namespace] = it }

    /** Forgets every tracker made so far; it returns whether there were any. */
    fun removeAllTrackers(): Boolean = trackers.isNotEmpty().also { trackers.clear() }
}
