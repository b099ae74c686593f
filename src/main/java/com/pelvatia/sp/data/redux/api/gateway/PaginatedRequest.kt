package com.pelvatia.sp.data.redux.api.gateway

fun <T> reducePaginatedData(state: List<T>, responseItems: List<T>?, isLoadingMore: Boolean): List<T> {
    val newContent = responseItems ?: emptyList()

    // Only MORE appends to the list. A null response counts as empty, so any other load with null
    // clears the list.
    return if (isLoadingMore) state + newContent else newContent
}

fun <T> reducePaginatedData(state: List<T>, responseItems: List<T>?, pagi: PaginationState): List<T> {
    return reducePaginatedData(state, responseItems, pagi.lastRequest.loadingType.isMore)
}

fun reduceRequestPaginationState(state: PaginationState, action: PaginatedRequest): PaginationState {
    return state.copy(
            lastRequest = PaginatedRequestState(
                    offset = action.offset,
                    limit = action.limit,
                    loadingType = action.loadingType
            )
    )
}

fun reduceSuccessPaginationState(state: PaginationState, hasMore: Boolean): PaginationState {
    // ALL leaves offset and hasMore unchanged; other types record the requested offset as current.
    return if (!state.lastRequest.loadingType.isAll)
        state.copy(currentOffset = state.lastRequest.offset, hasMore = hasMore)
    else
        state
}
