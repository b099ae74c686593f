/*
 * Contract for a user action paired with its track event name.
 */
package com.norrino.pros.analytics

interface UserActionEventLogger {
    val description: AnalyticsUserAction
    val trackEvent: String
}
