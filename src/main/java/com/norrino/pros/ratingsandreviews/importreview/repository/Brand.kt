/*
 * Enum with two brand constants, LEADS and ADS, and no behaviour.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class Brand {
    LEADS,
    ADS
}
