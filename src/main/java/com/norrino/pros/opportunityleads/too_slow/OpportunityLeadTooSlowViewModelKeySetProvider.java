/*
 * Factory for the key-set flag of OpportunityLeadTooSlowViewModel. get boxes the value from
 * provideKeySetEnabled, which forwards to the key module's provider and therefore always yields
 * true. create returns one shared instance held in InstanceHolder.
 */
package com.norrino.pros.opportunityleads.too_slow;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class OpportunityLeadTooSlowViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static OpportunityLeadTooSlowViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetEnabled() {
    // Calls the module method instead of returning a constant, so this provider and the module
    // always agree.
    return OpportunityLeadTooSlowViewModelModule.OpportunityLeadTooSlowViewModelKeyModule.provideViewModelKeyEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which is the first call to create.
     */
    static final OpportunityLeadTooSlowViewModelKeySetProvider INSTANCE = new OpportunityLeadTooSlowViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
