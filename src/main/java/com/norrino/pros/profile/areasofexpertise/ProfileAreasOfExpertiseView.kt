/*
 * Screen contract for the areas-of-expertise presenter: showing the list, navigating to add or
 * edit with the current list, progress and error display, and finishing with an updated profile.
 */
package com.norrino.pros.profile.areasofexpertise

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel

interface ProfileAreasOfExpertiseView : BottomNavView {
    fun setAreas(areas: List<String>)

    fun navigateToEditAreaOfExpertise(area: String, currentAreas: List<String>)
    fun navigateToAddAreaOfExpertise(currentAreas: List<String>)

    fun finishAndReturn(updatedProfile: ProfileModel)

    fun showUpdating()
    fun hideUpdating()
    fun showError()
}
