/*
 * Holds a single visibility flag, which is false unless set when constructed.
 */
package com.norrino.pros.home.recommendations.zips.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RecommendedZipsState(
    val isVisible: Boolean = false,
)
