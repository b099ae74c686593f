package com.norrino.pros.di

import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class that is used to give access to messaging module dependencies.
 */
@Singleton
@Instrumented
class MessagingDependencies @Inject constructor(
    val messagingLoginManager: MessagingLoginManager,
    val messagingAuthenticationRepository: MessagingAuthenticationRepository,
    val conversationsRepository: ConversationsRepository,
    val angiMessagingDateUtility: AngiMessagingDateUtility,
    val conversationsDao: ConversationsDao,
    val messagesRepository: MessagesRepository,
    val participantsRepository: ParticipantsRepository,
    val messageThreadManagerFactory: MessageThreadManager.Factory,
    val activeConversationCache: ActiveConversationCache,
    val clientConversationRepository: ClientConversationRepository,
    val conversationsClientManager: ConversationsClientManager,
    val retryMessagingLoginUseCase: RetryMessagingLoginUseCase
)
