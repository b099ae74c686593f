/*
 * Dagger factory that assembles the conversations repository from five dependencies. These are the
 * client manager, the messaging database, the authentication repository, the messages repository
 * and the client conversation repository. Each is fetched from its own provider at get() time and
 * passed to the singleton module's method in that order. A null result from the module raises an
 * exception rather than being injected.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MessagingV2SingletonModule_ProvideConversationsRepositoryFactory implements Factory<ConversationsRepository> {
  /**
   * Provides the client manager, the first argument of the module method.
   */
  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  /**
   * Provides the cached messaging database.
   */
  private final Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider;

  /**
   * Provides the authentication repository.
   */
  private final Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Provides the messages repository.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  /**
   * Provides the client conversation repository, which is also used elsewhere to build the token
   * repository.
   */
  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  public MessagingV2SingletonModule_ProvideConversationsRepositoryFactory(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
    this.angiMessagingDatabaseProvider = angiMessagingDatabaseProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
  }

  @Override
  public ConversationsRepository get() {
    // Each provider is called once per get(), in the order the module method expects; whether
    // repeated calls share instances depends on each provider's scope.
    return provideConversationsRepository(conversationsClientManagerProvider.get(), angiMessagingDatabaseProvider.get(), authenticationRepositoryProvider.get(), messagesRepositoryProvider.get(), clientConversationRepositoryProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideConversationsRepositoryFactory create(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider,
      Provider<MessagingAuthenticationRepository> authenticationRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    // Static constructor the component uses; the argument order must match the constructor
    // parameters.
    return new MessagingV2SingletonModule_ProvideConversationsRepositoryFactory(conversationsClientManagerProvider, angiMessagingDatabaseProvider, authenticationRepositoryProvider, messagesRepositoryProvider, clientConversationRepositoryProvider);
  }

  public static ConversationsRepository provideConversationsRepository(
      ConversationsClientManager conversationsClientManager,
      AngiMessagingDatabase angiMessagingDatabase,
      MessagingAuthenticationRepository authenticationRepository,
      MessagesRepository messagesRepository,
      ClientConversationRepository clientConversationRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideConversationsRepository(conversationsClientManager, angiMessagingDatabase, authenticationRepository, messagesRepository, clientConversationRepository));
  }
}
