/*
 * Declares the calls the presenter makes on this screen: show loaded coverage areas, show or
 * dismiss a loading dialog, show an error view with a network or generic error dialog, and open a
 * city's editor.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse

interface AllLocationsView : BottomNavView {
    fun showDataView(coverageAreaResponse: CoverageAreaResponse)
    fun showLoadingDialog()
    fun dismissLoadingDialog()
    fun showErrorView()
    fun showNetworkErrorDialog()
    fun showGenericErrorDialog()
    fun startEditCityActivity(city: City, coverageAreaResponse: CoverageAreaResponse)
}
