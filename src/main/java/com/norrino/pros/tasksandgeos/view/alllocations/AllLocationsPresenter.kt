/*
 * Declares the actions the all-locations screen forwards to its presenter: loading coverage data
 * as a cancellable coroutine Job, opening a tapped city for editing, and logging search use.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import kotlinx.coroutines.Job

interface AllLocationsPresenter : BottomNavPresenter<AllLocationsView> {
    fun loadData(): Job
    fun onUserClickedCity(city: City, coverageAreaResponse: CoverageAreaResponse)
    fun onUserClickedSearch()
    fun logSearchIconClicked()
}
