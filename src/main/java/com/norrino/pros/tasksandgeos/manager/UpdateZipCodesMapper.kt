/*
 * Turns each Long id into one coverage-area PUT carrying the fixed geo id and zip lists, then
 * emits whatever updateCoverageAreas returns downstream.
 */
package com.norrino.pros.tasksandgeos.manager

import com.norrino.pros.tasksandgeos.model.servicelocations.put.request.ServiceLocationsPutRequest
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateZipCodesMapper(
    private val downstream: FlowCollector<ServiceLocationsPutResponse>,
    private val manager: TasksAndGeosManager,
    private val geoId: Int,
    private val zipCodesToAdd: List<String?>,
    private val zipCodesToRemove: List<String?>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val serviceLocationsPutRequest = ServiceLocationsPutRequest().also {
            it.geoId = geoId
            // The id is used both as spId in the body and as the first argument of the call.
            it.spId = value
            // Adds and removes go in a single request; the request holds no null entries.
            it.zipsToAdd = zipCodesToAdd.filterNotNull()
            it.zipsToRemove = zipCodesToRemove.filterNotNull()
        }
        downstream.emit(manager.proAccountService.updateCoverageAreas(value, serviceLocationsPutRequest))
    }
}
