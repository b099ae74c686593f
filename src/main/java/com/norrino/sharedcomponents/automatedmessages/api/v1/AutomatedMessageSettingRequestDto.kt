/*
 * Serializable request carrying a setting's fields without its id.
 */
package com.norrino.sharedcomponents.automatedmessages.api.v1

import kotlinx.serialization.Serializable

/**
 * optedIn has no default, so decoding input without it fails; messageTypeId defaults to null, not
 * -1.
 */
@Serializable
data class AutomatedMessageSettingRequestDto(
    val advancedSettings: AdvancedSettingsDto? = null,
    val leadType: String = "",
    val messageTypeId: Long? = null,
    val optedIn: Boolean,
    val serviceProviderId: Long = -1L,
)
