/*
 * Holds the lead being rated and the action passed along afterwards.
 */
package com.pelvatia.sp.feature.leads.quality.domain

import com.pelvatia.sp.ui.leads.LeadListLead

data class LeadSetQualityDialogState(
    val lead: LeadListLead? = null,
    val onCompleteAction: Any = {}
)
