/*
 * Start and end of a call; QuickMessageUseCase treats their difference as milliseconds.
 */
package com.norrino.sharedcomponents

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PhoneCallLog(
  val startTimestamp: Long,
  val endTimestamp: Long
)
