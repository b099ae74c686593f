/*
 * Fans every analytics call out to each injected AnalyticsReporter in list order, so callers use
 * one AnalyticsInterface instead of talking to each vendor. Describe, page-view and Snowplow-event
 * calls map onto each reporter's logItemClick, logScreenView and logEvent, and property maps are
 * copied for each reporter before delivery. The reporter list is the only state kept, and with an
 * empty list every call does nothing.
 */
package com.norrino.sharedcomponents.analytics

import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This implementation is a hub for all active vendor reporters
 * (only Snowplow is supported at this moment).
 */
@Singleton
class AnalyticsInterfaceImpl @Inject constructor(val reporters: List<AnalyticsReporter>) : AnalyticsInterface {

    override fun flush() {
        reporters.forEach {
            it.flush()
        }
    }

    override fun reset() {
        reporters.forEach {
            it.reset()
        }
    }

    override fun trackEvent(screenName: String?, eventName: String, additionalProperties: Map<String, Any>) {
        reporters.forEach {
            // toMutableMap gives each reporter its own copy, so a reporter that changes its map
            // cannot affect the caller or the reporters after it.
            it.trackEvent(screenName, eventName, additionalProperties.toMutableMap())
        }
    }

    override fun trackDescribed(description: String, entities: List<SnowplowEntities>?) {
        reporters.forEach {
            it.logItemClick(description, entities)
        }
    }

    override fun trackScreenEvent(screenName: String, description: String, additionalProperties: Map<String, Any>) {
        reporters.forEach {
            it.trackItemTap(screenName, description, additionalProperties.toMutableMap())
        }
    }

    override fun setSnowplowUserId(spId: String) {
        reporters.forEach {
            it.identify(spId)
        }
    }

    override fun trackPageView(name: String, entities: List<SnowplowEntities>?) {
        reporters.forEach {
            it.logScreenView(name, entities)
        }
    }

    override fun trackSnowplowEvent(event: SnowplowEvents, entities: List<SnowplowEntities>?) {
        reporters.forEach {
            it.logEvent(event, entities)
        }
    }

    /**
     * Runs in two passes: trackScreen always runs on every reporter, then logScreenView with no
     * entities runs on every reporter, with disabledReporters checked once for that whole second
     * pass.
     */
    override fun trackScreenView(screenName: String, additionalProperties: Map<String, Any>, disabledReporters: Set<AnalyticsReporterType>) {
        reporters.forEach {
            it.trackScreen(screenName, additionalProperties.toMutableMap())
        }
        // Snowplow screen views are sent only when Snowplow is not disabled for this call
        if (!disabledReporters.contains(AnalyticsReporterType.SNOWPLOW)) {
            reporters.forEach {
                it.logScreenView(screenName, null)
            }
        }
    }
}
