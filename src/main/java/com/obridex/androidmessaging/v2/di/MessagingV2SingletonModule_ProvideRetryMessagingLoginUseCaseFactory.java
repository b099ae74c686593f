/*
 * Builds RetryMessagingLoginUseCase from the login manager, the authentication repository, the
 * client conversation repository and the conversations client manager. The four providers are
 * stored in the constructor. Each get() resolves them in that order and passes the values to the
 * module's provideRetryMessagingLoginUseCase, whose result is null-checked. The
 * MessagingLoginManager factory above takes three of these same types, so if the login-manager
 * provider uses it, those types can be requested twice in one get(), and whether the requests are
 * shared is decided by their scopes.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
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
public final class MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory implements Factory<RetryMessagingLoginUseCase> {
  /**
   * Four providers, none resolved until get().
   */
  private final Provider<MessagingLoginManager> messagingLoginManagerProvider;

  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  /**
   * Providers are stored as given; the parameter order must match create() and
   * provideRetryMessagingLoginUseCase.
   */
  public MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ConversationsClientManager> conversationsClientManagerProvider) {
    this.messagingLoginManagerProvider = messagingLoginManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
  }

  @Override
  public RetryMessagingLoginUseCase get() {
    // Resolution order is login manager, authentication repository, client conversation
    // repository, then client manager; if an earlier provider throws, the later ones are not
    // asked.
    return provideRetryMessagingLoginUseCase(messagingLoginManagerProvider.get(), authenticationRepositoryProvider.get(), clientConversationRepositoryProvider.get(), conversationsClientManagerProvider.get());
  }

  /**
   * Returns a new factory on every call; there is no shared holder here because each instance
   * carries its own providers.
   */
  public static MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory create(
      Provider<MessagingLoginManager> messagingLoginManagerProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider,
      Provider<ConversationsClientManager> conversationsClientManagerProvider) {
    return new MessagingV2SingletonModule_ProvideRetryMessagingLoginUseCaseFactory(messagingLoginManagerProvider, authenticationRepositoryProvider, clientConversationRepositoryProvider, conversationsClientManagerProvider);
  }

  public static RetryMessagingLoginUseCase provideRetryMessagingLoginUseCase(
      MessagingLoginManager messagingLoginManager,
      MessagingAuthenticationRepository authenticationRepository,
      ClientConversationRepository clientConversationRepository,
      ConversationsClientManager conversationsClientManager) {
    // NullPointerException is thrown here if the module returns null, so callers never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideRetryMessagingLoginUseCase(messagingLoginManager, authenticationRepository, clientConversationRepository, conversationsClientManager));
  }
}
