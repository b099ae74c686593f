/*
 * Carries the task oids that failed coverage validation; spId stays null unless the reply sets it.
 */
package com.norrino.pros.tasksandgeos.model.servicesoffered.put.response

import kotlinx.serialization.Serializable

@Serializable
class TaskCoverageValidationDto {
    var spId: Int? = null
    var failedTaskOids: List<Int> = emptyList()
}
