package com.norrino.pros.opportunityleads.lead_pending;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpportunityLeadPendingViewModelKeyHolder {
  /**
   * Same key string as OpportunityLeadPendingKeyHolder. Both must match the view model's fully
   * qualified name and change together.
   */
  public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.lead_pending.OpportunityLeadPendingViewModel";

  // Keeps the view model type referenced so the key name above stays valid.
  @KeepFieldType
  static OpportunityLeadPendingViewModel keepFieldType;
}
