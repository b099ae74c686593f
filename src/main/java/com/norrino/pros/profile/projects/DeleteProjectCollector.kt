/*
 * Deletes one fixed album per upstream id, emitting Unit for each successful call.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.DeleteAlbumRequestBody
import kotlinx.coroutines.flow.FlowCollector

/** Deletes the album for each emitted entity id and emits Unit on success. */
class DeleteProjectCollector <T>(
    private val downstream: FlowCollector<Unit>,
    private val repository: ProfileProjectPhotosRepository,
    private val albumId: Long)
    : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast accepts any Number, so Int or Long ids both work; anything else throws
        // ClassCastException.
        val res = (value as Number).toLong()
        val data = DeleteAlbumRequestBody(albumId)
        val response = repository.getProjectPhotosWebservice().deleteAlbum(res, data)
        println(response.code())
        // A non-2xx status throws with the HTTP message, ending collection before anything is
        // emitted downstream.
        if (response.isSuccessful) downstream.emit(Unit)
        else throw Exception(response.message())
    }
}
