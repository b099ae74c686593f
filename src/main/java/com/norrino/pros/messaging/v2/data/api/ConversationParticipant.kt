/*
 * Serializable conversation participant; decoding fails unless status, urn and uuid are all
 * present.
 */
package com.norrino.pros.messaging.v2.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ConversationParticipant(
  val status: String,
  val urn: String,
  val uuid: String
)
