/*
 * Holds a rating value as a Float; totalRatings is optional and defaults to null.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RatingDto(
    val value: Float,
    val totalRatings: Int? = null,
)
