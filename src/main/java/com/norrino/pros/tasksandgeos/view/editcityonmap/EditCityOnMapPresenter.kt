/*
 * Declares the actions the edit-on-map screen passes to its presenter; updateSelectedZipCodes
 * returns the Job of the launched update so a caller can wait on or cancel it.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import android.view.ViewGroup

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.utilities.CoachMarkManager

import kotlinx.coroutines.Job

interface EditCityOnMapPresenter : BottomNavPresenter<EditCityOnMapView> {
    fun onViewResume()
    fun updateSelectedZipCodes(geoId: Int, zipCodesToAdd: List<String>, zipCodesToRemove: List<String>) : Job
    fun onCancel()
    fun onCallCustomerServiceClicked()
    fun createCoachMarkManager(rootView: ViewGroup, coachMarkView: ViewGroup): CoachMarkManager
}
