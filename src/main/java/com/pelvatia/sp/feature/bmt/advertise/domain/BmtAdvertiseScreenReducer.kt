/*
 * Reduces advertise-screen state by matching the action's type. A known action yields a copy with
 * one or two fields changed. Any other action returns the same state instance.
 */
package com.pelvatia.sp.feature.bmt.advertise.domain

fun reduceBmtAdvertiseScreenState(
    state: BmtAdvertiseScreenState,
    action: Any
): BmtAdvertiseScreenState {
    var newState = state
    when (action) {
        is BmtAdvertiseScreenTabChanged -> newState = state.copy(tabIndex = action.tabIndex)
        is PublishBmtEventRequest -> newState = state.copy(publishBmtEventLoading = true)
        is PublishBmtEventError -> newState = state.copy(publishBmtEventLoading = false)
        is ToBmtAdvertiseSuccessDialog -> newState =
            state.copy(dialogDismissAction = action.dialogDismissAction, publishBmtEventLoading = false)
    }

    return newState
}
