/*
 * Serializable message payload for the deprecated API calls; only automatedMessageTemplateId has a
 * default.
 */
package com.norrino.sharedcomponents.automatedmessages.api

import kotlinx.serialization.Serializable

@Serializable
data class AutomatedMessageDto(
        val serviceProviderId: Long?,
        val text: String?,
        val leadType: String?,
        val automatedMessageTemplateId: Int? = null
)
