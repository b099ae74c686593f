/*
 * Defines the contract the presenter uses to drive the edit-hours wizard: progress and error
 * dialogs, delivery of the saved profile, and navigation steps that the activity maps onto
 * page-list changes. The dialog methods take callbacks, so the presenter decides what each button
 * does.
 */
package com.norrino.pros.profile.businesshours.edithours

import com.norrino.library.logging.EventLogger
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData

interface ProfileBusinessHoursEditHoursView : MvpView {

    fun showUpdating()

    fun hideUpdating()

    fun showError(onCancel: () -> Unit, onRetry: () -> Unit)

    fun finishAndReturn(updatedProfile: ProfileModel)

    fun navigateToAvailable247ConfirmationPage()

    fun navigateToChooseDaysOpenPage()

    fun navigateToChooseSameHoursEachDayPage()

    fun navigateToSameHoursEachDayPage(businessHours: SectionData.BusinessHours)

    fun navigateToDifferentHoursEachDayPage()

    fun navigateToEditSingleDayPage(dayOfWeek: DayOfWeek, hoursForDay: SectionData.BusinessHours.Hours, eventLogger: EventLogger)

    fun navigateBackToDifferentHoursEachDayPage()

    /**
     * In the activity this steps back one page, or finishes when already on the first page.
     */
    fun navigateBack()

    fun advanceOnePage()

    fun showUnsavedChangesConfirm(onSaveChanges: () -> Unit, onDiscardChanges: () -> Unit)
}
