/*
 * One entry in the lead filter-and-sort list: either a sort by SortType, or a filter pairing
 * FilterType with LeadFilter.
 */
package com.norrino.pros.leads.filterandsort

import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.LeadFilter

sealed class FilterSortAction {
    data class Sort(val sortType: SortType) : FilterSortAction()
    data class Filter(val filterType: FilterType, val leadFilter: LeadFilter) : FilterSortAction()
}
