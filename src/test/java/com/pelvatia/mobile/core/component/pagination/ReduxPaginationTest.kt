/*
 * Tests reducePaginationState with a request and success pair that carry a scope. The two lambdas
 * tell the reducer whether more pages follow and which items a success holds. Requests set
 * LOADING, and successes either append to or replace the items.
 */
package com.pelvatia.mobile.core.component.pagination

import com.pelvatia.mobile.core.component.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test

class ReduxPaginationTest {

    private object LeadsScreen

    private data class GetLeads(
        override val scope: Any,
        override val offset: Long,
        override val limit: Int,
        override val loadingType: PagiLoadingType
    ) : PaginatedRequest

    private data class GetLeadsSuccess(override val scope: Any, val leads: List<String>, val more: Boolean) : PaginatedSuccess

    /**
     * { more } and { leads } are evaluated on the success action to give hasMore and the new page.
     */
    private fun reduce(state: PaginationState<String>, action: Any) =
        reducePaginationState<GetLeadsSuccess, String>(state, action, { more }, { leads })

    @Test
    fun aMorePageIsAppendedAndAnInitialPageReplacesTheList() {
        var state = PaginationState<String>(LeadsScreen, items = listOf("Ann", "Bob"))

        // A MORE request at offset 2 with limit 2 puts the state into LOADING.
        state = reduce(state, GetLeads(LeadsScreen, 2, 2, PagiLoadingType.MORE))
        assertEquals(LoadingState.LOADING, state.loadingState)
        // The page is appended, so two items plus one makes three. currentOffset keeps the
        // request's 2, and more = false clears hasMore.
        state = reduce(state, GetLeadsSuccess(LeadsScreen, listOf("Cy"), more = false))
        assertEquals(listOf("Ann", "Bob", "Cy"), state.items)
        assertEquals(2L, state.currentOffset)
        assertEquals(false, state.hasMore)

        // After an INITAL request at offset 0, the next success replaces the list, so only its one
        // item remains.
        state = reduce(state, GetLeads(LeadsScreen, 0, 2, PagiLoadingType.INITAL))
        state = reduce(state, GetLeadsSuccess(LeadsScreen, listOf("Dee"), more = true))
        assertEquals(listOf("Dee"), state.items)
    }

    @Test
    fun anotherScreensPageLeavesTheStateAlone() {
        val state = PaginationState<String>(LeadsScreen)

        // The request's scope is not LeadsScreen, so the state comes back equal to what went in.
        assertEquals(state, reduce(state, GetLeads("other screen", 0, 2, PagiLoadingType.INITAL)))
    }
}
