/*
 * General-purpose user-action analytics event: the screen and action given at construction fill a
 * property map, optional extras are merged into it, and equality is by value.
 */
package com.norrino.pros.analytics.segment

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.LoggableAnalyticsUserActionEvent

class SegmentSimpleActionMetric(
    override val screenName: AnalyticsScreenLocation,
    override val description: AnalyticsUserAction,
    val spId: Long,
    val additionalProperties: Map<String, Any>? = null
) : LoggableAnalyticsUserActionEvent {
    override val trackEvent = description.event
    override val properties = mutableMapOf<String, Any>(
        "description" to description.description,
        "activityLocation" to screenName.description,
        "spId" to spId
    )

    /**
     * Extras are merged last, so a key such as "spId" in additionalProperties overwrites the base
     * value.
     */
    init {
        if (additionalProperties != null) {
            properties.putAll(additionalProperties)
        }
    }

    /**
     * Compares constructor inputs, not the merged map, so separately built metrics with equal
     * screen, action, spId and extras match.
     */
    override fun equals(other: Any?): Boolean =
        if (other is SegmentSimpleActionMetric) {
            screenName == other.screenName
                && description == other.description
                && spId == other.spId
                && additionalProperties == other.additionalProperties
        } else {
            super.equals(other)
        }

    /**
     * A null extras map hashes to 0, which keeps this consistent with equals, where two nulls are
     * equal.
     */
    override fun hashCode(): Int =
        ((screenName.hashCode() * 31 + description.hashCode()) * 31 + spId.hashCode()) * 31 + additionalProperties.hashCode()
}
