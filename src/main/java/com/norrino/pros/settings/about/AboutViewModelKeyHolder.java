/*
 * Records AboutViewModel's fully-qualified class name as a string that matches the LazyClassKey
 * used in AboutViewModelHiltModule.
 */
package com.norrino.pros.settings.about;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the fully-qualified class name of AboutViewModel.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AboutViewModelKeyHolder {
  /**
   * The compiler does not tie this string to the class, so it must be kept equal to
   * AboutViewModel's real package and name by hand.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.about.AboutViewModel";

  /**
   * Declared only for its type, and nothing in this class assigns it.
   */
  @KeepFieldType
  static AboutViewModel keepFieldType;
}
