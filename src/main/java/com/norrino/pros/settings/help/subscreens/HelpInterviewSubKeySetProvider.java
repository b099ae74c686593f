/*
 * Supplies the boolean key-set entry for HelpInterviewSubViewModel from a stateless factory that
 * is shared as a single instance.
 */
package com.norrino.pros.settings.help.subscreens;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class HelpInterviewSubKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the result of provide, which is always true because the sub view model's key module
    // returns a constant.
    return provide();
  }

  public static HelpInterviewSubKeySetProvider getInstance() {
    // The holder class is initialised when first touched, so the JVM creates the one instance
    // lazily and just once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpInterviewSubViewModelHiltModule.HelpInterviewSubViewModelKeyModule.provide();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final HelpInterviewSubKeySetProvider INSTANCE = new HelpInterviewSubKeySetProvider();

    private InstanceHolder() {
    }
  }
}
