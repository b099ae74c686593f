/*
 * Declares what the wizard presenter may ask of its screen: open the picker, show an upload, or
 * finish with or without a photo.
 */
package com.norrino.pros.profile.photo.wizard

import com.norrino.pros.mvp.MvpView
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.photo.ProfilePhotoUploadView

interface ProfilePhotoWizardView: MvpView, ProfilePhotoUploadView {

    fun selectPhotoFromDevice()

    fun onImageUploaded(photo: ProfilePhoto)

    fun finish()

    fun finishAndReturnData(photo: ProfilePhoto)

}
