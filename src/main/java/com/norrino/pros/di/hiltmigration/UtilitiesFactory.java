/*
 * Supplies a DispatcherProvider2 to Dagger from AppModule.provideUtilityFactory, with no further
 * dependencies. get delegates to the static provideProUtilities, which throws on a null result.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.DispatcherProvider2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so this binding carries no scope and each request reaches the
 * module again.
 */
@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilitiesFactory implements Factory<DispatcherProvider2> {
  private final AppModule module;

  private UtilitiesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider2 get() {
    return provideProUtilities(module);
  }

  public static UtilitiesFactory create(AppModule module) {
    return new UtilitiesFactory(module);
  }

  public static DispatcherProvider2 provideProUtilities(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUtilityFactory());
  }
}
