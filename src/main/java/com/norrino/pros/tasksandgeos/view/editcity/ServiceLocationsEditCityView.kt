/*
 * Declares what a city-editing screen must do beyond BottomNavView: show zip code data and toggle
 * states, open a map editor, report network, generic and validation errors, run a saving dialog,
 * and supply static image dimensions.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode

interface ServiceLocationsEditCityView: BottomNavView {
    fun showDataView(zipCodes: List<ZipCode>, geoId: Int)
    fun launchEditOnMapActivity(city: City, coverageAreaResponse: CoverageAreaResponse)
    fun showNetworkErrorMessage()
    fun showGenericErrorMessage()
    fun showSavingDialog()
    fun dismissSavingDialog()
    /**
     * Changes the saving dialog to a saved state, alongside showSavingDialog and
     * dismissSavingDialog.
     */
    fun updateSavingToSaved()
    fun showValidationFailedMessage(message: String, checked: Boolean, logCallEvent: Boolean)
    fun updateTogglesChecked(zipCodes: List<ZipCode>)
    fun getStaticImageWidth(): Int
    fun getStaticImageHeight(): Int
    fun setTitle(title: String)
}
