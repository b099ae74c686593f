/*
 * Names the reporter vendors that trackScreenView callers can list as disabled.
 */
package com.norrino.sharedcomponents.analytics

enum class AnalyticsReporterType {
    SNOWPLOW,
}
