package com.pelvatia.mobile.core.component.pagination

import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ifInScope

/**
 * Reduces a New list of data towards an existing pagination state
 * @param state: The state of the previous list. Usually previousState.items
 * @param items: The list of newly acquired data
 * @param isLoadingMore: Is this reducing a pagi request responsible for more data?
 */
fun <T> reducePaginatedData(state: List<T>, items: List<T>?, isLoadingMore: Boolean): List<T> =
        (items ?: emptyList()).takeIf { isLoadingMore }?.let { newItems -> state + newItems }
                ?: items
                ?: emptyList()

/**
 * Appends only when the last request was MORE: items [a, b] plus [c] give [a, b, c], otherwise [c]
 * replaces them. Null new items keep the list on MORE and empty it otherwise.
 */
fun <T> reducePaginatedData(newItems: List<T>?, pagi: PaginationState<T>): List<T> =
        reducePaginatedData(pagi.items, newItems, pagi.lastRequest.loadingType.isMore())

/** Reduces the [PaginatedRequest] action. */
fun <T> reduceRequestPaginationState(state: PaginationState<T>, action: PaginatedRequest) =
        state.copy(
                lastRequest = PaginatedRequestState(action.scope, action.offset, action.limit, action.loadingType),
                loadingState = LoadingState.LOADING)

/**
 * Reduces a [PaginatedSuccess] action
 * @param state: Previous state of Pagination component
 * @param hasMore: Does this response have more items in the backend?
 * @param newItems: the list of new items requested in the previous request
 */
fun <T> reduceSuccessPaginationState(state: PaginationState<T>, hasMore: Boolean, newItems: List<T>) =
        if (!state.lastRequest.loadingType.isAll()) {
            // The offset moves to the requested one only on success. ALL requests skip this, so
            // loadingState stays LOADING.
            state.copy(
                    currentOffset = state.lastRequest.offset,
                    hasMore = hasMore,
                    items = reducePaginatedData(newItems, state),
                    loadingState = LoadingState.IDLE)
        } else
            state

/**
 * Reduces the incoming action to the existing pagination settings
 * @param state: The existing state of Pagination
 * @param action: The incoming action
 * @param hasMore: map from the Redux action to if it has more items to fetch
 * @param toItems: maps the Redux action to List<T>
 */
fun <R, T> reducePaginationState(state: PaginationState<T>,
                                 action: Any,
                                 hasMore: R.() -> Boolean,
                                 toItems: R.() -> List<T>) = ifInScope(action, state) {
    // Only PaginatedSuccess is read through hasMore and toItems. PaginatedFailed sets ERROR, and
    // any other action returns state unchanged.
    when (action) {
        is PaginatedRequest -> reduceRequestPaginationState(state, action)
        is PaginatedSuccess -> reduceSuccessPaginationState(state,
                (action as R).hasMore(),
                (action as R).toItems())
        is PaginatedFailed -> state.copy(loadingState = LoadingState.ERROR)
        else -> state
    }
}
