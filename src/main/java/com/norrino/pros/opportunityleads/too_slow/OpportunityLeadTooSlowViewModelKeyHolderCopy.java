/*
 * Same content as the other key holder: the class name string used as the lazy map key, plus a
 * typed field that keeps the view model class referenced.
 */
package com.norrino.pros.opportunityleads.too_slow;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OpportunityLeadTooSlowViewModelKeyHolderCopy {
  public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.too_slow.OpportunityLeadTooSlowViewModel";
  @KeepFieldType
  static OpportunityLeadTooSlowViewModel keepFieldType;
}
