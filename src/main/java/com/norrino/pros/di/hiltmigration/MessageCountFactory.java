/*
 * Supplies a MessageCountRepository by passing an UnreadMessagesRepository to
 * AppModule.provideMessagesCountRepository. The factory keeps the module and a provider for the
 * unread-messages repository. get resolves that repository only when called and hands it to the
 * static provideMessageCount, whose result is the MessageCountRepository the consumer receives.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.messaging.v2.data.repository.UnreadMessagesRepository;
import com.norrino.sharedcomponents.MessageCountRepository;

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
public final class MessageCountFactory implements Factory<MessageCountRepository> {
  private final AppModule module;

  private final Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider;

  private MessageCountFactory(AppModule module,
      Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider) {
    this.module = module;
    this.unreadMessagesRepositoryProvider = unreadMessagesRepositoryProvider;
  }

  @Override
  public MessageCountRepository get() {
    // The dependency is requested from its provider on each call rather than held, so whether the
    // same repository arrives every time depends on that provider.
    return provideMessageCount(module, unreadMessagesRepositoryProvider.get());
  }

  public static MessageCountFactory create(AppModule module,
      Provider<UnreadMessagesRepository> unreadMessagesRepositoryProvider) {
    return new MessageCountFactory(module, unreadMessagesRepositoryProvider);
  }

  public static MessageCountRepository provideMessageCount(AppModule instance,
      UnreadMessagesRepository unreadMessagesRepository) {
    return Preconditions.f(instance.provideMessagesCountRepository(unreadMessagesRepository));
  }
}
