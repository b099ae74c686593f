/*
 * Exposes EnvironmentModule.provideEnvironment as a nullable EnvironmentManager.Environment
 * binding. get() forwards to the static method with the stored module.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentFactory implements Factory<EnvironmentManager.Environment> {
  private final EnvironmentModule module;

  private EnvironmentFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public EnvironmentManager.Environment get() {
    // Unlike most factories in this package, the result is returned without Preconditions.f and is
    // marked Nullable, so consumers of this binding must handle a null Environment.
    return provideEnvironment(module);
  }

  public static EnvironmentFactory create(EnvironmentModule module) {
    return new EnvironmentFactory(module);
  }

  @Nullable
  public static EnvironmentManager.Environment provideEnvironment(EnvironmentModule instance) {
    return instance.provideEnvironment();
  }
}
