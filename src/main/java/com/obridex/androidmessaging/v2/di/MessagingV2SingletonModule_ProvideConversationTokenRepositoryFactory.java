/*
 * Dagger factory that builds the conversation token repository from the client conversation
 * repository. At each get() it takes that dependency from its provider and hands it to the
 * singleton module's method. If the module returns null, the factory throws instead of injecting
 * null.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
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
public final class MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory implements Factory<ConversationTokenRepository> {
  /**
   * Provides the repository the token repository is built on; it is resolved only when get() runs.
   */
  private final Provider<ClientConversationRepository> clientConversationRepositoryProvider;

  public MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory(
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    this.clientConversationRepositoryProvider = clientConversationRepositoryProvider;
  }

  @Override
  public ConversationTokenRepository get() {
    // Asks the provider for the dependency at every call, so whether the same instance comes back
    // depends on that provider's scope.
    return provideConversationTokenRepository(clientConversationRepositoryProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory create(
      Provider<ClientConversationRepository> clientConversationRepositoryProvider) {
    // Static entry point the component uses to wire in the dependency's provider.
    return new MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory(clientConversationRepositoryProvider);
  }

  public static ConversationTokenRepository provideConversationTokenRepository(
      ClientConversationRepository clientConversationRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideConversationTokenRepository(clientConversationRepository));
  }
}
