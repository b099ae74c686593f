@file:JvmName("SegmentSimpleScreenMetricKt")

package com.norrino.pros.analytics.segment

/**
 * Add screen as enum and use this to get the screen metric for its AnalyticsScreenLocation
 *
 * Properties:
 * spId -> pro id, should not be null
 * additionalProperties -> any other properties with key as String and value as Any
 */
fun SegmentScreen.getScreenMetric(spId: Long, additionalProperties: Map<String, Any>? = null): SegmentSimpleScreenMetric {
    // Passing null or an empty map adds no extras either way, yet the two resulting metrics are
    // not equal.
    return SegmentSimpleScreenMetric(this.screen, spId, additionalProperties)
}
