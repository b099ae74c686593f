/*
 * Holds ten messaging dependencies as public read-only properties, all supplied through the
 * constructor. It creates, configures and releases none of them, so whoever builds it decides
 * which instances are shared and how long they live. One member is a factory for message thread
 * managers rather than a ready instance.
 */
package com.norrino.sharedcomponents

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager

/**
 * As a plain class rather than a data class, it has no generated equals, hashCode or copy, so two
 * holders built from the same dependencies still compare unequal.
 */
class MessagingInjector(
    val messagingLoginManager: MessagingLoginManager,
    val messagingAuthenticationRepository: MessagingAuthenticationRepository,
    val conversationsRepository: ConversationsRepository,
    val conversationsDao: ConversationsDao,
    val messagesRepository: MessagesRepository,
    val participantsRepository: ParticipantsRepository,
    val messageThreadManagerFactory: MessageThreadManager.Factory,
    val activeConversationCache: ActiveConversationCache,
    val clientConversationRepository: ClientConversationRepository,
    val conversationsClientManager: ConversationsClientManager,
)
