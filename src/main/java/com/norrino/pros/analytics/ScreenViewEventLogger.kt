/*
 * Requires a screen location typed as AnalyticsScreenLocation rather than a plain string, despite
 * the property's name.
 */
package com.norrino.pros.analytics

interface ScreenViewEventLogger {
    val screenName: AnalyticsScreenLocation
}
