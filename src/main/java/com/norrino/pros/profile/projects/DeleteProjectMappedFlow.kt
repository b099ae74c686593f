/*
 * Turns a flow of ids into Unit signals through DeleteProjectCollector, so a failed album delete
 * throws out of collect.
 */
package com.norrino.pros.profile.projects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteProjectMappedFlow (
    private val upstream: Flow<Long>,
    private val repository: ProfileProjectPhotosRepository,
    private val albumId: Long
    ) :
    Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(DeleteProjectCollector(collector, repository, albumId))
    }
}
