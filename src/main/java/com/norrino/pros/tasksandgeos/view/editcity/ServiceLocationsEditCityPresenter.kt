/*
 * Lists the actions the edit-city screen hands to its presenter: setup with city and coverage
 * data, building the static map, zip toggles, reloading, and customer-service calls.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode
import kotlinx.coroutines.Job

interface ServiceLocationsEditCityPresenter : BottomNavPresenter<ServiceLocationsEditCityView> {
    fun initialize(city: City, coverageAreaResponse: CoverageAreaResponse)

    fun getStaticMap(width: Int, height: Int): MapboxStaticMap

    /**
     * The toggle and reload methods return a coroutine Job, but the activity drops it and never
     * waits on or cancels it.
     */
    fun onSingleZipToggleChanged(zipCode: ZipCode, checked: Boolean): Job

    fun onAllZipsToggleChanged(checked: Boolean): Job

    fun loadCityData() : Job

    fun onEditOnMapClicked()

    fun callCustomerService()

    fun logCallEvent()
}
