package com.norrino.sharedcomponents.automatedmessages.api.v1

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.automatedmessages.toStatus
import kotlinx.serialization.Serializable

/**
 * Automated message settings, built from preferences or from an [AutomatedMessageSettingsDto].
 */
@Instrumented
@Serializable
data class AutomatedMessageSettingsData(
    val newLeads: AutomatedMessageSettingData? = null,
) {

    @Instrumented
    companion object {

        /**
         * Convert AutomatedMessagePreferences class to AutomatedMessageSettingsData data class.
         */
        fun fromPreferences(pref: AutomatedMessagePreferences) = AutomatedMessageSettingsData(
            newLeads = pref.automatedMessageOptedIn?.let {
                // Wraps the stored flag in a type-1 DTO so preferences go through the same
                // toStatus conversion as API data. Advanced settings are null because preferences
                // hold only the opt-in flag, and a null flag leaves newLeads null.
                AutomatedMessageSettingDto(
                    messageTypeId = 1L,
                    optedIn = it,
                    advancedSettings = null
                ).toStatus()
            },
        )

        /**
         * Convert an AutomatedMessageSettingsDto from the API response to AutomatedMessageSettingsData.
         * The new leads setting is the one with message type id 1.
         */
        fun fromDto(
            dto: AutomatedMessageSettingsDto?
        ) = dto?.let {
            // find takes the first type-1 entry if there are duplicates. A missing entry gives a
            // null newLeads, and a null dto gives empty settings, never null.
            AutomatedMessageSettingsData(
                // Get Data for the new leads message type
                newLeads = dto.settings.find { dto -> dto.messageTypeId == 1L }
                    ?.toStatus(),
            )
        } ?: AutomatedMessageSettingsData()

    }
}
