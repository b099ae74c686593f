/*
 * Reduces inbox screen state from lead-loading actions. Entering the screen resets it. A failure
 * clears loading and flags an error while keeping the existing leads. A success updates pagination
 * and merges the new page into the leads. Any other action returns the state unchanged.
 */
package com.pelvatia.sp.ui.inbox

import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState

fun reduceInboxScreenState(state: InboxScreenState, action: Any): InboxScreenState {
    return when {
        (action == ToInboxScreen) -> InboxScreenState()
        (action is InboxGetLeadsBySpIdFailed) -> {
            state.copy(isLoading = false, isError = true)
        }
        (action is InboxGetLeadsBySpIdSuccess) -> {
            val newLeadsPaginationData = reduceSuccessPaginationState(
                state.pagi, !action.leads.isEmpty()
            )
            // isLoadingMore is read from the old pagination, which describes the request this
            // success answers.
            state.copy(
                leads = reducePaginatedData(
                    state = state.leads,
                    items = action.leads,
                    isLoadingMore = state.pagi.lastRequest.loadingType.isMore
                ), isLoading = false, isError = false, pagi = newLeadsPaginationData
            )
        }
        else -> state
    }
}
