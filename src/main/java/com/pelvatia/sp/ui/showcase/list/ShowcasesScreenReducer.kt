/*
 * Computes the next showcase-list screen state from each dispatched action. Navigating to the
 * screen resets everything to defaults, and a leaf-slug response stores the first slug. Showcase
 * request, failure and success actions update the loading and error flags and delegate pagination
 * and list merging to shared helpers. Every other action only updates the recycler view state. A
 * success reads the load type that its request recorded in the pagination state.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.Showcase
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.ui.messages.reduceRecyclerViewStateOnDataLoaded

fun reduceShowcasesScreenState(state: ShowcasesScreenState, action: Any): ShowcasesScreenState = when (action) {
  is ToShowcasesScreen -> ShowcasesScreenState()
  is GetLeafSlugsResponse -> state.copy(leafSlug = action.response.leafSlugs.firstOrNull())
  is GetShowcasesRequest -> state.copy(
    isLoading = true,
    isError = false,
    paginateState = reduceRequestPaginationState(state.paginateState, action),
    showcases = reduceShowcasesOnGetRequest(state.showcases, action, state.paginateState.currentOffset))
  is GetShowcasesFailed -> state.copy(isLoading = false, isError = true)
  is GetShowcasesSuccess -> state.copy(
    isLoading = false,
    showcases = reducePaginatedData(state.showcases, action.response.showcases, state.paginateState.lastRequest.loadingType.isMore),
    paginateState = reduceSuccessPaginationState(state.paginateState, action.response.showcases.isNotEmpty()),
    recyclerViewState = reduceRecyclerViewStateOnDataLoaded(state.recyclerViewState, state.paginateState))
  else -> state.copy(recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action))
}

// A request that reloads everything from the start clears the current list.
private fun reduceShowcasesOnGetRequest(
  showcases: List<Showcase>, action: GetShowcasesRequest, currentOffset: Long): List<Showcase> {
  return when {
    // For example, offset 0 and limit 30 with a current offset of 20 clear the list, while offset
    // 20 keeps it.
    action.offset == 0L && action.limit.toLong() == currentOffset + 10L -> emptyList()
    else -> showcases
  }
}
