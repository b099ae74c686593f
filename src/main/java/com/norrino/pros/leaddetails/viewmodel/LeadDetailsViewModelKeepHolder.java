/*
 * Ties LeadDetailsViewModel's type and full class-name string together under Dagger's keep
 * annotations for lazy class key lookup.
 */
package com.norrino.pros.leaddetails.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadDetailsViewModelKeepHolder {
  @KeepFieldType
  static LeadDetailsViewModel keepFieldType;

  /**
   * This string has to spell the class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel";
}
