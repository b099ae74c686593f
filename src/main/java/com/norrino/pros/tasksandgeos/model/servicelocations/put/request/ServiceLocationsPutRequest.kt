/*
 * Holds a geo id, sp id and zip lists to add and remove, all null by default, for kotlinx
 * serialization.
 */
package com.norrino.pros.tasksandgeos.model.servicelocations.put.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ServiceLocationsPutRequest(
    var geoId: Int? = null,
    var spId: Long? = null,
    var zipsToAdd: List<String>? = null,
    var zipsToRemove: List<String>? = null,
)
