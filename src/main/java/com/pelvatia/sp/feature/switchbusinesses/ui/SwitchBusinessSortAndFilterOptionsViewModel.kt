package com.pelvatia.sp.feature.switchbusinesses.ui

/** The options checked when the sort-and-filter sheet opens. */
data class SwitchBusinessSortAndFilterOptionsViewModel(
    val sortOption: SwitchBusinessSortOption,
    val filterOption: SwitchBusinessFilterOption
)
