/*
 * Names three view kinds; each constant's ordinal follows this declaration order.
 */
package com.norrino.pros.opportunityleads.redesign

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ViewType {
    FreshnessIndicator,
    TaskAndLocation,
    ProjectDetails
}
