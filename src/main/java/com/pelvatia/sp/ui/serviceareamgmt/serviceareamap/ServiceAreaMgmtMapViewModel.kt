package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

/**
 * The map tab's overlays: progress while the service area saves, the first-time explanation and
 * the legend (View visibilities).
 */
data class ServiceAreaMgmtMapViewModel(
    val loadingVisibility: Int,
    val ftuxVisibility: Int,
    val legendVisibility: Int
) {
    constructor(state: AppState) : this(
        loadingVisibility = state.serviceAreaMgmtState.loadingState.isLoading.visibleIfTrue(),
        ftuxVisibility = state.serviceAreaMgmtState.ftuxVisibility,
        legendVisibility = state.serviceAreaMgmtMapScreenState.legendVisibility
    )
}
