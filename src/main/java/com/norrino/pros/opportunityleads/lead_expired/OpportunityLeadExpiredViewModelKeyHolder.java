package com.norrino.pros.opportunityleads.lead_expired;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpportunityLeadExpiredViewModelKeyHolder {
  /**
   * Same key string as OpportunityLeadExpiredKeyHolder. Both must match the view model's fully
   * qualified name and change together.
   */
  public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.lead_expired.OpportunityLeadExpiredViewModel";

  // Keeps the view model type referenced so the key name above stays valid.
  @KeepFieldType
  static OpportunityLeadExpiredViewModel keepFieldType;
}
