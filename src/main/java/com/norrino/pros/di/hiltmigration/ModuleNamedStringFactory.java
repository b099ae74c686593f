/*
 * Supplies a String from SplitModule.provideAppName; create wraps the module, and get forwards to
 * the static provideString.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
@DaggerGenerated
public final class ModuleNamedStringFactory implements Factory<String> {
  private final SplitModule module;

  private ModuleNamedStringFactory(SplitModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static ModuleNamedStringFactory create(SplitModule module) {
    return new ModuleNamedStringFactory(module);
  }

  /**
   * Unlike the Context-based factories, this one needs no provider, so the value depends on the
   * SplitModule instance alone and is recomputed on each call.
   */
  public static String provideString(SplitModule instance) {
    return Preconditions.f(instance.provideAppName());
  }
}
