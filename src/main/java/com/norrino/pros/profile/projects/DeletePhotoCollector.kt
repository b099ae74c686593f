package com.norrino.pros.profile.projects

import kotlinx.coroutines.flow.FlowCollector

/** Deletes the album photo for each emitted entity id and emits Unit on success. */
class DeletePhotoCollector <T>(
    private val downstream: FlowCollector<Unit>,
    private val repository: ProfileProjectPhotosRepository,
    private val albumId: Long,
    private val albumPhotoId: Long)
    : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if an upstream value is not a Number; Int and Long both pass.
        val res = (value as Number).toLong()
        val response = repository.getProjectPhotosWebservice().deletePhoto(res, albumId, albumPhotoId)
        // A failed response throws, ending collection with nothing emitted for that id.
        if (!response.isSuccessful) throw Exception()
        else
            downstream.emit(Unit)
    }
}
