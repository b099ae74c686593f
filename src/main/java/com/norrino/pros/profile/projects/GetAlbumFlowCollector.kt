/*
 * Maps each upstream ID to an album fetched from the webservice and emits it downstream.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import kotlinx.coroutines.flow.FlowCollector

class GetAlbumFlowCollector<T>(private val downstream: FlowCollector<ProjectPhotosData?>, private val repository: ProfileProjectPhotosRepository, private val albumId: Long) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val proInfoID = ((value as Number).toLong())
        val response = repository.projectPhotosWebservice.getAlbumById(proInfoID, albumId)
        // Unlike the metadata edit, there is no success check here, so the result is emitted
        // whatever it is.
        downstream.emit(response)

    }
}
