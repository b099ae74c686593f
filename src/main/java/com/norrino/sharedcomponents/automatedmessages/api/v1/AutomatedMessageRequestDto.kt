/*
 * Serializable payload holding automated message text for one service provider and lead type.
 */
package com.norrino.sharedcomponents.automatedmessages.api.v1

import kotlinx.serialization.Serializable

@Serializable
data class AutomatedMessageRequestDto(
  val leadType: String,
  val messageTypeId: Long?,
  val serviceProviderId: Long,
  val text: String,
)
