package com.norrino.pros.opportunityleads.redesign;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the lazy class key of OppLeadViewModel in step with the shrunk class name.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OppLeadViewModelReferenceHolder {
  public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.redesign.OppLeadViewModel";

  /**
   * Referencing the type keeps OppLeadViewModel in the build, so lazyClassKeyName resolves to an
   * existing class.
   */
  @KeepFieldType
  static OppLeadViewModel keepFieldType;
}
