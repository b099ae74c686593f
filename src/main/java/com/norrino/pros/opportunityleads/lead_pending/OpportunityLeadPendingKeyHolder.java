package com.norrino.pros.opportunityleads.lead_pending;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpportunityLeadPendingKeyHolder {
  /**
   * Must equal the fully qualified name of OpportunityLeadPendingViewModel. Renaming or moving
   * that class means updating this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.lead_pending.OpportunityLeadPendingViewModel";

  // Keeps the view model type referenced so the key name above stays valid.
  @KeepFieldType
  static OpportunityLeadPendingViewModel keepFieldType;
}
