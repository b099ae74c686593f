/*
 * Turns each ID emitted by source into a photo-metadata edit and passes each result to this flow's
 * collector.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.EditPhotoMetadataRequestBody
import com.norrino.pros.profile.webservice.data.EditPhotoMetadataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditPhotoMetadataFlow(val source: Flow<Long>, private val repository: ProfileProjectPhotosRepository, private val photoID: Long, private val requestBody: EditPhotoMetadataRequestBody) : Flow<EditPhotoMetadataResponse?> {
    override suspend fun collect(collector: FlowCollector<EditPhotoMetadataResponse?>) {
        // Nothing runs until collect is called, and each collect re-collects source with a new
        // collector bound to the same photo and request body.
        source.collect(EditPhotoMetadataFlowCollector(collector, repository, photoID, requestBody))
    }
}
