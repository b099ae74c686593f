// Stand-in for the Snowplow Android tracker's events (see Snowplow.kt).
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

abstract class Event {
    val entities = mutableListOf<SelfDescribingJson>()

    fun entities(entities: List<SelfDescribingJson>) = apply { this.entities += entities }
}

class ScreenView(val name: String) : Event()

class SelfDescribing(val schema: String, val payload: Map<String, Any?>) : Event()
