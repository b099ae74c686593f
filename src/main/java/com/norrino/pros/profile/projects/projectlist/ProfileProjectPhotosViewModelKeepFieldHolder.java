package com.norrino.pros.profile.projects.projectlist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.m;

@Instrumented
@e
@dagger.internal.j
public final class ProfileProjectPhotosViewModelKeepFieldHolder {
  /**
   * Keeps the view model type for the lazy class key.
   */
  @m
  static ProfileProjectPhotosViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; update it if that class moves.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.projects.projectlist.ProfileProjectPhotosViewModel";
}
