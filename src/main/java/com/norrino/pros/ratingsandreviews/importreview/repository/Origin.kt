/*
 * Two origin constants plus a lookup that turns an ordinal back into a constant.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class Origin {
    REVIEWS,
    ONBOARDING;
    companion object {
        /**
         * An ordinal outside 0..1 falls back to REVIEWS, e.g. fromOrdinal(5) or fromOrdinal(-1).
         */
        fun fromOrdinal(value: Int) = Origin.entries.find { it.ordinal == value } ?: REVIEWS
    }
}
