// Stand-in for the Snowplow Android tracker (v2+ API; the registry serves only the 1.x tracker): the
// members the pros app calls. createTracker keeps each tracker by namespace; a tracker keeps the events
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

    fun getTracker(namespace: String): TrackerController? = trackers[namespace]
}
