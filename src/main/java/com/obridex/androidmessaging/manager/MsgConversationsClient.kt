package com.obridex.androidmessaging.manager

/**
 * The settings that MessagingConversationsClientFactory builds its client with: after the last
 * client user leaves, the client is shut down after [closeUnusedConversationDelayMinutes] (0 or
 * less: never); [conversationTokenAl], when set, is used instead of looking a token up.
 */
data class MsgConversationsClient(
    val closeUnusedConversationDelayMinutes: Long,
    val conversationTokenAl: String? = null,
)
