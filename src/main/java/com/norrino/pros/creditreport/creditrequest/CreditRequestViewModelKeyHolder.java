/*
 * Keeps the lazy class-key name for the key-set entry of CreditRequestViewModel, renamed along
 * with the class by shrinkers; the typed field keeps that class.
 */
package com.norrino.pros.creditreport.creditrequest;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CreditRequestViewModelKeyHolder {
  @KeepFieldType
  static CreditRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.creditreport.creditrequest.CreditRequestViewModel";
}
