package com.norrino.pros.analytics.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.LoggableAnalyticsScreenViewEvent

/**
 * A simple class to standardize the logging code for segment analytics
 *
 * Properties:
 * spId -> pro id, should not be null
 * additionalProperties -> any other properties with key as String and value as Any
 */
class SegmentSimpleScreenMetric(
    analyticsScreenName: AnalyticsScreenLocation,
    val spId: Long,
    val additionalProperties: Map<String, Any>? = null
) : LoggableAnalyticsScreenViewEvent {
    override val screenName: AnalyticsScreenLocation = analyticsScreenName
    /**
     * Only spId is set here. Unlike the action metric, no description or activityLocation keys are
     * added.
     */
    override val properties = mutableMapOf<String, Any>(
        "spId" to spId
    )

    /**
     * Must follow properties. An extra "spId" key overwrites the constructor value.
     */
    init {
        if (additionalProperties != null) {
            properties.putAll(additionalProperties)
        }
    }

    override fun equals(other: Any?): Boolean =
        if (other is SegmentSimpleScreenMetric) {
            screenName == other.screenName && spId == other.spId && additionalProperties == other.additionalProperties
        } else {
            super.equals(other)
        }

    override fun hashCode(): Int =
        (screenName.hashCode() * 31 + spId.hashCode()) * 31 + additionalProperties.hashCode()
}
