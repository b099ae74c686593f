package com.norrino.pros.tasksandgeos.model.servicesoffered.put.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request object for putting any tasks changes to the server.
 */
@Serializable
@Keep
data class ServicesOfferedPutRequestBody(
    var geoId: Int = 0,
    var spId: Long = 0,
    var taskOidsToAdd: List<Int> = emptyList(),
    var taskOidsToRemove: List<Int> = emptyList()
)
