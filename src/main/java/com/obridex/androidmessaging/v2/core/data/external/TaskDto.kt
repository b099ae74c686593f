/*
 * Holds a task's id and name, both required non-null strings.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TaskDto(
    val id: String,
    val name: String
)
