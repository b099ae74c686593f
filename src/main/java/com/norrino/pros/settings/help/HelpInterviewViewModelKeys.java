/*
 * Records HelpInterviewViewModel's fully qualified name as a string, next to a field typed with
 * that class.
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
public final class HelpInterviewViewModelKeys {
  @KeepFieldType
  static HelpInterviewViewModel keepFieldType;

  /**
   * Has to equal the view model's actual package and name, so moving or renaming the class means
   * editing this value.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.help.HelpInterviewViewModel";
}
