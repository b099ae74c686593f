/*
 * Paging starts at offset 0 with hasMore true and keeps the state of the last request.
 */
package com.pelvatia.sp.data.redux.api.gateway

data class PaginationState(
        val currentOffset: Long = 0,
        val hasMore: Boolean = true,
        val lastRequest: PaginatedRequestState = PaginatedRequestState()
)
