package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import com.pelvatia.mobile.api.gateway.officehome.vo.CitySuggestion

/**
 * The visibilities hold View constants.
 */
data class ServiceAreaMgmtListViewModel(
        val searchResultsVisibility: Int,
        val networkErrorVisibility: Int,
        val loadingVisibility: Int,
        val citySuggestions: List<CitySuggestion>
)
