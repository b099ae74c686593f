/*
 * Reduces snackbar state by action type, and any other action returns the given state unchanged.
 */
package com.pelvatia.sp.ui.snackbar

fun reduceSnackbarState(state: SnackbarState, action: Any): SnackbarState {
    var newState: SnackbarState = state
    if (action is ShowSnackbar) {
        newState = state.copy(message = action.message, duration = action.duration, actionText = action.actionText, action = action.action, isVisible = true)
    } else if (action is DismissSnackbar) {
        // Dismissing only clears visibility, so the last message and action stay in state.
        newState = state.copy(isVisible = false)
    }
    return newState
}
