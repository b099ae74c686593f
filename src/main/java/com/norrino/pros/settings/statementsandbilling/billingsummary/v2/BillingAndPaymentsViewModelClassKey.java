/*
 * Records BillingAndPaymentsViewModel's fully qualified name as the string key of the lazy
 * class-keyed map, plus a typed field that keeps the class referenced so that code shrinking
 * preserves the match.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class BillingAndPaymentsViewModelClassKey {
  public static String lazyClassKeyName = "com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsViewModel";

  @KeepFieldType
  static BillingAndPaymentsViewModel keepFieldType;
}
