/*
 * Maps each loading screen variant to the string resource shown while it runs, and rebuilds a
 * variant from a stored ordinal.
 */
package com.norrino.pros.creditreport.loading

import androidx.annotation.StringRes
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
enum class LoadingType(@StringRes val resId: Int) {
    TASKS(R.string.processing_tasks_request_text),
    CREDIT_REQUEST(R.string.processing_request_text);

    companion object {
        // Unknown ordinals fall back to CREDIT_REQUEST
        fun fromOrdinal(value: Int) = entries.find {
            // Matches by declaration position, so reordering entries changes which type a saved
            // ordinal restores.
            it.ordinal == value
        } ?: CREDIT_REQUEST
    }
}
