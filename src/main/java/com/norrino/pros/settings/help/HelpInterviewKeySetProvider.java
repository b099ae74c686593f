/*
 * Supplies the boolean key-set entry for HelpInterviewViewModel through a stateless factory that
 * is shared as one instance.
 */
package com.norrino.pros.settings.help;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class HelpInterviewKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the result of provide, which is always true because it comes from the key module's
    // provide method.
    return provide();
  }

  public static HelpInterviewKeySetProvider getInstance() {
    // The holder class is initialised on first access, so the JVM creates the single instance
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpInterviewViewModelHiltModule.HelpInterviewViewModelKeyModule.provide();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final HelpInterviewKeySetProvider INSTANCE = new HelpInterviewKeySetProvider();

    private InstanceHolder() {
    }
  }
}
