// Stand-in for the Snowplow Android tracker's tracker (see Snowplow.kt): tracked events kept in memory.
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.event.Event

class TrackerController(
    val namespace: String,
    val network: NetworkConfiguration?,
    val configurations: List<Configuration>,
) {
    val trackedEvents = mutableListOf<Event>()

    val userId: String?
        get() = configurations.filterIsInstance<SubjectConfiguration>().firstOrNull()?.userId

    fun track(event: Event) {
        // The real Snowplow tracker queues each event for its collector endpoint; here the event
        // is only added to this list.
        trackedEvents += event
    }
}
