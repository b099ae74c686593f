/*
 * Produces ParticipantsRepository from the same two inputs the messages repository uses, a
 * ConversationsClientManager and the AngiMessagingDatabase. The providers are held until get(),
 * which resolves the client manager and then the database and forwards both to the module's
 * provideParticipantsRepository. A null from the module throws NullPointerException instead of
 * being returned.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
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
public final class MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory implements Factory<ParticipantsRepository> {
  private final Provider<ConversationsClientManager> conversationsClientManagerProvider;

  private final Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider;

  /**
   * Constructing the factory does not touch either provider.
   */
  public MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    this.conversationsClientManagerProvider = conversationsClientManagerProvider;
    this.angiMessagingDatabaseProvider = angiMessagingDatabaseProvider;
  }

  @Override
  public ParticipantsRepository get() {
    // Each call resolves both providers again; whether they return the same objects depends on
    // their own scope.
    return provideParticipantsRepository(conversationsClientManagerProvider.get(), angiMessagingDatabaseProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory create(
      Provider<ConversationsClientManager> conversationsClientManagerProvider,
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    return new MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory(conversationsClientManagerProvider, angiMessagingDatabaseProvider);
  }

  /**
   * Lets code that already holds both dependencies get a null-checked repository without going
   * through providers.
   */
  public static ParticipantsRepository provideParticipantsRepository(
      ConversationsClientManager conversationsClientManager,
      AngiMessagingDatabase angiMessagingDatabase) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideParticipantsRepository(conversationsClientManager, angiMessagingDatabase));
  }
}
