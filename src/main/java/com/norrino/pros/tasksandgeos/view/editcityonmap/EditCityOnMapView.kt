/*
 * Declares what the presenter asks the edit-on-map screen to do: show coverage data, report update
 * results and errors, set a zip's selection, and show coach marks.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse

interface EditCityOnMapView: BottomNavView {
    fun showDataView(coverageAreaResponse: CoverageAreaResponse)
    fun zipCodeUpdateSucceeded()
    fun showNetworkErrorMessage()
    fun showGenericErrorMessage()
    fun showGenericErrorMessage(message: String)
    fun setZipSelected(zipCode: String, selected: Boolean)
    /**
     * onDismiss is called when the user dismisses the coach marks.
     */
    fun showCoachMarks(onDismiss: () -> Unit)
}
