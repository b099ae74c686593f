package com.pelvatia.sp.feature.leads.options.domain

/**
 * Opening the dialog holds the lead it was opened for; other actions keep the state.
 */
fun reduceLeadsOptionsDialogState(
    state: LeadsOptionsDialogState,
    action: Any
): LeadsOptionsDialogState = when (action) {
    is ToLeadsOptionsDialog -> LeadsOptionsDialogState(
        leadId = action.leadId,
        activityId = action.activityId,
        isArchived = action.isArchived,
        isRead = action.isRead
    )
    else -> state
}
