/*
 * Holds the full class name used as LeadsAutomationsViewModel's lazy map key. Its typed static
 * field keeps that class present in shrunk builds.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadsAutomationsViewModelRetainer {
  public static String lazyClassKeyName = "com.norrino.pros.messaging.automatedmessages.LeadsAutomationsViewModel";

  @KeepFieldType
  static LeadsAutomationsViewModel keepFieldType;
}
