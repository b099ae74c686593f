package com.norrino.sharedcomponents.analytics

import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

/**
 * What the app tracks: events, screens, pages and Snowplow events, sent to every reporter.
 */
interface AnalyticsInterface {
    fun flush()

    fun reset()

    fun trackEvent(screenName: String? = null, eventName: String, additionalProperties: Map<String, Any> = emptyMap())

    fun trackDescribed(description: String, entities: List<SnowplowEntities>? = null)

    fun trackScreenEvent(screenName: String, description: String, additionalProperties: Map<String, Any> = emptyMap())

    /** A tap on [description] in [screenName]. */
    fun trackClick(screenName: String, description: String, additionalProperties: Map<String, Any> = emptyMap()) =
        trackScreenEvent(screenName, description, additionalProperties)

    fun trackClick(event: SnowplowEvents) = trackSnowplowEvent(event)

    fun trackItemClick(event: SnowplowEvents) = trackSnowplowEvent(event)

    fun trackEvent(event: SnowplowEvents, entities: List<SnowplowEntities>? = null) = trackSnowplowEvent(event, entities)

    fun trackComponentDisplay(event: SnowplowEvents, entities: List<SnowplowEntities>? = null) =
        trackSnowplowEvent(event, entities)

    /** A tap on a component, told by [description]. */
    fun trackComponentTap(description: String, entities: List<SnowplowEntities>? = null) =
        trackDescribed(description, entities)

    fun trackComponent(event: SnowplowEvents, entities: List<SnowplowEntities>? = null) =
        trackSnowplowEvent(event, entities)

    /** The screen [screenName] was shown. */
    fun trackScreen(screenName: String, params: Map<String, Any> = emptyMap()) =
        trackScreenView(screenName, params)

    /** [userAction] was done on [screenLocation]. */
    fun trackUserAction(screenLocation: String, userAction: String, additionalDataMap: Map<String, Any> = emptyMap()) =
        trackScreenEvent(screenLocation, userAction, additionalDataMap)

    fun trackUserAction(description: String) = trackDescribed(description)

    /** A survey on [screenName] was submitted through [description], with its answers in [properties]. */
    fun trackSurveySubmit(screenName: String, description: String, properties: Map<String, Any> = emptyMap()) =
        trackScreenEvent(screenName, description, properties)

    /** A survey on [screenName] was closed through [description]. */
    fun trackSurveyClose(screenName: String, description: String) = trackScreenEvent(screenName, description)

    /** The screen [screenName] was shown. */
    fun trackScreenShown(screenName: String) = trackScreenView(screenName)

    /** [uiAction] was done on [screenLocation]. */
    fun track(screenLocation: String, uiAction: String, additionalProperties: Map<String, Any> = emptyMap()) =
        trackScreenEvent(screenLocation, uiAction, additionalProperties)

    /** [message] was done on [screenName]. */
    fun trackAction(screenName: String, message: String, additionalProperties: Map<String, Any> = emptyMap()) =
        trackScreenEvent(screenName, message, additionalProperties)

    fun trackScreenAction(screenName: String, action: String, params: Map<String, Any> = emptyMap()) =
        trackScreenEvent(screenName, action, params)

    /** The error [errorKey] was met on [screenName]. */
    fun trackError(screenName: String, errorKey: String, errorMetaData: Map<String, Any> = emptyMap()) =
        trackScreenEvent(screenName, errorKey, errorMetaData)

    fun setSnowplowUserId(spId: String)

    fun trackPageView(name: String, entities: List<SnowplowEntities>? = null)

    fun trackSnowplowEvent(event: SnowplowEvents, entities: List<SnowplowEntities>? = null)

    fun trackScreenView(
        screenName: String,
        additionalProperties: Map<String, Any> = emptyMap(),
        disabledReporters: Set<AnalyticsReporterType> = emptySet(),
    )
}
