package com.pelvatia.sp.feature.switchbusinesses.ui

import com.pelvatia.sp.data.redux.session.SessionServiceProvider

/** The SP's businesses with the sort and filter the list applies to them. */
data class SwitchBusinessesViewModel(
    val serviceProviders: List<SessionServiceProvider>,
    val sortOption: SwitchBusinessSortOption,
    val filterOption: SwitchBusinessFilterOption
)
