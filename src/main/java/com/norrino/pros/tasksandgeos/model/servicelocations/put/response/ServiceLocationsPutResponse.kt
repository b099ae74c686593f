/*
 * Holds the outcome of a service-locations put: a required success flag, with message, geoId and
 * failed-zip details null unless supplied.
 */
package com.norrino.pros.tasksandgeos.model.servicelocations.put.response

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Instrumented
data class ServiceLocationsPutResponse(
    var success: Boolean,
    var message: String? = null,
    var geoId: Int? = null,
    var failedZipDTOS: FailedZipsDto? = null
) : java.io.Serializable
