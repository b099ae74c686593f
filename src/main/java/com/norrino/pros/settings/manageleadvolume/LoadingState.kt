/*
 * Defines a two-value state that tells idle apart from loading in progress.
 */
package com.norrino.pros.settings.manageleadvolume

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class LoadingState { IDLE, LOADING }
