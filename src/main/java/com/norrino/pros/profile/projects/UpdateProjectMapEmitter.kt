/*
 * Handles each upstream id by sending the album edit request. A successful response emits success;
 * a failed HTTP response becomes a thrown exception instead of an emitted value.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.EditProjectAlbumRequest
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProjectMapEmitter(
    private val collector: FlowCollector<Result<Unit>>,
    private val repository: ProfileProjectPhotosRepository,
    private val requestBody: EditProjectAlbumRequest
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val entityId = value
        val response = repository.projectPhotosWebservice.editAlbum(entityId, requestBody)

        if (!response.isSuccessful) {
            // Throwing here ends collection of the upstream flow. The message is whatever the
            // repository reads from the error body.
            throw Exception(repository.readErrorMessage(response.errorBody()))
        }

        // This line is reached only after a successful response, and the response body is never
        // read.
        collector.emit(Result.success(Unit))
    }
}
