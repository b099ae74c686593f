/*
 * Builds a Flow that uploads one photo part to a fixed album for each id the upstream emits. It
 * passes each webservice result downstream unchanged, and does no work until collected.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.NewPhotoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

internal class UploadPhotoMapCollector(
    private val upstream: Flow<Long>,
    private val repository: ProfileProjectPhotosRepository,
    private val albumId: Long,
    private val photo: MultipartBody.Part
) : Flow<NewPhotoResponse> {
    /**
     * Each collect wraps the downstream collector in a new emitter. If the upstream emits several
     * ids, the same photo part is uploaded once per id.
     */
    override suspend fun collect(collector: FlowCollector<NewPhotoResponse>) =
        upstream.collect(
            UploadPhotoMapEmitter(
                collector = collector,
                repository = repository,
                albumId = albumId,
                photo = photo
            )
        )
}
