/*
 * Folds associates-screen actions into a new state by copying the old one; any action not matched
 * below returns the incoming state unchanged.
 */
package com.pelvatia.sp.feature.manageassociates.domain

fun reduceManageAssociatesScreenState(
  state: ManageAssociatesState,
  action: Any
): ManageAssociatesState {
  var newState = state
  when (action) {
    is ToManageAssociatesScreen -> newState = ManageAssociatesState()
    is ManageAssociatesError -> newState = newState.copy(isLoading = false, isError = true)
    is ManageAssociatesSuccess ->
      newState = newState.copy(associates = action.associates, isLoading = false, isError = false)
    is ManageAssociatesRequest -> newState = newState.copy(isLoading = true, isError = false)
  }
  return newState
}
