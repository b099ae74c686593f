/*
 * Holds the leads request-a-review picks from, reduces them from navigation and lead-loading
 * actions, and maps them to a LeadSelectionViewModel. Lead actions count only when scoped to
 * RaRSourceScreen. Every other action goes to the list's scroll state.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.mobile.core.ui.recyclerview.reduceRecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdFailed
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdSuccess
import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreen

/**
 * The leads to pick a review's customer from. They are loaded under the request-a-review source
 * scope (LeadSelectionScreenActionCreator).
 */
data class LeadSelectionScreenState(
    val leads: List<LeadListLead> = emptyList(),
    val loadingState: LoadingState = LoadingState.IDLE,
    val recyclerViewState: RecyclerViewState = RecyclerViewState(LeadSelectionScreen, R.id.lead_list)
)

/**
 * Branches are tried in order. ToLeadSelectionScreen resets everything to defaults and drops old
 * leads. A success replaces the leads, while a failure keeps the previous ones and marks ERROR.
 * Lead actions of another scope, like all other actions, reach reduceRecyclerViewState. The three
 * matched lead actions never do, so they leave the scroll state as it was.
 */
fun reduceLeadSelectionScreenState(state: LeadSelectionScreenState, action: Any): LeadSelectionScreenState =
    when {
        action is ToLeadSelectionScreen -> LeadSelectionScreenState()
        action is GetLeadsBySpIdRequest && action.scope == RaRSourceScreen -> state.copy(loadingState = LoadingState.LOADING)
        action is GetLeadsBySpIdSuccess && action.scope == RaRSourceScreen ->
            state.copy(leads = action.leads, loadingState = LoadingState.IDLE)
        action is GetLeadsBySpIdFailed && action.scope == RaRSourceScreen -> state.copy(loadingState = LoadingState.ERROR)
        else -> state.copy(recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action))
    }

/**
 * The whole list loads at once, so loading shows as the pull-to-refresh spinner, never as a last row.
 */
fun AppState.toViewModel() = leadSelectionScreenState.run {
    // Only the refresh spinner and the error flag follow loadingState. The list is always visible,
    // so an error shows alongside any leads loaded before.
    LeadSelectionViewModel(
        listVisibility = android.view.View.VISIBLE,
        showError = loadingState.isError,
        showInlineLoading = false,
        showRefreshLoading = loadingState.isLoading,
        leads = leads,
        recyclerViewState = recyclerViewState
    )
}
