/*
 * Pulls the tasks list out of a ServiceTasksResponse; its output type matches the input of
 * ServiceTaskPairsMapper.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.spinfomanager.webservice.ServiceTasksResponse

object ServiceTasksExtractor : (ServiceTasksResponse) -> List<ServiceTasksResponse.ServiceTaskResponseItem> {
    override fun invoke(it: ServiceTasksResponse) = it.tasks
}
