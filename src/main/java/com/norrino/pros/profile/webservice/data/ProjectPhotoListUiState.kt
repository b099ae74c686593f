/*
 * UI state for a list of project photo data, which by default starts empty with loading true.
 */
package com.norrino.pros.profile.webservice.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ProjectPhotoListUiState(
    val list: List<ProjectPhotosData> = listOf(),
    val isLoading: Boolean = true
)
