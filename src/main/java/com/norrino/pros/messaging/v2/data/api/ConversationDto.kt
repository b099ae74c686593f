/*
 * Holds one conversation's identifiers, attributes string, and its message and participant counts.
 */
package com.norrino.pros.messaging.v2.data.api

data class ConversationDto(
    val sid: String,
    val attributes: String,
    val friendlyName: String,
    val uniqueName: String,
    val messagesCount: Long,
    val participantsCount: Int,
)
