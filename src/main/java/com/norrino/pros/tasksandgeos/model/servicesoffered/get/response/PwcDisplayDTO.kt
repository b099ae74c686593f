/*
 * Serializable record of an id, a name, a task list, and total and active counts; every field has
 * a default, so it can be built without arguments.
 */
package com.norrino.pros.tasksandgeos.model.servicesoffered.get.response

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming it, and java.io.Serializable adds Java
 * serialization alongside kotlinx.
 */
@Keep
@Serializable
@Instrumented
data class PwcDisplayDTO(
    var pwcId: Int = 0,
    var name: String = "",
    var taskDTOS: List<TaskDTO> = ArrayList(),
    var totalTaskCount: Int = 0,
    var activeTaskCount : Int = 0
) : java.io.Serializable
