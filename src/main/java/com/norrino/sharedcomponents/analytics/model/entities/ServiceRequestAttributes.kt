/*
 * Wraps one service request ID with a fixed entity name and version string for SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * srId is a non-null Int with no default, so it must be given, and it is written as a JSON number
 * under sr_id.
 */
@Instrumented
data class ServiceRequestAttributes(
        @SerializedName("sr_id")
        val srId: Int
) : SnowplowEntities("service_request_attributes", "1-0-0")
