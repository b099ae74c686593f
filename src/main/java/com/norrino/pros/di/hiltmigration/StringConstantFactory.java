/*
 * Supplies a Named String binding from SplitModule.provideVersionName, calling the module on every
 * get() without caching.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StringConstantFactory implements Factory<String> {
  private final SplitModule module;

  private StringConstantFactory(SplitModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideStringConstant(module);
  }

  public static StringConstantFactory create(SplitModule module) {
    return new StringConstantFactory(module);
  }

  /**
   * Unlike the integer counterpart, the value is an object, so it is passed through
   * Preconditions.f before being returned.
   */
  public static String provideStringConstant(SplitModule instance) {
    return Preconditions.f(instance.provideVersionName());
  }
}
