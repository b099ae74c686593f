package com.pelvatia.sp.feature.leaddetails.feedback.ui

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

/**
 * reason is the saved feedback reason (null until saved); the progress shows while saving.
 */
data class LeadDetailsFeedbackViewModel(
    val reason: String?,
    val progressVisibility: Int
) {
    constructor(state: AppState) : this(
        reason = state.leadDetailsFeedbackDialogState.reason,
        progressVisibility = state.leadDetailsFeedbackDialogState.isSaving.visibleIfTrue()
    )
}
