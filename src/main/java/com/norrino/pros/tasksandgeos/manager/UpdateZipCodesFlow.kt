/*
 * Adapts a Flow of Long ids into a Flow of ServiceLocationsPutResponse, sending one coverage-area
 * update per id with the same geo id and zip-code lists each time.
 */
package com.norrino.pros.tasksandgeos.manager

import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateZipCodesFlow(
    private val source: Flow<Long>,
    private val manager: TasksAndGeosManager,
    private val geoId: Int,
    private val zipCodesToAdd: List<String?>,
    private val zipCodesToRemove: List<String?>
) : Flow<ServiceLocationsPutResponse> {

    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<ServiceLocationsPutResponse>) {
        collector.run {
            // Collection is cold: each collect call re-collects the source through a new
            // UpdateZipCodesMapper.
            source.collect(
                UpdateZipCodesMapper(
                    collector,
                    manager,
                    geoId,
                    zipCodesToAdd,
                    zipCodesToRemove
                )
            )
        }
    }
}
