package com.norrino.sharedcomponents.automatedmessages.api.v1

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Object class for all [AutomatedMessageSettingDto] received on communication with backed
 */
@Instrumented
@Serializable
data class AutomatedMessageSettingsDto(
    val settings: List<AutomatedMessageSettingDto> = listOf()
)
