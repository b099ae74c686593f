/*
 * Declares the upload progress and error feedback that any screen uploading a profile photo must
 * give.
 */
package com.norrino.pros.profile.photo

interface ProfilePhotoUploadView {

    fun showUploading()

    fun hideUploading()

    fun informImageTooSmall()

    fun informImageUploadFailed(onCancel: () -> Unit, onRetry: () -> Unit)

}
