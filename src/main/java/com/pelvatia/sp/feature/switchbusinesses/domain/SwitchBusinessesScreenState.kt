/*
 * Immutable state for the switch-businesses screen, produced by the reducer: the screen intent,
 * the toast flag and the chosen sort and filter.
 */
package com.pelvatia.sp.feature.switchbusinesses.domain

import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessFilterOption
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortOption

/**
 * With no arguments it sorts by business name, applies no filter and hides the toast.
 */
data class SwitchBusinessesScreenState(
        val intent: String? = null,
        val showToast: Boolean = false,
        val selectedSortOption: SwitchBusinessSortOption = SwitchBusinessSortOption.BUSINESS_NAME_SORT,
        val selectedFilterOption: SwitchBusinessFilterOption = SwitchBusinessFilterOption.NONE
)
