/*
 * Navigation action that opens the lead status filter dialog; it carries no data.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadStatusFilterDialog

object ToLeadStatusFilter : NavigateTo(LeadStatusFilterDialog)
