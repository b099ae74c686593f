/*
 * Supplies the ConversationsDao binding by resolving the messaging database and passing it to the
 * companion object of ConversationsDaoModule. Unlike the module-backed factories, it holds no
 * module instance, because the provider method is reached statically through Companion.
 */
package com.norrino.pros.di.hiltmigration;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConversationsDaoFactory implements Factory<ConversationsDao> {
  private final Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider;

  private ConversationsDaoFactory(Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    this.angiMessagingDatabaseProvider = angiMessagingDatabaseProvider;
  }

  @Override
  public ConversationsDao get() {
    return provideConversationsDao(angiMessagingDatabaseProvider.get());
  }

  public static ConversationsDaoFactory create(
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    return new ConversationsDaoFactory(angiMessagingDatabaseProvider);
  }

  public static ConversationsDao provideConversationsDao(
      AngiMessagingDatabase angiMessagingDatabase) {
    // Each call asks the module for a DAO from the given database and returns it through
    // Preconditions.f; no DAO is cached here, so repeated get() calls each go back to the module
    // with a freshly resolved database.
    return Preconditions.f(ConversationsDaoModule.Companion.provideConversationsDao(angiMessagingDatabase));
  }
}
