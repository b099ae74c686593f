/*
 * For each upstream value, sends an edit of one photo's metadata and forwards the response body
 * downstream, or fails collection when the call is unsuccessful.
 */
package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.EditPhotoMetadataRequestBody
import com.norrino.pros.profile.webservice.data.EditPhotoMetadataResponse
import kotlinx.coroutines.flow.FlowCollector

class EditPhotoMetadataFlowCollector<T>(private val downstream: FlowCollector<EditPhotoMetadataResponse?>, private val repository: ProfileProjectPhotosRepository, private val photoID: Long, private val requestBody: EditPhotoMetadataRequestBody) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a Number or a ClassCastException is thrown, and fractions are
        // truncated, so 12.9 becomes ID 12.
        val proInfoID = ((value as Number).toLong())
        val response = repository.projectPhotosWebservice.editPhotoMetadata(proInfoID, photoID, requestBody)
        if (response.isSuccessful) {
            downstream.emit(response.body())
        } else {
            // The bare Exception has no message, so the response status is not passed to the
            // collector.
            throw Exception()
        }
    }
}
