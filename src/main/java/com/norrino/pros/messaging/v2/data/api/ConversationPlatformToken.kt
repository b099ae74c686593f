/*
 * Serializable pairing of a platform string with a token; decoding requires both fields.
 */
package com.norrino.pros.messaging.v2.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ConversationPlatformToken(
  val platform: String,
  val token: String
)
