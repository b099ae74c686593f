/*
 * Serializable task record with an id, a name, an active flag and three amounts; only name has a
 * default, so decoding requires the rest.
 */
package com.norrino.pros.tasksandgeos.model.servicesoffered.get.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TaskDTO(
    var taskOid: Int,
    var name: String = "",
    var active: Boolean,
    var minAmount: Float,
    var maxAmount: Float,
    var taskAmount: Float
): java.io.Serializable
