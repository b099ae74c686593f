/*
 * Turns a flow of ids into Unit signals: each id goes to a DeletePhotoCollector, whose failed
 * delete throws out of collect.
 */
package com.norrino.pros.profile.projects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeletePhotoMappedFlow (
    private val upstream: Flow<Long>,
    private val repository: ProfileProjectPhotosRepository,
    private val albumId: Long,
    private val albumPhotoId: Long
    ) :
    Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(DeletePhotoCollector(collector, repository, albumId, albumPhotoId))
    }
}
