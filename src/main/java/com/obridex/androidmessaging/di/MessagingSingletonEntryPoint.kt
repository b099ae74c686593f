package com.obridex.androidmessaging.di

import com.obridex.androidmessaging.data.conversation.ConversationRepository

/**
 * Lets code that is not injected fetch ConversationRepository from the Hilt graph.
 */
interface MessagingSingletonEntryPoint {

    fun getConversationRepository(): ConversationRepository
}
