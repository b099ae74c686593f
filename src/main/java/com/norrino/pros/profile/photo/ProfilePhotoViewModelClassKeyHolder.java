/*
 * Keeps a static field typed as ProfilePhotoViewModel and stores that class's fully qualified name
 * as a string, for Hilt to look up.
 */
package com.norrino.pros.profile.photo;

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
public final class ProfilePhotoViewModelClassKeyHolder {
  @KeepFieldType
  static ProfilePhotoViewModel keepFieldType;

  /**
   * The string must match the package and class name of ProfilePhotoViewModel, so moving or
   * renaming that class without updating the string breaks the match.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.photo.ProfilePhotoViewModel";
}
