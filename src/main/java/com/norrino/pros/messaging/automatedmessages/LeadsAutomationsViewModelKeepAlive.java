/*
 * Ties the lazy class key's name string to LeadsAutomationsViewModel. Its typed field keeps that
 * class from being stripped from a shrunk build.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadsAutomationsViewModelKeepAlive {
  public static String lazyClassKeyName = "com.norrino.pros.messaging.automatedmessages.LeadsAutomationsViewModel";

  @KeepFieldType
  static LeadsAutomationsViewModel keepFieldType;
}
