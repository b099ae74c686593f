/*
 * Supplies a Named String from SplitApiKeyModule.provideSplitApiKey, with no inputs beyond the
 * module. get() forwards to the static provideModuleString.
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
public final class ModuleStringFactory implements Factory<String> {
  /**
   * ConfigStringFactory also yields a Named String, but from AppModule; this factory reads from
   * SplitApiKeyModule instead.
   */
  private final SplitApiKeyModule module;

  private ModuleStringFactory(SplitApiKeyModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideModuleString(module);
  }

  public static ModuleStringFactory create(SplitApiKeyModule module) {
    return new ModuleStringFactory(module);
  }

  public static String provideModuleString(SplitApiKeyModule instance) {
    return Preconditions.f(instance.provideSplitApiKey());
  }
}
