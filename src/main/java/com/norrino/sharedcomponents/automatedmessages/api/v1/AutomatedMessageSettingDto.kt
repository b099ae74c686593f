/*
 * Serializable record of one automated message setting, keyed by service provider, lead type and
 * message type.
 */
package com.norrino.sharedcomponents.automatedmessages.api.v1

import kotlinx.serialization.Serializable

/**
 * Fields absent when decoding take these defaults.
 */
@Serializable
data class AutomatedMessageSettingDto(
    val id: Long = -1L,
    val serviceProviderId: Long = -1L,
    val leadType: String = "",
    val messageTypeId: Long = -1L,
    val optedIn: Boolean = false,
    val advancedSettings: AdvancedSettingsDto? = null,
)
