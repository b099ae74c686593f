/*
 * Serializable wrapper for an optional error body; error stays null when the field is absent.
 */
package com.norrino.pros.profile.projects.addeditproject.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class ProjectPhotoDetailsError(
    val error: ProjectPhotoDetailsErrorBody? = null
)
