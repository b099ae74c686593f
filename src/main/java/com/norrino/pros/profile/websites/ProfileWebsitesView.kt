/*
 * Declares the calls a presenter makes on the profile websites screen: filling the company site
 * and social usernames, asking about unsaved changes, showing update progress and errors, and
 * finishing with the updated profile.
 */
package com.norrino.pros.profile.websites

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel

interface ProfileWebsitesView : BottomNavView {

    fun setCompanyWebsite(site: String?)

    fun setUsername(site: ProfileWebsitesPresenter.SocialMediaSite, username: String?, notifyWatcher: Boolean, moveCursorToEnd: Boolean = false)

    fun showSaveChangesDialog(onDiscard: () -> Unit, onSave: () -> Unit)
    fun discardChangesAndReturn()
    fun finishAndReturn(updatedProfile: ProfileModel)

    fun showUpdating()
    fun hideUpdating()

    fun showUpdateError(onCancel: () -> Unit, onRetry: () -> Unit)

    fun showValidationError(which: String)
}
