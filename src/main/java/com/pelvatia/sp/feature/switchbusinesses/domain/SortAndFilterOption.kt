package com.pelvatia.sp.feature.switchbusinesses.domain

import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessFilterOption
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortOption

/** The sort and filter chosen in the sort-and-filter sheet of the switch-businesses screen. */
data class SortAndFilterOption(
    val filter: SwitchBusinessFilterOption,
    val sort: SwitchBusinessSortOption
)
