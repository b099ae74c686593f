/*
 * Records the fully qualified name of HelpInterviewSubViewModel as a string, alongside a field
 * typed with that class.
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
public final class HelpInterviewSubViewModelKeys {
  @KeepFieldType
  static HelpInterviewSubViewModel keepFieldType;

  /**
   * Has to equal the class's actual package and name, and needs editing whenever the view model
   * moves or is renamed.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.help.subscreens.HelpInterviewSubViewModel";
}
