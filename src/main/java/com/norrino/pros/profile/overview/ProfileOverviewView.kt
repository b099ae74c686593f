/*
 * Declares what a presenter can ask of the profile overview screen: the bottom navigation and
 * photo upload feedback it inherits, plus loading, section editing, retry prompts and photo
 * choices. Many methods take lambdas, so the screen reports the user's choice by calling the
 * matching callback instead of returning a value.
 */
package com.norrino.pros.profile.overview

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.photo.ProfilePhotoUploadView
import com.norrino.pros.utilities.ParcelableResult

interface ProfileOverviewView : BottomNavView, ProfilePhotoUploadView {

    fun showLoading()

    fun hideLoadingAndShowContent(content: ProfileModel)

    /**
     * Takes the chosen section together with every section's result, each holding either its data
     * or the Throwable it failed with.
     */
    fun navigateToEdit(sectionData: SectionData, allSectionsData: Map<SectionName, ParcelableResult<SectionData, Throwable>>)

    fun dialogRetry(msg: Int, cancel: () -> Unit, retry: () -> Unit)

    fun showUpdating()

    fun hideUpdating()

    fun informSectionFailure(section: SectionName, reloadSection: () -> Unit, reloadAll: () -> Unit)

    fun snackbarRetry(msgRes: Int, retry: () -> Unit)

    fun reloadPhoto(photoUrl: String)

    fun confirmRemovePhoto(onRemovePhotoClicked: () -> Unit, onKeepPhotoClicked: () -> Unit)

    fun selectPhotoFromDevice()

    /**
     * allowRemove says whether the prompt offers the remove option that leads to onRemovePhoto.
     */
    fun showPhotoPrompt(title: String, onChoosePhotoFromDevice: () -> Unit, onRemovePhoto: () -> Unit, onCancel: () -> Unit, allowRemove: Boolean)

    fun navigateToWebview(profileUrl: String)

    fun navigateToPhotoWizard()

}
