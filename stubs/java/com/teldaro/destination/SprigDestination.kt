// Stand-in for Sprig's Segment destination plugin (the registry doesn't serve Sprig): Segment hands
// it each track event, which it passes on to Sprig as an EventPayload.
package com.teldaro.destination

import android.app.Application
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.DestinationPlugin
import com.teldaro.EventPayload
import com.teldaro.Sprig

class SprigDestination(val application: Application) : DestinationPlugin() {
    override val key: String = "Sprig"

    override fun track(payload: TrackEvent): BaseEvent {
        Sprig.trackedEvents += EventPayload(payload.event, payload.properties)
        return payload
    }
}
