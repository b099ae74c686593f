/*
 * Returns a new state for each matched action; any other action returns the state unchanged.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.domain

fun reduceLeadsSortAndFilterState(
  state: LeadSortAndFilterState,
  action: Any,
): LeadSortAndFilterState {
  return when (action) {
    is ToLeadSortAndFilterOptions -> state.copy(
      showArchivedLeads = action.archiveFilter == "ArchivedOnly",
      statusFilters = action.leadStatusFilters.groupBy { it.statusFilter }.mapValues {
        it.value.first()
      },
      statusFiltersCopy = action.leadStatusFilters.groupBy { it.statusFilter }.mapValues {
        it.value.first()
      }
    )
    is UpdateFilter -> state.copy(
      statusFilters = state.statusFilters - action.filter.statusFilter + (action.filter.statusFilter to action.filter)
    )

    is ToggleShowArchived -> state.copy(showArchivedLeads = !state.showArchivedLeads)
    is ResetFilters -> state.copy(statusFilters = state.statusFiltersCopy)
    else -> state
  }
}
