/*
 * Wraps an image file as a multipart part, uploads it through the view model's repository and
 * re-emits every response from the repository's flow.
 */
package com.norrino.pros.profile.projects.photopicker

import com.norrino.pros.profile.projects.photopicker.data.toMediaType
import com.norrino.pros.profile.webservice.data.NewPhotoResponse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Uploads the (possibly resized) image to the current project's album. */
internal suspend fun FlowCollector<NewPhotoResponse>.uploadSelectedImage(
    file: File,
    viewModel: PhotoPickerViewModel,
) {
    // The part goes under the form field "photo", with its media type taken from toMediaType.
    val filePart = MultipartBody.Part.createFormData(
        "photo",
        file.name,
        file.asRequestBody(file.toMediaType())
    )
    // If no project is loaded, album id 0 is sent.
    val albumId: Long = viewModel._project.value?.albumId ?: 0L
    emitAll(
        viewModel.projectPhotosRepository.uploadPhoto(
            albumId = albumId,
            photo = filePart
        )
    )
}
