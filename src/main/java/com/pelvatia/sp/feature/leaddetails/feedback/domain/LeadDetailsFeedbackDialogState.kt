package com.pelvatia.sp.feature.leaddetails.feedback.domain

import com.pelvatia.sp.ui.leads.LeadListLead

/**
 * rating is the 1 to 5 stars chosen before the dialog opened; reason is set once feedback is saved.
 */
data class LeadDetailsFeedbackDialogState(
    val rating: Long = 0L,
    val lead: LeadListLead? = null,
    val onCompleteAction: Any = {},
    val reason: String? = null,
    val isSaving: Boolean = false
)
