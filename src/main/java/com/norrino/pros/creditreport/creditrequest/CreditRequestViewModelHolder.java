/*
 * Holds CreditRequestViewModel's qualified name for lazy class-key lookup; shrinkers rewrite the
 * marked string on renaming, while the typed field keeps the class.
 */
package com.norrino.pros.creditreport.creditrequest;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CreditRequestViewModelHolder {
  @KeepFieldType
  static CreditRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.creditreport.creditrequest.CreditRequestViewModel";
}
