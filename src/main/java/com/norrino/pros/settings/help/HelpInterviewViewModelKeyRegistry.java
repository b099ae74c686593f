/*
 * Keeps the fully qualified name of HelpInterviewViewModel as a string, next to a field of that
 * type.
 */
package com.norrino.pros.settings.help;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class key of {@link HelpInterviewViewModel} by name.
 */
@Instrumented
@IdentifierNameString
@DaggerGenerated
public final class HelpInterviewViewModelKeyRegistry {
  @KeepFieldType
  static HelpInterviewViewModel keepFieldType;

  /**
   * Must match the view model's real package and class name, and needs updating if the class moves
   * or is renamed.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.help.HelpInterviewViewModel";
}
