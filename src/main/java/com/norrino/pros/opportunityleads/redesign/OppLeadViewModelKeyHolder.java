package com.norrino.pros.opportunityleads.redesign;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the lazy class key of OppLeadViewModel in step with the shrunk class name.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class OppLeadViewModelKeyHolder {
  public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.redesign.OppLeadViewModel";

  /**
   * This typed reference keeps OppLeadViewModel from being stripped, so the name above still
   * points at a real class.
   */
  @KeepFieldType
  static OppLeadViewModel keepFieldType;
}
