/*
 * Keeps the fully qualified LeadsViewModel name as a string for the lazy class key. It also keeps
 * a field typed as LeadsViewModel, tied to that name through KeepFieldType.
 */
package com.norrino.pros.leads.pipeline;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadsViewModelKeep {
  public static String lazyClassKeyName = "com.norrino.pros.leads.pipeline.LeadsViewModel";

  @KeepFieldType
  static LeadsViewModel keepFieldType;
}
