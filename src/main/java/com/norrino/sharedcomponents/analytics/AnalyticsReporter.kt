/*
 * Gives each vendor call an empty default body, so a reporter overrides only what its vendor
 * handles and any other call is dropped without effect.
 */
package com.norrino.sharedcomponents.analytics

import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

/**
 * One analytics vendor. A reporter implements the calls its vendor takes; the others do nothing.
 */
interface AnalyticsReporter {
    fun flush() {}

    fun reset() {}

    fun signOut() {}

    fun identify(spId: String) {}

    /**
     * Property maps here are mutable and take null values, unlike the Map<String, Any> that
     * AnalyticsInterface accepts.
     */
    fun trackScreen(screenName: String, additionalProperties: MutableMap<String, Any?>) {}

    fun trackEvent(screenName: String?, eventName: String, additionalProperties: MutableMap<String, Any?>) {}

    fun trackItemTap(screenName: String, description: String, additionalProperties: MutableMap<String, Any?>) {}

    fun logItemClick(description: String, entities: List<SnowplowEntities>?) {}

    fun logScreenView(name: String, entities: List<SnowplowEntities>?) {}

    fun logEvent(event: SnowplowEvents, entities: List<SnowplowEntities>?) {}
}
