/*
 * Supplies the Boolean that marks the expired-lead view model as enabled by delegating to the map
 * module's isViewModelEnabled, which always returns true; create hands out one shared instance.
 */
package com.norrino.pros.opportunityleads.lead_expired;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class OpportunityLeadExpiredEnabledFactory implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built once, when create first touches InstanceHolder, through JVM class initialization
     * without an explicit lock.
     */
    static final OpportunityLeadExpiredEnabledFactory INSTANCE = new OpportunityLeadExpiredEnabledFactory();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static OpportunityLeadExpiredEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return OpportunityLeadExpiredViewModelModule.OpportunityLeadExpiredViewModelMapModule.isViewModelEnabled();
  }
}
