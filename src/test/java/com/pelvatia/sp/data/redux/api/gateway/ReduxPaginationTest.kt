/*
 * Runs the gateway pagination reducers as plain functions, with no app. A request state is built
 * from a paginated request, a success is folded into it, and the data list is merged according to
 * the request's loading type.
 */
package com.pelvatia.sp.data.redux.api.gateway

import org.junit.Assert.assertEquals
import org.junit.Test

class ReduxPaginationTest {

    private fun request(offset: Long, type: PagiLoadingType) = object : PaginatedRequest {
        override val offset = offset
        override val limit = 20
        override val loadingType = type
    }

    @Test
    fun aMorePageAppendsAndMovesTheOffset() {
        val asked = reduceRequestPaginationState(PaginationState(), request(20, PagiLoadingType.MORE))
        val arrived = asked.reduceSuccessPaginationState(hasNextPage = false)
        assertEquals(PaginationState(20, false, PaginatedRequestState(20, 20, PagiLoadingType.MORE)), arrived)
        // Worked: the old list [1, 2] and the page [3], with isMore true from the MORE request,
        // give [1, 2, 3].
        assertEquals(listOf(1, 2, 3), listOf(1, 2).reducePaginatedData(listOf(3), arrived.lastRequest.loadingType.isMore))
    }

    @Test
    fun anInitialPageReplacesTheList() {
        assertEquals(listOf(3), reducePaginatedData(listOf(1, 2), listOf(3), isLoadingMore = false))
        // A null page with isLoadingMore false yields an empty list, not the old one.
        assertEquals(emptyList<Int>(), reducePaginatedData(listOf(1, 2), null, isLoadingMore = false))
    }

    @Test
    fun anAllLoadLeavesTheOffset() {
        val asked = reduceRequestPaginationState(PaginationState(), request(40, PagiLoadingType.ALL))
        assertEquals(asked, reduceSuccessPaginationState(asked, hasNextPage = false))
    }
}
