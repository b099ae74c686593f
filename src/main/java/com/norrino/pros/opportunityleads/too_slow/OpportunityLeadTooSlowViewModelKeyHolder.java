/*
 * Holds the view model's fully qualified class name as a string, used as the lazy class key. It
 * also holds a typed field that keeps a reference to the view model class.
 */
package com.norrino.pros.opportunityleads.too_slow;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpportunityLeadTooSlowViewModelKeyHolder {
  public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.too_slow.OpportunityLeadTooSlowViewModel";
  @KeepFieldType
  static OpportunityLeadTooSlowViewModel keepFieldType;
}
