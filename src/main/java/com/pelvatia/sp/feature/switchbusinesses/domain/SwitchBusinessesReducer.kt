/*
 * Reducer folding switch-businesses actions into the screen state; any other action returns the
 * state unchanged.
 */
package com.pelvatia.sp.feature.switchbusinesses.domain

fun reduceSwitchBusinessesState(state: SwitchBusinessesScreenState, action: Any): SwitchBusinessesScreenState =
        when (action) {
            is ToSwitchBusinessesScreen -> SwitchBusinessesScreenState(
                    intent = action.intent,
                    showToast = false
            )
            is ShowSwitchBusinessesToastRequest -> state.copy(
                    showToast = action.showToast
            )
            is SortAndFilterOption -> state.copy(
                    selectedSortOption = action.sort,
                    selectedFilterOption = action.filter
            )
            else -> state
        }
