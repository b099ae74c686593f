/*
 * Turns InsuranceSingletonModule's key-set flag into a Dagger Factory of Boolean. get goes through
 * isEnabled to provideEnabled, so it always yields true. create gives out one shared instance from
 * a holder class.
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
public final class InsuranceViewModelKeySet implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first initialized; the factory has no fields, so sharing
     * it needs no extra care.
     */
    static final InsuranceViewModelKeySet INSTANCE = new InsuranceViewModelKeySet();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static InsuranceViewModelKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    // Static call; no module instance is involved.
    return InsuranceViewModelHiltModules.InsuranceSingletonModule.provideEnabled();
  }
}
