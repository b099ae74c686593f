/*
 * Wraps a non-null list of failed zips, serializable by both kotlinx serialization and java.io.
 */
package com.norrino.pros.tasksandgeos.model.servicelocations.put.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FailedZipsDto(
    var failedZips: List<String>,
) : java.io.Serializable
