/*
 * Keeps a static field typed as class c and stores its fully qualified name as a string, for Hilt
 * to look up.
 */
package com.norrino.pros.profile.projects;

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
public final class ProfileProjectsViewModelClassKeyHolder {
  @KeepFieldType
  static c keepFieldType;

  /**
   * The string names class c in this package, so it must change if that class is moved or renamed.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.projects.c";
}
