/*
 * Sets out what the service locations screen must do, on top of bottom navigation and loading
 * indicator behaviour. It must show the coverage data, open the edit, map and all-locations
 * screens, and show coach marks and error dialogs. It also ends a refresh, tracks whether the
 * screen was opened from an onboarding task, and reports task completion.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import com.mapbox.geojson.Point
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.LoadingIndicatorView

interface ServiceLocationsView : BottomNavView, LoadingIndicatorView {
    /**
     * Takes the same values as ServiceLocationsRecyclerViewAdapter.setData, including a map
     * position that may be null.
     */
    fun showDataView(coverageAreaResponse: CoverageAreaResponse, mapPosition: Point?, callbacks: ServiceLocationsRecyclerViewAdapter.Callbacks)
    fun startEditOnMapActivity(coverageAreaResponse: CoverageAreaResponse)
    fun startEditCityActivity(city: City, coverageAreaResponse: CoverageAreaResponse)
    fun startAllLocationsActivity(coverageAreaResponse: CoverageAreaResponse)
    /**
     * Receives a function to call when the coach marks are dismissed.
     */
    fun showCoachMarks(onDismiss: () -> Unit)
    fun isFromOnBoardingTask(): Boolean
    fun setFromOnBoardingTask(isFromOnBoardingTask: Boolean)
    override fun showLoading()
    override fun hideLoading()
    fun showNetworkErrorDialog()
    fun showGenericErrorDialog()
    fun showErrorDialog(message: String)
    fun stopRefreshing()
    fun taskComplete()

    val staticImageWidth: Int
    val staticImageHeight: Int
}
