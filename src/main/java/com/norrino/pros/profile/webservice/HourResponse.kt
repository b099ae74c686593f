/*
 * Serializable pair of hour lists, each defaulting to null when omitted.
 */
package com.norrino.pros.profile.webservice

import kotlinx.serialization.Serializable

@Serializable
data class HourResponse(val businessHours: List<ProfileBusinessHour>? = null, val leadAfmHours : List<LeadAfmHour>? = null)
