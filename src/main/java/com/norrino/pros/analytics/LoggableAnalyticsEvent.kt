/*
 * Base contract for loggable events: a string-keyed map of non-null property values.
 */
package com.norrino.pros.analytics

interface LoggableAnalyticsEvent {
    val properties: Map<String, Any>
}
