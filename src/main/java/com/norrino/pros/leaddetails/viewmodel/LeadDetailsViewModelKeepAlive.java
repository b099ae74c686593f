/*
 * Keeps LeadDetailsViewModel reachable through a typed field and its full class name, which
 * Dagger's keep annotations pair with the lazy class key.
 */
package com.norrino.pros.leaddetails.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadDetailsViewModelKeepAlive {
  @KeepFieldType
  static LeadDetailsViewModel keepFieldType;

  /**
   * This string has to equal the class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel";
}
