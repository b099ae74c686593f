/*
 * Holds the navigation events of the filter-and-sort screen: finish, go back with a chosen
 * LeadSearchContext, or open the custom date filter.
 */
package com.norrino.pros.leads.filterandsort

import com.norrino.pros.database.LeadSearchContext

sealed class FilterAndSortEvent {
    data object Finish : FilterAndSortEvent()
    data class NavigateBackWithResult(val leadSearchContext: LeadSearchContext) : FilterAndSortEvent()
    data object NavigateToCustomDateFilter : FilterAndSortEvent()
}
