/*
 * Lets each collection of the upstream flow run through a new AddProjectCollector, built from the
 * downstream collector and the repository.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddProjectMappedFlow <T>(
    private val upstream: Flow<T>,
    private val repository: ProfileProjectPhotosRepository)
    : Flow<Result<ProjectPhotosData>> {

    /**
     * Every call collects upstream again, so each collector triggers its own pass.
     */
    override suspend fun collect(collector: FlowCollector<Result<ProjectPhotosData>>) {
        upstream.collect(AddProjectCollector(collector, repository))
    }
}
