/*
 * Builds OpportunityLeadTooSlowViewModel, which takes no dependencies. get delegates to
 * newInstance, which returns a new view model on every call, while create returns one shared
 * factory from InstanceHolder.
 */
package com.norrino.pros.opportunityleads.too_slow;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpportunityLeadTooSlowViewModelFactory implements Factory<OpportunityLeadTooSlowViewModel> {
  @Override
  public OpportunityLeadTooSlowViewModel get() {
    return newInstance();
  }

  public static OpportunityLeadTooSlowViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpportunityLeadTooSlowViewModel newInstance() {
    return new OpportunityLeadTooSlowViewModel();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which is the first call to create. The JVM
     * class-initialisation rules make this singleton need no explicit locking.
     */
    static final OpportunityLeadTooSlowViewModelFactory INSTANCE = new OpportunityLeadTooSlowViewModelFactory();

    private InstanceHolder() {
    }
  }
}
