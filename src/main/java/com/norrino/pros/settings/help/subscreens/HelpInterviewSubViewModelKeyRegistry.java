/*
 * Keeps the fully qualified name of HelpInterviewSubViewModel as a string, with a field of that
 * type beside it.
 */
package com.norrino.pros.settings.help.subscreens;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class key of {@link HelpInterviewSubViewModel} by name.
 */
@Instrumented
@IdentifierNameString
@DaggerGenerated
public final class HelpInterviewSubViewModelKeyRegistry {
  @KeepFieldType
  static HelpInterviewSubViewModel keepFieldType;

  /**
   * Must match the view model's real package and class name, so moving or renaming the class
   * requires editing this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.help.subscreens.HelpInterviewSubViewModel";
}
