/*
 * Display state for one filter-and-sort row; click receives type when a non-header row is tapped.
 */
package com.norrino.pros.leads.filterandsort

data class FilterSortAdapterItem(
    val headerText: String,
    val isHeaderVisible: Boolean,
    val nameText: String,
    val customDateRangeText: String,
    val showFullBleedDivider: Boolean,
    val isSelected: Boolean,
    val type: FilterSortAction,
    val click: (FilterSortAction) -> Unit
)
