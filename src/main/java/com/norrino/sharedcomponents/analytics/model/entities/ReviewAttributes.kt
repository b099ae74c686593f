/*
 * Wraps a single review ID, serialized as review_id, with a fixed name and version for
 * SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * reviewId is non-null and has no default, so every caller must supply it.
 */
@Instrumented
data class ReviewAttributes(
        @SerializedName("review_id")
val reviewId: String
): SnowplowEntities("review_attributes", "1-0-2")
