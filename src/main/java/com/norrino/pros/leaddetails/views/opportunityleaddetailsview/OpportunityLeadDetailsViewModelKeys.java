package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the ViewModel's class name used as a lazy class map key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpportunityLeadDetailsViewModelKeys {
  /**
   * Must equal the fully qualified name of OpportunityLeadDetailsViewModel. A rename or move that
   * misses this string breaks the lazy key lookup.
   */
  public static String lazyClassKeyName = "com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsViewModel";

  @KeepFieldType
  static OpportunityLeadDetailsViewModel keepViewModelType;
}
