/*
 * Serializable holder for an optional error code and message, each staying null when absent.
 */
package com.norrino.pros.profile.projects.addeditproject.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class ProjectPhotoDetailsErrorBody(
    val code: String? = null,
    val message: String? = null
)
