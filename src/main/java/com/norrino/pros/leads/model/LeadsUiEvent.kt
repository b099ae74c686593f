/*
 * Defines the one-off UI instructions for the leads screen: which empty view to show, and which
 * filter and sort labels to display.
 */
package com.norrino.pros.leads.model

import com.norrino.pros.database.LeadSearchContext

sealed class LeadsUiEvent {
    data class ShowEmptyViewBasedOn(val leadSearchContext: LeadSearchContext): LeadsUiEvent()
    data class ShowEmptyViewForCustomDateRange(val startDate: String, val endDate: String): LeadsUiEvent()
    data class SetFilterLabel(val label: String) : LeadsUiEvent()
    data class SetSortLabel(val sortNameResourceId: Int) : LeadsUiEvent()
}
