/*
 * Supplies the MessagingAuthenticationRepository, which the module builds with no inputs. Both
 * get() and the static provideMessagingAuthenticationRepository end in that module call guarded by
 * a null check. create() returns the single stateless factory held in InstanceHolder.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory implements Factory<MessagingAuthenticationRepository> {
  /**
   * Although the binding is marked Singleton, each call here asks the module again; the factory
   * never stores what it returns.
   */
  @Override
  public MessagingAuthenticationRepository get() {
    return provideMessagingAuthenticationRepository();
  }

  public static MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory create(
      ) {
    return InstanceHolder.instance();
  }

  public static MessagingAuthenticationRepository provideMessagingAuthenticationRepository() {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideMessagingAuthenticationRepository());
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * The factory has no fields, so one instance can back every create() call.
     */
    private static final MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory INSTANCE = new MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory();

    private InstanceHolder() {}

    public static MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
