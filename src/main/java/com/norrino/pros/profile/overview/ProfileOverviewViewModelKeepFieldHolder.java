/*
 * Keeps a static field typed as ProfileOverviewViewModel and stores that class's fully qualified
 * name as a string, for Hilt to look up.
 */
package com.norrino.pros.profile.overview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.j;

/**
  * Keep field type information for Hilt.
  */
@Instrumented
@DaggerGenerated
@j
public final class ProfileOverviewViewModelKeepFieldHolder {
  @KeepFieldType
  static ProfileOverviewViewModel keepFieldType;

  /**
   * The string must equal the package and class name of ProfileOverviewViewModel, or the
   * name-based lookup will not find the class.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.overview.ProfileOverviewViewModel";
}
