/*
 * One-shot actions for the edit photo screen: showing or hiding loading, showing an error,
 * leaving, setting a result, replacing the selected project, rotating the photo, or asking to
 * confirm deletion.
 */
package com.norrino.pros.profile.projects.editphoto

import com.norrino.pros.profile.webservice.data.ProjectPhotosData

sealed class EditPhotoEffect {
    data object ShowLoading : EditPhotoEffect()
    data object HideLoading : EditPhotoEffect()
    data object ShowGenericError : EditPhotoEffect()
    data object NavigateBack : EditPhotoEffect()
    data object SetResult : EditPhotoEffect()
    data class UpdateSelectedProject(val project: ProjectPhotosData) : EditPhotoEffect()
    data object RotatePhoto : EditPhotoEffect()
    data object ShowDeleteConfirmationDialog : EditPhotoEffect()
}
