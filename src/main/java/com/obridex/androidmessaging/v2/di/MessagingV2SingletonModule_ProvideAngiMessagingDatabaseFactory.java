/*
 * Dagger factory that supplies the messaging database. On each get() it fetches an application
 * Context from its provider and passes it to the singleton module's provider method. The factory
 * itself caches nothing; any singleton behaviour depends on how the component uses it.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory implements Factory<AngiMessagingDatabase> {
  /**
   * Provides the application Context, matching the ApplicationContext qualifier in the metadata
   * above.
   */
  private final Provider<Context> contextProvider;

  public MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AngiMessagingDatabase get() {
    // The Context is fetched at each get() call, not when the factory is constructed.
    return provideAngiMessagingDatabase(contextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory(contextProvider);
  }

  public static AngiMessagingDatabase provideAngiMessagingDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideAngiMessagingDatabase(context));
  }
}
