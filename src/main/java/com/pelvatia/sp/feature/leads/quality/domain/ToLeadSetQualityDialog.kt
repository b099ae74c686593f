package com.pelvatia.sp.feature.leads.quality.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leads.quality.ui.LeadSetQualityDialog
import com.pelvatia.sp.ui.leads.LeadListLead

/**
 * Opens the rating sheet for lead; onCompleteAction is handed on to the dialog that follows the rating.
 */
data class ToLeadSetQualityDialog(
    val lead: LeadListLead,
    val onCompleteAction: Any
) : NavigateTo(LeadSetQualityDialog)
