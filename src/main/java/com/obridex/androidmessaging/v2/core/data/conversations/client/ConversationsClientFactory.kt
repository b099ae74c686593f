/*
 * Builds a Conversations client from a token, returning null when creation fails.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.client

import com.twilio.conversations.ConversationsClient

interface ConversationsClientFactory {
    suspend fun create(clientToken: String): ConversationsClient?
}
