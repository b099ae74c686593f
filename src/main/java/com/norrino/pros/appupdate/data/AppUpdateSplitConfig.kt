/*
 * Holds a snooze duration in seconds and an update date string.
 */
package com.norrino.pros.appupdate.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AppUpdateSplitConfig(
    val snoozeDurationInSeconds: Long,
    val updateDate: String,
)
