/*
 * Holds the edit photo screen's state: ids default to -1, texts to empty, and both the photo URL
 * and Uri may be null.
 */
package com.norrino.pros.profile.projects.editphoto

import android.net.Uri

data class EditPhotoUiState(
    val photoId: Long = -1,
    val albumId: Long = -1,
    val albumPhotoId: Long = -1,
    val photoTitle: String = "",
    val photoDescription: String = "",
    val transitionName: String = "",
    val photoUrl: String? = null,
    val photoUri: Uri? = null,
) {
    /**
     * Prints every field under the name UiState instead of the class name.
     */
    override fun toString(): String =
        "UiState(photoId=$photoId, albumId=$albumId, albumPhotoId=$albumPhotoId" +
            ", photoTitle=$photoTitle, photoDescription=$photoDescription, transitionName=" +
            "$transitionName, photoUrl=$photoUrl, photoUri=$photoUri)"
}
