/*
 * Ties a request id to a required TaskDto, with optional appointment start and end java.util.Date
 * values that default to null.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class ServiceRequestDto(
    val id: String,
    val task: TaskDto,
    val appointmentStartDateTime: Date? = null,
    val appointmentEndDateTime: Date? = null
)
