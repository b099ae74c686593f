/*
 * Maps the API-layer conversation token DTO to the external messaging library's token DTO.
 */
package com.norrino.pros.messaging.v2.data

import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto

/**
 * The receiver is fully qualified because the import already claims the simple name
 * ConversationTokenDto.
 */
fun com.norrino.pros.messaging.v2.data.api.ConversationTokenDto.toExternalDto(): ConversationTokenDto =
    ConversationTokenDto(token)
