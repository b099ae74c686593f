/*
 * Lists three toolbar layout states: expanded, collapsed and intermediate.
 */
package com.norrino.pros.home

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CollapsingToolbarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERMEDIATE
}
