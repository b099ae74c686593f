/*
 * Holds one automated message's text with its ids; every field is required when decoded.
 */
package com.norrino.sharedcomponents.automatedmessages.api.v1

import kotlinx.serialization.Serializable

@Serializable
data class AutomatedMessageDto(
    val id: Long,
    val leadType: String,
    val messageTypeId: Long,
    val serviceProviderId: Long,
    val text: String
)
