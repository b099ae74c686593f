package com.pelvatia.sp.ui.requestareview.source

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

/**
 * While the recent leads load only the progress shows; a failed load shows the error instead of the
 * choices; the recent leads choice shows only when there are leads.
 */
data class RaRSourceViewModel(
    val progressVisibility: Int,
    val contentVisibility: Int,
    val leadsVisibility: Int,
    val errorVisibility: Int
) {
    constructor(state: AppState) : this(
        progressVisibility = state.raRSourceScreenState.getLeadsLoadingState.isLoading.visibleIfTrue(),
        contentVisibility = (state.raRSourceScreenState.getLeadsLoadingState.isIdle).visibleIfTrue(),
        leadsVisibility = state.raRSourceScreenState.hasLeads.visibleIfTrue(),
        errorVisibility = state.raRSourceScreenState.getLeadsLoadingState.isError.visibleIfTrue()
    )
}
