/*
 * Turns each service task item into a (taskOid, taskName) pair in list order, so an empty list
 * gives an empty list.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.spinfomanager.webservice.ServiceTasksResponse

object ServiceTaskPairsMapper :
    (List<ServiceTasksResponse.ServiceTaskResponseItem>) -> List<Pair<Long, String>> {
    override fun invoke(tasks: List<ServiceTasksResponse.ServiceTaskResponseItem>) =
        tasks.map { it.taskOid to it.taskName }
}
