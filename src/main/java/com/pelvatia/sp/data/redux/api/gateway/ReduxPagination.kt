package com.pelvatia.sp.data.redux.api.gateway

/** The last page request: where it started, how many it asked for, and what kind of load. */
data class PaginatedRequestState(
    val offset: Long = 0,
    val limit: Int = 10,
    val loadingType: PagiLoadingType = PagiLoadingType.INITAL
)

/** A MORE load appends the new items to the list; any other load replaces it. Null items count as none. */
fun <T> reducePaginatedData(state: List<T>, items: List<T>?, isLoadingMore: Boolean): List<T> =
    if (isLoadingMore) state + items.orEmpty() else items.orEmpty()

@JvmName("reducePaginatedDataOf")
fun <T> List<T>.reducePaginatedData(items: List<T>?, isLoadingMore: Boolean): List<T> =
    reducePaginatedData(this, items, isLoadingMore)

/** A page request becomes the last request. */
fun reduceRequestPaginationState(state: PaginationState, action: PaginatedRequest): PaginationState =
    state.copy(lastRequest = PaginatedRequestState(action.offset, action.limit, action.loadingType))

@JvmName("reduceRequestPaginationStateOf")
fun PaginationState.reduceRequestPaginationState(action: PaginatedRequest): PaginationState =
    reduceRequestPaginationState(this, action)

/**
 * A page that arrived moves the offset to the one requested and records whether more remain. An ALL
 * load leaves the state as it was.
 */
fun reduceSuccessPaginationState(state: PaginationState, hasNextPage: Boolean): PaginationState =
    if (!state.lastRequest.loadingType.isAll) {
        state.copy(currentOffset = state.lastRequest.offset, hasMore = hasNextPage)
    } else {
        state
    }

@JvmName("reduceSuccessPaginationStateOf")
fun PaginationState.reduceSuccessPaginationState(hasNextPage: Boolean): PaginationState =
    reduceSuccessPaginationState(this, hasNextPage)
