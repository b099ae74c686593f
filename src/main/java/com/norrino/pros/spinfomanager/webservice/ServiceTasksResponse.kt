/*
 * Holds a deserialized reply: the query string and its tasks, each a numeric id and name, with
 * tasks defaulting to an empty list when absent.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ServiceTasksResponse(
    val query: String,
    val tasks: List<ServiceTaskResponseItem> = listOf(),
) {
    @Keep
    @Serializable
    data class ServiceTaskResponseItem(val taskOid: Long, val taskName: String)
}
