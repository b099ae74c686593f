/*
 * Builds the zip-code list's view model straight from serviceAreaMgmtListZipScreenState; the
 * stored progress bar visibility passes through unchanged, and the error visibility is not carried
 * over.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import com.pelvatia.sp.data.redux.AppState

/**
 * The city's name, its postal codes and the progress overlay's visibility.
 */
data class ServiceAreaMgmtListZipViewModel(
    val cityName: String,
    val zipCodes: List<String>,
    val loadingVisibility: Int
) {
    /**
     * Fields are copied without reshaping, so an empty data list gives empty zipCodes.
     */
    constructor(state: AppState) : this(
        cityName = state.serviceAreaMgmtListZipScreenState.cityName,
        zipCodes = state.serviceAreaMgmtListZipScreenState.data,
        loadingVisibility = state.serviceAreaMgmtListZipScreenState.progressBarVisibility
    )
}
