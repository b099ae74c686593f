/*
 * Builds MessageThreadManager objects from two values the caller supplies when building, a
 * conversation sid and a coroutine dispatcher, plus three dependencies drawn from stored
 * providers. The constructor and create only store the providers. get pulls one value from each
 * provider and hands everything to newInstance, which calls the constructor.
 * MessageThreadManager_Factory_Impl wraps an instance of this class to expose it as
 * MessageThreadManager.Factory.
 */
package com.obridex.androidmessaging.v2.messages.data;

import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageThreadManager_Factory {
  /**
   * Providers are kept rather than resolved values, so nothing is looked up until get runs.
   */
  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  public MessageThreadManager_Factory(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
  }

  /**
   * Each call asks every provider once, in field order, and places the results between the two
   * caller values, so the constructor receives the sid first and the dispatcher last.
   */
  public MessageThreadManager get(String conversationSid, CoroutineDispatcher ioDispatcher) {
    return newInstance(conversationSid, conversationsClientManagerProvider.get(), messagesRepositoryProvider.get(), clientConversationRepositoryProvider.get(), ioDispatcher);
  }

  public static MessageThreadManager_Factory create(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    // Static alternative to the constructor that stores the same three providers without calling
    // any of them.
    return new MessageThreadManager_Factory(conversationsClientManagerProvider, messagesRepositoryProvider, clientConversationRepositoryProvider);
  }

  /**
   * Needs no factory instance and no providers; every argument goes straight to the constructor in
   * the same order.
   */
  public static MessageThreadManager newInstance(String conversationSid,
      ConversationsClientManager conversationsClientManager, MessagesRepository messagesRepository,
      ClientConversationRepository clientConversationRepository, CoroutineDispatcher ioDispatcher) {
    return new MessageThreadManager(conversationSid, conversationsClientManager, messagesRepository, clientConversationRepository, ioDispatcher);
  }
}
