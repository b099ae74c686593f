/*
 * Serializable conversation platform entry; decoding needs externalPlatform, externalPlatformId
 * and status, none having defaults.
 */
package com.norrino.pros.messaging.v2.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ConversationPlatform(
  val externalPlatform: String,
  val externalPlatformId: String,
  val status: String
)
