/*
 * Serializable record for one hours entry: day of week, spId, hour type, and integer start and end
 * times.
 */
package com.norrino.pros.profile.webservice

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode without error.
 */
@Serializable
data class ProfileBusinessHour(
    var dayOfWeek: Int? = null,
    var spId: Long? = null,
    var hourTypeId: Int? = null,
    var startTime: Int? = null,
    var endTime: Int? = null
)
