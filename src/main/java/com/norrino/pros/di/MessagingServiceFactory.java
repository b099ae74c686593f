/*
 * Assembles a MessagingDependencies bundle from twelve messaging collaborators for dependency
 * injection. create keeps one provider per collaborator, get() resolves each provider once and in
 * a fixed order, and provideMessagingService passes the twelve resolved objects straight to the
 * MessagingDependencies constructor. The class holds no other state, so every get() call resolves
 * all twelve providers again and yields a new bundle; any reuse implied by the Singleton scope
 * metadata has to happen outside this class.
 */
package com.norrino.pros.di;

import com.obridex.androidmessaging.util.AngiMessagingDateUtility;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MessagingServiceFactory implements Factory<MessagingDependencies> {
  /**
   * Each field holds a provider rather than the object, so nothing is resolved until get() runs;
   * the twelve fields follow the same order as the parameters of the constructor, create, get()
   * and provideMessagingService, and that order has to stay aligned across all four because every
   * argument is passed by position.
   */
  private final Provider<MessagingLoginManager> messagingLoginManagerProvider;

  private final Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<AngiMessagingDateUtility> angiMessagingDateUtilityProvider;

  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ParticipantsRepository> participantsRepositoryProvider;

  /**
   * This is a provider of MessageThreadManager.Factory, a factory type, so the bundle receives the
   * means to build thread managers rather than one MessageThreadManager instance.
   */
  private final Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider;

  private final Provider<ActiveConversationCache> activeConversationCacheProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  private final Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider;

  /**
   * Private, so create is the only way to obtain an instance; it only stores the providers and
   * calls none of them, so building the factory triggers no resolution of any collaborator.
   */
  private MessagingServiceFactory(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<AngiMessagingDateUtility> angiMessagingDateUtilityProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider) {
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
    this.messagingAuthenticationRepositoryProvider = messagingAuthenticationRepositoryProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.angiMessagingDateUtilityProvider = angiMessagingDateUtilityProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.messageThreadManagerFactoryProvider = messageThreadManagerFactoryProvider;
    this.activeConversationCacheProvider = activeConversationCacheProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
    this.retryMessagingLoginUseCaseProvider = retryMessagingLoginUseCaseProvider;
  }

  @Override
  public MessagingDependencies get() {
    // Java evaluates these arguments left to right, so the login manager is resolved first and the
    // retry use case last; if any provider throws, the later providers are never called and no
    // bundle is built.
    return provideMessagingService(
        messagingLoginManagerProvider.get(),
        messagingAuthenticationRepositoryProvider.get(),
        conversationsRepositoryProvider.get(),
        angiMessagingDateUtilityProvider.get(),
        conversationsDaoProvider.get(),
        messagesRepositoryProvider.get(),
        participantsRepositoryProvider.get(),
        messageThreadManagerFactoryProvider.get(),
        activeConversationCacheProvider.get(),
        clientConversationRepositoryProvider.get(),
        conversationsClientManagerProvider.get(),
        retryMessagingLoginUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring code; it forwards the twelve providers unchanged to the private
   * constructor. Because all twelve parameter types differ, passing them in the wrong order fails
   * to compile rather than silently swapping collaborators.
   */
  public static MessagingServiceFactory create(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<MessagingAuthenticationRepository> messagingAuthenticationRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<AngiMessagingDateUtility> angiMessagingDateUtilityProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<MessageThreadManager.Factory> messageThreadManagerFactoryProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<RetryMessagingLoginUseCase> retryMessagingLoginUseCaseProvider) {
    return new MessagingServiceFactory(
        messagingLoginManagerProvider,
        messagingAuthenticationRepositoryProvider,
        conversationsRepositoryProvider,
        angiMessagingDateUtilityProvider,
        conversationsDaoProvider,
        messagesRepositoryProvider,
        participantsRepositoryProvider,
        messageThreadManagerFactoryProvider,
        activeConversationCacheProvider,
        clientConversationRepositoryProvider,
        conversationsClientManagerProvider,
        retryMessagingLoginUseCaseProvider);
  }

  /**
   * Static and independent of any factory state, so a caller that already holds resolved
   * collaborators can build a bundle directly; it performs no checks of its own and forwards each
   * argument by position.
   */
  public static MessagingDependencies provideMessagingService(
      MessagingLoginManager messagingLoginManager,
      MessagingAuthenticationRepository messagingAuthenticationRepository,
      ConversationsRepository conversationsRepository,
      AngiMessagingDateUtility angiMessagingDateUtility,
      ConversationsDao conversationsDao,
      MessagesRepository messagesRepository,
      ParticipantsRepository participantsRepository,
      MessageThreadManager.Factory messageThreadManagerFactory,
      ActiveConversationCache activeConversationCache,
      ClientConversationRepository clientConversationRepository,
      ConversationsClientManager conversationsClientManager,
      RetryMessagingLoginUseCase retryMessagingLoginUseCase) {
    // A new MessagingDependencies is constructed on every call; this method keeps no reference to
    // it.
    return new MessagingDependencies(
        messagingLoginManager,
        messagingAuthenticationRepository,
        conversationsRepository,
        angiMessagingDateUtility,
        conversationsDao,
        messagesRepository,
        participantsRepository,
        messageThreadManagerFactory,
        activeConversationCache,
        clientConversationRepository,
        conversationsClientManager,
        retryMessagingLoginUseCase);
  }
}
