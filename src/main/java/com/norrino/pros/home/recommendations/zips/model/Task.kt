/*
 * Carries a task id and name that can be put in Android bundles and serialized with
 * kotlinx.serialization.
 */
package com.norrino.pros.home.recommendations.zips.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a Task can be built with no arguments.
 */
@Instrumented
@Serializable
@Parcelize
data class Task(
    val taskId: Int = 0,
    val taskName: String = ""
): Parcelable
