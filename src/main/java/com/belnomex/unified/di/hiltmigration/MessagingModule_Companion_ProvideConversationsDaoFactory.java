/*
 * Supplies a ConversationsDao on demand by pulling the messaging database from its provider and
 * handing it to MessagingModule.Companion, whose result must not be null. Each get() repeats this
 * whole path, so no DAO is cached here.
 */
package com.belnomex.unified.di.hiltmigration;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_Companion_ProvideConversationsDaoFactory implements Factory<ConversationsDao> {
  /**
   * Resolved afresh on every get(); whether that yields one shared database depends on how the
   * provider is scoped.
   */
  private final Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider;

  public MessagingModule_Companion_ProvideConversationsDaoFactory(
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    this.angiMessagingDatabaseProvider = angiMessagingDatabaseProvider;
  }

  @Override
  public ConversationsDao get() {
    return provideConversationsDao(angiMessagingDatabaseProvider.get());
  }

  public static MessagingModule_Companion_ProvideConversationsDaoFactory create(
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider) {
    return new MessagingModule_Companion_ProvideConversationsDaoFactory(angiMessagingDatabaseProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns null.
   */
  public static ConversationsDao provideConversationsDao(AngiMessagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(MessagingModule.Companion.provideConversationsDao(database));
  }
}
