/*
 * Carries schedule start and end dates as text, both defaulting to empty.
 */
package com.norrino.sharedcomponents.automatedmessages.api.v1

import kotlinx.serialization.Serializable

@Serializable
data class AdvancedSettingsDto(
    val scheduleStartDate: String = "",
    val scheduleEndDate: String = ""
)
