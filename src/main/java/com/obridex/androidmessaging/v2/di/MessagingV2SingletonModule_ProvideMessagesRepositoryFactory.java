/*
 * Produces the MessagesRepository from a ConversationsClientManager and the AngiMessagingDatabase.
 * The two providers are stored at construction and only dereferenced inside get(), so building the
 * factory builds neither dependency. Each get() resolves both and passes them to the module's
 * provideMessagesRepository, failing with NullPointerException if that returns null.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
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
public final class MessagingV2SingletonModule_ProvideMessagesRepositoryFactory implements Factory<MessagesRepository> {
  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  private final Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider;

  public MessagingV2SingletonModule_ProvideMessagesRepositoryFactory(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
    this.angiMessagingDatabaseProvider = angiMessagingDatabaseProvider;
  }

  @Override
  public MessagesRepository get() {
    // Client manager first, then database, matching the parameter order of
    // provideMessagesRepository.
    return provideMessagesRepository(conversationsClientManagerProvider.get(), angiMessagingDatabaseProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideMessagesRepositoryFactory create(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    return new MessagingV2SingletonModule_ProvideMessagesRepositoryFactory(conversationsClientManagerProvider, angiMessagingDatabaseProvider);
  }

  /**
   * Lets code that already holds both dependencies get a null-checked repository without going
   * through providers.
   */
  public static MessagesRepository provideMessagesRepository(
      ConversationsClientManager conversationsClientManager,
      AngiMessagingDatabase angiMessagingDatabase) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagesRepository(conversationsClientManager, angiMessagingDatabase));
  }
}
