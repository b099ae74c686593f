package com.pelvatia.sp.feature.leads.quality.domain

/**
 * Opening the sheet holds its lead and follow-up action; other actions keep the state.
 */
fun reduceLeadSetQualityDialogState(
    state: LeadSetQualityDialogState,
    action: Any
): LeadSetQualityDialogState = when (action) {
    is ToLeadSetQualityDialog -> LeadSetQualityDialogState(
        lead = action.lead,
        onCompleteAction = action.onCompleteAction
    )
    else -> state
}
