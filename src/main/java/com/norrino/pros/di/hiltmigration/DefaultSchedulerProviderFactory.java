/*
 * Returns a DefaultSchedulerProvider to Dagger by calling AppModule.provideSchedulerProvider, with
 * no other dependencies. get delegates to the static provideSchedulerProvider, which throws if the
 * module yields null.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DefaultSchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so this binding records no scope and each get call reaches the
 * module again.
 */
@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSchedulerProviderFactory implements Factory<DefaultSchedulerProvider> {
  private final AppModule module;

  private DefaultSchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultSchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static DefaultSchedulerProviderFactory create(AppModule module) {
    return new DefaultSchedulerProviderFactory(module);
  }

  public static DefaultSchedulerProvider provideSchedulerProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
