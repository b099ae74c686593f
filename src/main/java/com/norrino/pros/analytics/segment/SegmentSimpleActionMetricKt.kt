@file:JvmName("SegmentSimpleActionMetricKt")

package com.norrino.pros.analytics.segment

/**
 * Add component as enum and use this to get the action metrics
 * Values for the attributes are as follows:
 * @param spId -> pro id, should not be null
 */
fun SegmentAction.getActionMetric(spId: Long, additionalProperties: Map<String, Any>? = null): SegmentSimpleActionMetric {
    // The enum entry supplies screen and action. Only spId and the extras vary per call.
    return SegmentSimpleActionMetric(this.screen, this.action, spId, additionalProperties)
}
