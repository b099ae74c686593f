package com.obridex.androidmessaging.model

/**
 * The conversation-handler token endpoint's answer: the Twilio access token of the user.
 */
data class ConversationToken(
    val token: String,
)
