/*
 * Serializable hour record whose fields default to null, except isActive, which has no default and
 * must be present when decoded.
 */
package com.norrino.pros.profile.webservice

import kotlinx.serialization.Serializable

@Serializable
data class LeadAfmHour(val dayOfWeek: Int? = null,
                       val startTime: Int? = null,
                       val endTime: Int? = null,
                       val spId: Long? = null,
                       val hourTypeId: Int? = null,
                       val isActive: Boolean)
