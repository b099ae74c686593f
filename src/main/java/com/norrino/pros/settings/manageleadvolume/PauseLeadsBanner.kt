/*
 * Holds a pause-leads banner's text and visibility; by default it is empty and hidden.
 */
package com.norrino.pros.settings.manageleadvolume

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PauseLeadsBanner(
    val text: CharSequence = "",
    val isVisible: Boolean = false
)
