/*
 * Pairs a client id with the token returned for it.
 */
package com.norrino.pros.messaging.v2.data.api

data class ConversationTokenDto(
    val clientId: String,
    val token: String
)
