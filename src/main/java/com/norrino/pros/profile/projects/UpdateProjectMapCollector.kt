/*
 * Builds a cold Flow of Result values. For each id the upstream flow emits, it asks the
 * repository's webservice to edit that album with one fixed request body.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.EditProjectAlbumRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProjectMapCollector(
    private val upstream: Flow<Long>,
    private val repository: ProfileProjectPhotosRepository,
    private val requestBody: EditProjectAlbumRequest
) : Flow<Result<Unit>> {
    /**
     * Nothing runs until collect is called. Each call collects upstream again, through a new
     * emitter bound to the given collector.
     */
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) =
        upstream.collect(
            UpdateProjectMapEmitter(
                collector = collector,
                repository = repository,
                requestBody = requestBody
            )
        )
}
