/*
 * Holds the server's reply to a services-offered update: a success flag, a message and optional
 * coverage-validation details.
 */
package com.norrino.pros.tasksandgeos.model.servicesoffered.put.response

import kotlinx.serialization.Serializable

@Serializable
class ServicesOfferedPutResponse {
    var success: Boolean = false
    var taskCoverageValidationDto: TaskCoverageValidationDto? = null
    var message: String = ""
}
