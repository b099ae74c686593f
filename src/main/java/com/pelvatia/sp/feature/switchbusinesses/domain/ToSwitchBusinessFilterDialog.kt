package com.pelvatia.sp.feature.switchbusinesses.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortAndFilterOptionsDialog

/** Opens the sort-and-filter sheet of the switch-businesses screen. */
object ToSwitchBusinessFilterDialog : NavigateTo(SwitchBusinessSortAndFilterOptionsDialog)
