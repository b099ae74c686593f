/*
 * Cold flow that, for each ID from source, fetches one album through GetAlbumFlowCollector and
 * emits the result.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetAlbumFlow(val source: Flow<Long>, private val repository: ProfileProjectPhotosRepository, private val albumId: Long) : Flow<ProjectPhotosData?> {
    override suspend fun collect(collector: FlowCollector<ProjectPhotosData?>) {
        // Each collection of this flow collects source again.
        source.collect(GetAlbumFlowCollector(collector, repository, albumId))
    }
}
