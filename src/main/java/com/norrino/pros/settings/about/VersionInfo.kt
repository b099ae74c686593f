/*
 * Immutable holder for a single version string, set only at construction.
 */
package com.norrino.pros.settings.about

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class VersionInfo(val version: String)
