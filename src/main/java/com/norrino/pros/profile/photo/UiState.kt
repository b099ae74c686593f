/*
 * Immutable holder: UiState() gives an empty title and a null photo, and copy() changes one field
 * at a time.
 */
package com.norrino.pros.profile.photo

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.ProfilePhoto

@Instrumented
data class UiState(
    val title: String = "",
    val profilePhoto: ProfilePhoto? = null
)
