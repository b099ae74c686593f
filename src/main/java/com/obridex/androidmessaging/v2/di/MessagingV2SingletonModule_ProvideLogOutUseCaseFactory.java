/*
 * Builds a LogOutUseCase from the messaging database and the analytics logger. The factory is made
 * with create() or the constructor from two providers. Each get() resolves both providers and
 * passes the values to the module's provideLogOutUseCase, whose result must not be null. No result
 * is cached here, so any single-instance behaviour implied by the Singleton scope metadata comes
 * from whatever wraps this factory.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;
import com.obridex.androidmessaging.v2.core.data.auth.LogOutUseCase;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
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
public final class MessagingV2SingletonModule_ProvideLogOutUseCaseFactory implements Factory<LogOutUseCase> {
  private final Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider;

  private final Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider;

  public MessagingV2SingletonModule_ProvideLogOutUseCaseFactory(
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    this.angiMessagingDatabaseProvider = angiMessagingDatabaseProvider;
    this.messagingAnalyticsLoggerProvider = messagingAnalyticsLoggerProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Java evaluates arguments left to right, so the database is resolved before the logger; every
    // call asks both providers again.
    return provideLogOutUseCase(angiMessagingDatabaseProvider.get(), messagingAnalyticsLoggerProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideLogOutUseCaseFactory create(
      Provider<AngiMessagingDatabase> angiMessagingDatabaseProvider,
      Provider<MessagingAnalyticsLogger> messagingAnalyticsLoggerProvider) {
    return new MessagingV2SingletonModule_ProvideLogOutUseCaseFactory(angiMessagingDatabaseProvider, messagingAnalyticsLoggerProvider);
  }

  public static LogOutUseCase provideLogOutUseCase(AngiMessagingDatabase angiMessagingDatabase,
      MessagingAnalyticsLogger messagingAnalyticsLogger) {
    // A null from the module raises NullPointerException here instead of passing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideLogOutUseCase(angiMessagingDatabase, messagingAnalyticsLogger));
  }
}
