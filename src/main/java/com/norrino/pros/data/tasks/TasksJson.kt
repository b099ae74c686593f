/*
 * Serializes the task map under the key "alCategories" instead of "tasks", with each string key
 * mapping to one TaskJson entry.
 */
package com.norrino.pros.data.tasks

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep()
data class TasksJson(
    @SerialName("alCategories")
    val tasks: Map<String, TaskJson>,
) {

    /**
     * Alias of [tasks].
     */
    val copyOfTasks get() = tasks

}
