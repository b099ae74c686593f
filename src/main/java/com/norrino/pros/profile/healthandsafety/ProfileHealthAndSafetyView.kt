/*
 * Lists the calls the presenter makes on its screen: progress, rows, errors, and finishing with an
 * optional profile.
 */
package com.norrino.pros.profile.healthandsafety

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel

interface ProfileHealthAndSafetyView : BottomNavView {
    fun showUpdating()
    fun hideUpdating()
    fun setItems(items: Map<String, Boolean>)
    fun showError()
    fun finishAndReturn(updatedProfile: ProfileModel?)
}
