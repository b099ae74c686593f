/*
 * Supplies a Named String whose value is whatever AppModule.provideAppName returns. get() and the
 * static provideConfigString both route through the module, with no other arguments and no
 * caching.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigStringFactory implements Factory<String> {
  private final AppModule module;

  private ConfigStringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideConfigString(module);
  }

  public static ConfigStringFactory create(AppModule module) {
    return new ConfigStringFactory(module);
  }

  /**
   * No dependencies are needed, so the static form takes only the module instance.
   */
  public static String provideConfigString(AppModule instance) {
    return Preconditions.f(instance.provideAppName());
  }
}
