/*
 * Folds feature-flag actions into FeatureFlagsState: request and failure change only the loading
 * state, success replaces all three flag sets, and any other action returns the state unchanged.
 */
package com.pelvatia.sp.ui.featureflags

import com.pelvatia.mobile.api.gateway.platform.vo.Flag
import com.pelvatia.mobile.core.component.LoadingState

fun reduceFeatureFlagsState(
    state: FeatureFlagsState,
    action: Any
) = when {
    action is FetchFeatureFlagsRequest -> state.copy(loadingState = LoadingState.LOADING)
    action is FetchFeatureFlagsFailed -> state.copy(loadingState = LoadingState.ERROR)
    action is FetchFeatureFlagsSuccess -> state.copy(
        loadingState = LoadingState.IDLE,
        mobileFlags = action.mobileFlags.toFlagSet(),
        webFlags = action.webFlags.toFlagSet(),
        unifiedFlags = action.unifiedFlags.toFlagSet()
    )
    else -> state
}

/**
 * Keeps only enabled flag keys and drops duplicates, e.g. [A=true, B=false, A=true] gives {A}.
 */
fun List<Flag>.toFlagSet(): Set<String> = filter { it.value }.map { it.key }.toSet()
