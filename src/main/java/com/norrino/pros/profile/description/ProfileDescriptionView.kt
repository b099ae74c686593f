/*
 * Declares what the description presenter drives on screen: loading and updating indicators, text
 * fields with counters, validation messages, retry dialogs, and closing the screen.
 */
package com.norrino.pros.profile.description

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel

interface ProfileDescriptionView : BottomNavView {
    fun showLoading()
    fun hideLoading()
    /**
     * Receives the ProfileModel returned by a successful section update.
     */
    fun finishAndReturn(updatedProfile: ProfileModel)
    fun showUnsavedChangesConfirm()
    fun setEditTexts(businessDescription: String, tagline: String)
    /**
     * red is true while the presenter's rule for that field fails.
     */
    fun setDescriptionCounterText(counterText: String, red: Boolean)
    fun setTaglineCounterText(counterText: String, red: Boolean)
    fun showDescriptionError(showError: Boolean)
    fun showTaglineError(showError: Boolean)
    fun showUpdating()
    fun hideUpdating()
    fun showUpdateError(onCancel: () -> Unit, onRetry: () -> Unit)
    fun showSaveValidationError(string: Int)
    fun dialogRetry(messageResource: Int, onCancel: () -> Unit, onRetry: () -> Unit)

}
