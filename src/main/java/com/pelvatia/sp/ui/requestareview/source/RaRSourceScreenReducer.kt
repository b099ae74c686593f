/*
 * Reduces the source screen's state from navigation and lead-fetch actions. Lead actions change
 * state only when their scope is RaRSourceScreen. Any other action returns the state unchanged.
 */
package com.pelvatia.sp.ui.requestareview.source

import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdFailed
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdSuccess

fun reduceRaRSourceScreenState(state: RaRSourceScreenState, action: Any) = when {

    // Builds a new state rather than copying, so hasLeads and the loading state fall back to their
    // defaults.
    action is ToRaRSourceScreen -> RaRSourceScreenState(raRSuccessAction = action.raRSuccessAction)
    action is SetRaRSuccessAction -> state.copy(raRSuccessAction = action.raRSuccessAction)

    action is GetLeadsBySpIdRequest -> when (action.scope) {
        is RaRSourceScreen -> state.copy(getLeadsLoadingState = LoadingState.LOADING)
        else -> state
    }

    // hasLeads is true only when at least one lead came back; the leads themselves are not kept.
    action is GetLeadsBySpIdSuccess -> when (action.scope) {
        is RaRSourceScreen -> state.copy(hasLeads = action.leads.isNotEmpty(), getLeadsLoadingState = LoadingState.IDLE)
        else -> state
    }

    action is GetLeadsBySpIdFailed -> when (action.scope) {
        is RaRSourceScreen -> state.copy(getLeadsLoadingState = LoadingState.ERROR)
        else -> state
    }

    else -> state
}
