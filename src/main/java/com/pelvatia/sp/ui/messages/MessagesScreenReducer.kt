/*
 * Reduces the messages screen state for interaction loading and list scrolling. A screen entry
 * action resets everything. Request, failure and success actions for interactions update the
 * loading flags, the paginated list and the pagination state, and every other action goes to the
 * list-state reducer. On success, both the list merge and the scroll flag depend on the loading
 * type already stored in the pagination state by earlier actions, such as the request.
 */
package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.core.ifInScope
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.mobile.core.ui.recyclerview.UpdateRecyclerViewScrollPosition
import com.pelvatia.mobile.core.ui.recyclerview.UpdateRecyclerViewShouldUpdateScroll
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginationState
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetInteractionsRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetInteractionsSuccess
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState

fun reduceMessagesScreenState(
    state: MessagesScreenState,
    action: Any
): MessagesScreenState {
    // The incoming state is ignored for ToMessagesScreen, so entering the screen drops loaded
    // interactions, both flags and the scroll position.
    return when (action) {
        is ToMessagesScreen -> MessagesScreenState()

        is GetInteractionsRequest -> {
            state.copy(
                isLoading = true,
                loadingFailed = false,
                pagi = reduceRequestPaginationState(state.pagi, action)
            )
        }
        is GetInteractionsFailed -> {
            // A failure keeps the interactions and the pagination state as they were.
            state.copy(
                isLoading = false,
                loadingFailed = true
            )
        }
        is GetInteractionsSuccess -> {
            // Here pagi is still the pre-success state, and isMore decides whether the new page is
            // passed to reducePaginatedData as additional data. The has-more flag is true only for
            // a non-null, non-empty page, so a null or empty page gives false.
            state.copy(
                interactions = reducePaginatedData(
                    state.interactions,
                    action.response.interactions,
                    state.pagi.lastRequest.loadingType.isMore
                ),
                isLoading = false,
                loadingFailed = false,
                pagi = state.pagi.reduceSuccessPaginationState(
                    action.response.interactions?.isNotEmpty() == true
                ),
                recyclerViewState = reduceRecyclerViewStateOnDataLoaded(
                    state.recyclerViewState,
                    state.pagi
                )
            )
        }
        else -> {
            // Any other action keeps both flags as they are, so they hold until the next
            // interactions request, success or failure.
            state.copy(
                recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action)
            )
        }
    }
}

/**
 * Sets shouldUpdateScroll to true only for an ALL load and false for any other type, replacing
 * whatever value it held. The extension form below compiles to the same static signature, which is
 * why it has its own JvmName.
 */
fun reduceRecyclerViewStateOnDataLoaded(
    viewState: RecyclerViewState,
    pagiState: PaginationState
) = viewState.copy(
    shouldUpdateScroll = pagiState.lastRequest.loadingType == PagiLoadingType.ALL
)

fun reduceRecyclerViewState(
    state: RecyclerViewState,
    action: Any
): RecyclerViewState {
    // Only the two scroll actions change the list state, each through ifInScope with the action
    // and the state; any other action returns the same instance.
    return when (action) {
        is UpdateRecyclerViewScrollPosition -> {
            ifInScope(action, state) {
                state.copy(scrollPosition = action.scrollPosition)
            }
        }
        is UpdateRecyclerViewShouldUpdateScroll -> {
            ifInScope(action, state) {
                state.copy(shouldUpdateScroll = action.shouldUpdateScroll)
            }
        }
        else -> state
    }
}

/** The same as [reduceRecyclerViewStateOnDataLoaded], on the list state itself. */
@JvmName("reduceRecyclerViewStateOnDataLoadedOf")
fun RecyclerViewState.reduceRecyclerViewStateOnDataLoaded(pagiState: PaginationState) =
    reduceRecyclerViewStateOnDataLoaded(this, pagiState)

/** The same as [reduceRecyclerViewState], on the list state itself. */
@JvmName("reduceRecyclerViewStateOf")
fun RecyclerViewState.reduceRecyclerViewState(action: Any) = reduceRecyclerViewState(this, action)
