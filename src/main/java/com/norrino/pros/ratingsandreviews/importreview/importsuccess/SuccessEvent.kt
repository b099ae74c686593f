/*
 * Events sent to the screen; the only subtype carries a profile URL.
 */
package com.norrino.pros.ratingsandreviews.importreview.importsuccess

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class SuccessEvent {
    data class NavigateToProfile(val url: String) : SuccessEvent()
}
