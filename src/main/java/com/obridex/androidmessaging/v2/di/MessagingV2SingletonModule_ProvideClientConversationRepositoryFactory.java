/*
 * Dagger factory for the client conversation repository, which needs no dependencies. One
 * stateless shared factory instance serves every caller, and each get() delegates to the singleton
 * module with a null check on the result.
 */
package com.obridex.androidmessaging.v2.di;

import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory implements Factory<ClientConversationRepository> {
  @Override
  public ClientConversationRepository get() {
    return provideClientConversationRepository();
  }

  public static MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory create() {
    // Returns the shared instance from the holder instead of allocating a new factory on each
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static ClientConversationRepository provideClientConversationRepository() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideClientConversationRepository());
  }

  @Instrumented
  public static final class InstanceHolder {
    private static final MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory INSTANCE = new MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory();

    private InstanceHolder() {}
  }
}
