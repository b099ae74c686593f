/*
 * Navigation targets and result types for the lead feedback flow: ToLeadDetailsFeedbackDialog
 * carries the rating, lead and follow-up action into the feedback sheet, and the rest mark a
 * save's request, reason or error.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialog
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackSuccessDialog
import com.pelvatia.sp.ui.leads.LeadListLead

/** Opens the feedback sheet for a rating below 5; onCompleteAction runs when the sheet is done. */
data class ToLeadDetailsFeedbackDialog(
    val rating: Long,
    val lead: LeadListLead,
    val onCompleteAction: Any
) : NavigateTo(LeadDetailsFeedbackDialog)

/**
 * Opens the success dialog and carries no data.
 */
object ToLeadDetailsFeedbackSuccessDialog : NavigateTo(LeadDetailsFeedbackSuccessDialog)

class SaveOrEditLeadFeedbackRequest

data class SaveOrEditLeadFeedbackResponse(val reason: String)

data class SaveOrEditLeadFeedbackError(val error: Throwable)
