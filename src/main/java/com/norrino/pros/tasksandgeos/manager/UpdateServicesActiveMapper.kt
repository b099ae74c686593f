/*
 * Turns one Long id into a services-offered PUT: it builds a body from the fixed geo id and tasks,
 * sends it through the manager's proAccountService, and emits the response body downstream.
 */
package com.norrino.pros.tasksandgeos.manager

import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.request.ServicesOfferedPutRequestBody
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateServicesActiveMapper(
    private val downstream: FlowCollector<ServicesOfferedPutResponse>,
    private val manager: TasksAndGeosManager,
    private val geoId: Int,
    private val tasks: List<TaskDTO>,
    private val checked: Boolean
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val body = ServicesOfferedPutRequestBody().also {
            it.geoId = geoId
            it.spId = value
            val taskOidList = tasks.map { it.taskOid }
            // checked decides whether the oids are added or removed; the other list is not
            // assigned.
            if (checked) it.taskOidsToAdd = taskOidList
            else it.taskOidsToRemove = taskOidList
        }
        val response = manager.proAccountService.updateServiceTasks(value, body)
        // An unsuccessful status or a null body throws, which ends the flow without emitting
        // anything for this id.
        if (!response.isSuccessful) throw Exception()
        downstream.emit(
            response.body() ?: throw Exception()
        )
    }
}
