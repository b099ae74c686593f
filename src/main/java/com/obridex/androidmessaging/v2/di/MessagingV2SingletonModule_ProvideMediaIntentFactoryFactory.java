/*
 * Supplies the MediaIntentFactory binding by calling the module's provideMediaIntentFactory and
 * refusing null. The factory has no dependencies and no fields, so one instance, reached through
 * create() and InstanceHolder, serves every caller.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.util.MediaIntentFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory implements Factory<MediaIntentFactory> {
  @Override
  public MediaIntentFactory get() {
    return provideMediaIntentFactory();
  }

  public static MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory create() {
    return InstanceHolder.instance();
  }

  public static MediaIntentFactory provideMediaIntentFactory() {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMediaIntentFactory());
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized; JVM class initialization runs once and is
     * thread-safe, so create() never builds a second factory.
     */
    private static final MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory INSTANCE = new MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory();

    private InstanceHolder() {}

    public static MessagingV2SingletonModule_ProvideMediaIntentFactoryFactory instance() {
      return INSTANCE;
    }
  }
}
