/*
 * Supplies a SchedulerProvider from DataStoreModule.provideSchedulerProvider, with no other
 * dependencies. Its scope metadata names no scope, unlike the Singleton-scoped DispatcherProvider
 * from the same module.
 */
package com.norrino.pros.di.utility;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata()
@DaggerGenerated
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final DataStoreModule module;

  private SchedulerProviderFactory(DataStoreModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Because the binding is unscoped, each get() asks the module for a SchedulerProvider again.
    return provideSchedulerProvider(module);
  }

  public static SchedulerProviderFactory create(DataStoreModule module) {
    return new SchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(DataStoreModule instance) {
    return Preconditions.f(instance.provideSchedulerProvider());
  }
}
