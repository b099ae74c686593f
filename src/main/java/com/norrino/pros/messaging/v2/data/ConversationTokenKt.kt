/*
 * Converts a ConversationPlatformToken into a ConversationTokenDto by passing its token string
 * through unchanged.
 */
package com.norrino.pros.messaging.v2.data

import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto
import com.norrino.pros.messaging.v2.data.api.ConversationPlatformToken

fun ConversationPlatformToken.toConversationTokenDto(): ConversationTokenDto = ConversationTokenDto(this.token)
