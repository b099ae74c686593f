package com.pelvatia.sp.feature.leads.sortandfilter.domain

import com.pelvatia.sp.ui.leads.LeadStatusFilter

/**
 * Replaces the status filter of the same statusFilter in the sheet's state.
 */
data class UpdateFilter(val filter: LeadStatusFilter)
