package com.pelvatia.sp.feature.leaddetails.options.ui

import com.pelvatia.sp.data.redux.AppState

/**
 * A missing lead counts as not archived, while email and feedback stay null.
 */
internal fun AppState.toLeadDetailsOverflowViewModel(): LeadDetailsOverFlowViewModel {
    val leadDetailsState = leadDetailsScreenState

    val email = leadDetailsState.lead?.customerInfo?.emailAddress
    val isArchived = leadDetailsState.lead?.isArchived ?: false
    val feedback = leadDetailsState?.lead?.feedback?.feedbackId

    return LeadDetailsOverFlowViewModel(
        email = email,
        archived = isArchived,
        feedbackValue = feedback
    )
}
