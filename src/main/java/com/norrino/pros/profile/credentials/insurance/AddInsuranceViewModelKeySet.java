/*
 * Wraps AddInsuranceSingletonModule's key-set flag as a Dagger Factory of Boolean. get forwards to
 * isEnabled, which forwards to provideEnabled, so the result is always true. create returns one
 * shared instance held in a holder class.
 */
package com.norrino.pros.profile.credentials.insurance;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddInsuranceViewModelKeySet implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Initialized once on first access through create; all callers share this object because it
     * has no state.
     */
    static final AddInsuranceViewModelKeySet INSTANCE = new AddInsuranceViewModelKeySet();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static AddInsuranceViewModelKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    // Static call, so no module instance is created.
    return AddInsuranceViewModelHiltModules.AddInsuranceSingletonModule.provideEnabled();
  }
}
