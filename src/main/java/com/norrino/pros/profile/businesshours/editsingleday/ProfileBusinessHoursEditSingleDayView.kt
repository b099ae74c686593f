/*
 * Sets out the screen operations the presenter drives: the title, the closed switch, the time rows
 * and save progress, and time pickers opened at a given minute. User choices come back through the
 * supplied callbacks, and finishAndReturn returns the updated profile.
 */
package com.norrino.pros.profile.businesshours.editsingleday

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel

interface ProfileBusinessHoursEditSingleDayView : BottomNavView {

    fun setTitle(title: String)
    fun setIsClosedSwitchChecked(isChecked: Boolean)

    fun setTimesVisible()
    fun setTimesGone()
    fun setTimes(open: String, close: String)

    fun toggleOpeningTime(minute: Int)
    fun toggleClosingTime(minute: Int)

    fun showUnsavedChangesConfirm(onSaveChanges: () -> Unit, onDiscardChanges: () -> Unit)

    fun showUpdating()
    fun hideUpdating()
    fun showUpdateError(onCancel: () -> Unit, onRetry: () -> Unit)

    fun finishAndReturn(updatedProfile: ProfileModel)
}
