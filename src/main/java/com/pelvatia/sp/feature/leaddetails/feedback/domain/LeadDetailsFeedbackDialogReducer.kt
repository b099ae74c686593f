/*
 * Reducer for the feedback dialog state. Opening the dialog replaces the whole state, while the
 * save or edit actions toggle isSaving around the network call, and a successful response also
 * records the reason.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.domain

fun reduceLeadDetailsFeedbackDialogState(state: LeadDetailsFeedbackDialogState, action: Any): LeadDetailsFeedbackDialogState {
    var nextState = state
    // Any unrelated action returns the state unchanged.
    return when (action) {

        is ToLeadDetailsFeedbackDialog -> LeadDetailsFeedbackDialogState(
                rating = action.rating,
                lead = action.lead,
                onCompleteAction = action.onCompleteAction

        )

        is SaveOrEditLeadFeedbackError -> nextState.copy(
                isSaving = false
        )
        is SaveOrEditLeadFeedbackResponse -> nextState.copy(
                reason = action.reason,
                isSaving = false
        )
        is SaveOrEditLeadFeedbackRequest -> nextState.copy(
                isSaving = true
        )

        else -> nextState
    }

}
