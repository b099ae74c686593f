/*
 * Describes one zip code with a mutable active flag and coordinates that default to zero; it is
 * serializable through both kotlinx.serialization and java.io.
 */
package com.norrino.pros.tasksandgeos.model.serviceslocations.get.response

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
@Instrumented
data class ZipCode(
    val zipCode: String = "",
    var active: Boolean = false,
    val latitude: Float = 0F,
    val longitude: Float = 0F
) : Serializable
