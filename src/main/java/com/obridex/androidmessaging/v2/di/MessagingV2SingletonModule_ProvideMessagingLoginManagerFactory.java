/*
 * Assembles the MessagingLoginManager from six inputs: the conversations client manager, the
 * authentication repository, the conversations repository, the client conversation repository, the
 * log-out use case and the analytics logger. The six providers are captured in the constructor and
 * resolved only when get() runs, and each resolution may build that dependency in turn. The
 * resolved values go through the module's provideMessagingLoginManager, and a null result is
 * rejected. No instance is cached here despite the Singleton scope metadata.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;
import com.obridex.androidmessaging.v2.core.data.auth.LogOutUseCase;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory implements Factory<MessagingLoginManager> {
  /**
   * Held as providers, so nothing is built until get(); the field order mirrors the constructor
   * and create() parameters.
   */
  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider;

  /**
   * Each provider is stored as given, with no null check, so a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.messagingAnalyticsLoggerProvider = messagingAnalyticsLoggerProvider;
  }

  @Override
  public MessagingLoginManager get() {
    // The six providers are resolved in argument order: client manager, authentication repository,
    // conversations repository, client conversation repository, log-out use case, analytics
    // logger. If one throws, the later ones are never asked.
    return provideMessagingLoginManager(conversationsClientManagerProvider.get(), authenticationRepositoryProvider.get(), conversationsRepositoryProvider.get(), clientConversationRepositoryProvider.get(), logOutUseCaseProvider.get(), messagingAnalyticsLoggerProvider.get());
  }

  /**
   * Equivalent to the constructor. Unlike the dependency-free factories, it returns a new factory
   * on each call, because each instance carries its own providers.
   */
  public static MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory create(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    return new MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory(conversationsClientManagerProvider, authenticationRepositoryProvider, conversationsRepositoryProvider, clientConversationRepositoryProvider, logOutUseCaseProvider, messagingAnalyticsLoggerProvider);
  }

  public static MessagingLoginManager provideMessagingLoginManager(
      ConversationsClientManager conversationsClientManager,
      MessagingAuthenticationRepository authenticationRepository,
      ConversationsRepository conversationsRepository,
      ClientConversationRepository clientConversationRepository, LogOutUseCase logOutUseCase,
      MessagingAnalyticsLogger messagingAnalyticsLogger) {
    // The argument order must match the module method's signature; a null return throws
    // NullPointerException before it reaches any caller.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagingLoginManager(conversationsClientManager, authenticationRepository, conversationsRepository, clientConversationRepository, logOutUseCase, messagingAnalyticsLogger));
  }
}
