/*
 * Supplies an EnvironmentConfig to Dagger by calling AppModule.provideUtilityObject, needing
 * nothing but the module. get delegates to the static provideProUtilitiesHelper, which turns a
 * null from the module into a NullPointerException.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.EnvironmentConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UtilitiesHelperFactory implements Factory<EnvironmentConfig> {
  private final AppModule module;

  private UtilitiesHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentConfig get() {
    return provideProUtilitiesHelper(module);
  }

  public static UtilitiesHelperFactory create(AppModule module) {
    return new UtilitiesHelperFactory(module);
  }

  public static EnvironmentConfig provideProUtilitiesHelper(AppModule instance) {
    // The module is called on each invocation, because the Singleton scope recorded in the
    // metadata is not enforced inside this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUtilityObject());
  }
}
