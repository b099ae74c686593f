/*
 * Enum with two site constants and no attached data or behaviour.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class Site {
    ANGI,
    HOME_ADVISOR
}
