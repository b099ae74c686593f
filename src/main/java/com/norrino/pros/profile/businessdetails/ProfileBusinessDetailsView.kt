/*
 * Screen contract the business-details presenter drives: updating indicator around each save,
 * label-keyed toggles, error display and closing with the result.
 */
package com.norrino.pros.profile.businessdetails

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel

interface ProfileBusinessDetailsView : BottomNavView {
    fun showUpdating()
    fun hideUpdating()
    fun setDetails(details: Map<String, Boolean>)
    fun showError()
    fun finishAndReturn(updatedProfile: ProfileModel?)
}
