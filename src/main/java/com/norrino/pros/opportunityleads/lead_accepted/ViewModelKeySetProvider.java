/*
 * Supplies the Boolean that marks OpportunityLeadAcceptViewModel in Hilt's ViewModel key set.
 * get() delegates to isEnabled, which returns the module's provideEnabled value, so every instance
 * yields true.
 */
package com.norrino.pros.opportunityleads.lead_accepted;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the {@code HiltViewModelMap.KeySet} entry for {@link OpportunityLeadAcceptViewModel},
 * which is always {@code true}.
 */
@Instrumented
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ViewModelKeySetProvider implements Factory<Boolean> {

  /** Get the singleton instance of the provider. */
  public static ViewModelKeySetProvider getInstance() {
    return SingletonHolder2.INSTANCE;
  }

  public static boolean isEnabled() {
    return LeadAcceptViewModelModule.FeatureFlagModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    /**
     * Created when SingletonHolder2 is first loaded, which getInstance triggers, so the instance
     * is built lazily and only once without explicit locking.
     */
    static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    private SingletonHolder2() {}
  }
}
