/*
 * Defines the closed set of actions the photo picker can emit. Most are payload-free singletons
 * and a few carry data, so a `when` over PhotoPickerAction can cover every case without an else
 * branch.
 */
package com.norrino.pros.profile.projects.photopicker

import android.widget.ImageView
import com.norrino.pros.profile.webservice.data.ProjectPhoto
import com.norrino.pros.profile.webservice.data.ProjectPhotosData

sealed class PhotoPickerAction {

    data object OnCameraTapped : PhotoPickerAction()
    data object OnPhotoLibTapped : PhotoPickerAction()
    data class UpdatePhoto(val photo: ProjectPhoto) : PhotoPickerAction()
    data object ShowLoading : PhotoPickerAction()

    data object HideLoading : PhotoPickerAction()
    data object ShowGenericError : PhotoPickerAction()
    data object Close : PhotoPickerAction()

    data object ShowPhotoDeleted : PhotoPickerAction()

    data object ShowIntercomLink : PhotoPickerAction()

    data object Back : PhotoPickerAction()

    data class UpdateSelectedProject(val project: ProjectPhotosData) : PhotoPickerAction()

    data object ShowBottomSheet : PhotoPickerAction()

    /**
     * Data class equality compares the lambda by reference, so two instances holding different
     * lambdas are never equal.
     */
    data class ShowUploadNotYetCompleted(val action: () -> Unit) : PhotoPickerAction()

    data object ShowPhotoExceptionToast : PhotoPickerAction()

    data class ShowPhotoOptions(val isCover: Boolean) : PhotoPickerAction()

    /**
     * Only view has a default, so albumId must always be passed, even when null.
     */
    data class NavigateToPhotoDetails(val view: ImageView? = null, val albumId: Long?) : PhotoPickerAction()
}
