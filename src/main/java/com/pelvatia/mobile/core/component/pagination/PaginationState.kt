/*
 * Immutable snapshot of one paginated list: current offset, whether more items remain, the last
 * request, the items gathered so far and the loading status. By default a request is built from
 * the same scope, so the state and its last request start with the same scope.
 */
package com.pelvatia.mobile.core.component.pagination

import com.pelvatia.mobile.core.Scoped
import com.pelvatia.mobile.core.component.LoadingState

data class PaginationState<T>(
        override val scope: Any,
        val currentOffset: Long = 0L,
        val hasMore: Boolean = true,
        val lastRequest: PaginatedRequestState = PaginatedRequestState(scope),
        val items: List<T> = emptyList(),
        val loadingState: LoadingState = LoadingState.IDLE) : Scoped
