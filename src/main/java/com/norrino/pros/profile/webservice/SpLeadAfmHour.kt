/*
 * Serializes an spId with an optional LeadAfmHour list, which decodes as null when absent.
 */
package com.norrino.pros.profile.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class SpLeadAfmHour(
    val spId: Long,
    val leadAfmHours: List<LeadAfmHour>? = null,
)
