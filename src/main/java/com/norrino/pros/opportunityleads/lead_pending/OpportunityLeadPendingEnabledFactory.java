/*
 * Supplies the Boolean that marks the pending-lead view model as enabled by delegating to the map
 * module's isViewModelEnabled, which always returns true; create hands out one shared instance.
 */
package com.norrino.pros.opportunityleads.lead_pending;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class OpportunityLeadPendingEnabledFactory implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built once, when create first touches InstanceHolder, through JVM class initialization
     * without an explicit lock.
     */
    static final OpportunityLeadPendingEnabledFactory INSTANCE = new OpportunityLeadPendingEnabledFactory();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static OpportunityLeadPendingEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return OpportunityLeadPendingViewModelModule.OpportunityLeadPendingViewModelMapModule.isViewModelEnabled();
  }
}
