/*
 * Computes the next zip-list screen state: entering resets to a fresh state with the city name, a
 * request shows progress, success stores codes and city, failure shows the error view, and other
 * actions change nothing.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import android.view.View

fun reduceServiceAreaMgmtListZipScreenState(state: ServiceAreaMgmtListZipScreenState, action: Any) = when (action) {
    is ToServiceAreaMgmtListZipScreen -> ServiceAreaMgmtListZipScreenState(cityName = action.cityName)
    is GetPostalCodesByCityIdRequest -> state.copy(progressBarVisibility = View.VISIBLE, errorViewVisibility = View.GONE)
    is GetPostalCodesByCityIdSuccess -> state.copy(
        progressBarVisibility = View.GONE,
        errorViewVisibility = View.GONE,
        data = action.zipCodes,
        cityName = action.cityName
    )
    is GetPostalCodesByCityIdFailed -> state.copy(progressBarVisibility = View.GONE, errorViewVisibility = View.VISIBLE)
    else -> state
}
