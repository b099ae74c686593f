/*
 * Holds an event's address and optional coordinates as mutable nullable fields, usable with both
 * kotlinx and Java serialization.
 */
package com.norrino.pros.data

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

@kotlinx.serialization.Serializable
@Instrumented
class EventLocation: Serializable {
    var addressLine1: String? = null
    var addressLine2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
}
