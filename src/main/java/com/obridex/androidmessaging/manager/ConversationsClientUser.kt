package com.obridex.androidmessaging.manager

/**
 * Something that holds on to the shared ConversationsClient and must let go of it when
 * MessagingConversationsClientFactory shuts the client down.
 */
interface ConversationsClientUser {
    fun onClientShutdown()
}
