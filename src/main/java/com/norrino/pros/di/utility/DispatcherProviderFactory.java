/*
 * Supplies a DispatcherProvider from DataStoreModule.provideDispatcherProvider. It has no
 * dependencies, so the module is its only state, and the binding is recorded with Singleton scope.
 */
package com.norrino.pros.di.utility;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata()
@DaggerGenerated
public final class DispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DataStoreModule module;

  private DispatcherProviderFactory(DataStoreModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // With no providers to resolve, each call simply asks the module again.
    return provideDispatcherProvider(module);
  }

  public static DispatcherProviderFactory create(DataStoreModule module) {
    return new DispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(DataStoreModule instance) {
    // Callers holding the module can take this route to skip creating a factory.
    return Preconditions.f(instance.provideDispatcherProvider());
  }
}
