/*
 * Supplies the constant true from OpportunityLeadDetailsKeySetModule.provideEnabled as a Dagger
 * Factory, through one shared instance.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@Instrumented
public final class OpportunityLeadDetailsKeySetProvider implements Factory<Boolean> {
  @Instrumented
  public static final class OpportunityLeadDetailsInstanceHolder {
    /**
     * Created when the holder class is first loaded, so getInstance always returns this single
     * object.
     */
    static final OpportunityLeadDetailsKeySetProvider INSTANCE = new OpportunityLeadDetailsKeySetProvider();

    private OpportunityLeadDetailsInstanceHolder() {
    }
  }

  /**
   * Boxes the result of isEnabled, so every call gives Boolean.TRUE.
   */
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static OpportunityLeadDetailsKeySetProvider getInstance() {
    return OpportunityLeadDetailsInstanceHolder.INSTANCE;
  }

  /**
   * Reads provideEnabled directly; no other state is involved.
   */
  public static boolean isEnabled() {
    return OpportunityLeadDetailsViewModelModule.OpportunityLeadDetailsKeySetModule.provideEnabled();
  }
}
