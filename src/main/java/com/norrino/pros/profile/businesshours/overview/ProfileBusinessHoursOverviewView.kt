/*
 * Lists what the business-hours presenter can ask of its screen: filling day rows and switches,
 * showing progress and error states, opening the two editors, and returning the updated profile.
 */
package com.norrino.pros.profile.businesshours.overview

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData

interface ProfileBusinessHoursOverviewView : BottomNavView {

    /**
     * The activity shows hoursRange as it is, so the caller formats it.
     */
    fun setDayOfWeekHours(dayOfWeek: DayOfWeek, hoursRange: String)
    fun finishAndReturn(updatedProfile: ProfileModel)
    fun setDisplayHoursOnProfileVisible(visible: Boolean)
    fun setDisplayHoursOnProfileChecked(checked: Boolean)
    fun setAvailable247Checked(checked: Boolean)
    fun launchEditSingleDayActivity(dayOfWeek: DayOfWeek, hours: SectionData.BusinessHours)
    fun showUpdating()
    fun hideUpdating()
    /**
     * The two callbacks are run by the error dialog's cancel and retry buttons.
     */
    fun showError(onCancel: () -> Unit, onRetry: () -> Unit)
    fun launchBusinessHoursActivity(businessHours: SectionData.BusinessHours)
    fun setDaysVisible()
    fun setDaysGone()
    fun hideEmptyOverlay()
}
