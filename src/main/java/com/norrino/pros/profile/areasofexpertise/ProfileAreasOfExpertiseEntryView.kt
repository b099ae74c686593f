/*
 * Screen operations the presenter calls; both dialogs take callbacks through which the presenter
 * discards, saves or deletes, and finishAndReturn hands back the updated profile.
 */
package com.norrino.pros.profile.areasofexpertise

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel

interface ProfileAreasOfExpertiseEntryView: BottomNavView {
    fun setArea(area: String?)
    fun showTooShortError()
    fun showTooLongError()
    fun showUpdating()
    fun hideUpdating()
    fun showDeleteDialog(onKeep: () -> Unit, onDelete: () -> Unit)
    fun showError()
    fun finishAndReturn(updatedProfile: ProfileModel)
    fun showSaveChangesDialog(onDiscard: () -> Unit, onSave: () -> Unit)
    fun discardChangesAndReturn()
    fun saveArea()
}
