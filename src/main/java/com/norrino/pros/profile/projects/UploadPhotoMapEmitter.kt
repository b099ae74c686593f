/*
 * Uploads the photo for each upstream id and forwards the webservice response to the downstream
 * collector.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.NewPhotoResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

internal class UploadPhotoMapEmitter(
    private val collector: FlowCollector<NewPhotoResponse>,
    private val repository: ProfileProjectPhotosRepository,
    private val albumId: Long,
    private val photo: MultipartBody.Part
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val entityId = value
        val result =
            repository.projectPhotosWebservice.uploadPhoto(entityId, albumId, photo)
        // No success check happens here; any exception thrown by uploadPhoto propagates out of
        // emit.
        collector.emit(result)
    }
}
