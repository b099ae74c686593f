/*
 * Holds the view model's fully qualified class name as a string, alongside a static field typed as
 * that class. Update the string if the class is renamed or moved.
 */
package com.norrino.pros.profile.projects.projectlist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.m;

@Instrumented
@e
@dagger.internal.j
public final class ProfileProjectPhotosViewModelClassKeyHolder {
  @m
  static ProfileProjectPhotosViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.profile.projects.projectlist.ProfileProjectPhotosViewModel";
}
