package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun toShowcasesViewModel(state: AppState): ShowcasesViewModel = state.showcasesScreenState.run {
    // Only a paginated "more" request counts as inline loading. Any other load shows the refresh
    // spinner, so the two flags are never both true.
    val isLoadMoreLoading: Boolean = isLoading && paginateState.lastRequest.loadingType.isMore

    // The share button also needs a leaf slug, which matches the early return in the share
    // handler.
    ShowcasesViewModel(
        emptyStateVisibility = (!isLoading && !isError && showcases.isEmpty()).visibleIfTrue(),
        shareBtnVisibility = (leafSlug != null && showcases.isNotEmpty()).visibleIfTrue(),
        showError = isError,
        showInlineLoading = isLoadMoreLoading,
        showRefreshLoading = isLoading && !isLoadMoreLoading,
        showcases = showcases,
        recyclerViewState = recyclerViewState
    )
}
