/*
 * Dagger factory that supplies the messaging date utility. On each get() it fetches an application
 * Context from its provider and passes it to the singleton module's method. A null result from the
 * module raises an exception.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.util.AngiMessagingDateUtility;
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
public final class MessagingV2SingletonModule_ProvideDateUtilityFactory implements Factory<AngiMessagingDateUtility> {
  /**
   * Provides the application Context, per the qualifier in the metadata.
   */
  private final Provider<Context> contextProvider;

  public MessagingV2SingletonModule_ProvideDateUtilityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AngiMessagingDateUtility get() {
    // The Context is resolved at call time, not when the factory is constructed.
    return provideDateUtility(contextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideDateUtilityFactory create(
      Provider<Context> contextProvider) {
    // Static entry point the component uses to create this factory.
    return new MessagingV2SingletonModule_ProvideDateUtilityFactory(contextProvider);
  }

  public static AngiMessagingDateUtility provideDateUtility(Context context) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideDateUtility(context));
  }
}
