package com.pelvatia.sp.ui.featureflags

import com.pelvatia.mobile.core.component.LoadingState

/** The keys of the feature flags that are on, one set per source, and whether they are loading. */
data class FeatureFlagsState(
    val loadingState: LoadingState = LoadingState.IDLE,
    val mobileFlags: Set<String> = emptySet(),
    val webFlags: Set<String> = emptySet(),
    val unifiedFlags: Set<String> = emptySet()
)
