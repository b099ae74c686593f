/*
 * Declares the contract the service locations screen relies on. It covers loading data, reacting
 * to clicks, onboarding completion and coach mark setup. It also covers analytics, which the
 * activity calls at creation and when opening the map editor.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import android.view.ViewGroup
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.CoachMarkManager

interface ServiceLocationsPresenter : BottomNavPresenter<ServiceLocationsView> {
    fun loadData()
    fun onAddButtonClicked(coverageAreaResponse: CoverageAreaResponse)
    fun onEditOnMapClicked(coverageAreaResponse: CoverageAreaResponse)
    fun onDialogCallButtonClicked()

    fun onCityClicked(city: City, coverageAreaResponse: CoverageAreaResponse)
    fun completeOnBoardingTask()
    /**
     * The activity keeps the returned manager and later enqueues its coach mark on it.
     */
    fun createCoachMarkManager(rootView: ViewGroup, coachMarkView: ViewGroup) : CoachMarkManager
    /**
     * Read once during onCreate to decide whether the onboarding done button may appear.
     */
    fun isOnBoardingTaskComplete(): Boolean
    fun recordActionMetrics(action: AnalyticsUserAction)
    fun onCallCustomerServiceClicked()
    fun recordScreenMetrics()
}
