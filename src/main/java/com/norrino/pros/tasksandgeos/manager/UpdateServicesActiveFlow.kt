/*
 * Adapts a Flow of Long ids into a Flow of ServicesOfferedPutResponse: each id the source emits
 * becomes one update request, and that request's response is passed on downstream.
 */
package com.norrino.pros.tasksandgeos.manager

import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateServicesActiveFlow(
    private val source: Flow<Long>,
    private val manager: TasksAndGeosManager,
    private val geoId: Int,
    private val tasks: List<TaskDTO>,
    private val checked: Boolean
) : Flow<ServicesOfferedPutResponse> {

    @Suppress("RedundantSuspendModifier")
    override suspend fun collect(collector: FlowCollector<ServicesOfferedPutResponse>) {
        collector.run {
            // Nothing runs until collect is called; each collection re-collects the source and
            // builds a fresh mapper around this collector.
            source.collect(
                UpdateServicesActiveMapper(
                    collector,
                    manager,
                    geoId,
                    tasks,
                    checked
                )
            )
        }
    }
}
