/*
 * Supplies a Named Integer binding whose value comes from SplitModule.provideVersionCode; get()
 * asks the module on every call and nothing is cached.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IntegerConstantFactory implements Factory<Integer> {
  private final SplitModule module;

  private IntegerConstantFactory(SplitModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideIntegerConstant(module);
  }

  public static IntegerConstantFactory create(SplitModule module) {
    return new IntegerConstantFactory(module);
  }

  /**
   * Returns a primitive int, so no Preconditions call is made here; get() boxes the value to
   * Integer to satisfy the Factory<Integer> contract.
   */
  public static int provideIntegerConstant(SplitModule instance) {
    return instance.provideVersionCode();
  }
}
