package com.norrino.pros.profile.areasofexpertise.list;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its name for the lazy class map key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProfileAreasOfExpertiseKeepHolder {
  @KeepFieldType
  static ProfileAreasOfExpertiseViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. A class rename that misses this string
   * breaks the lazy key lookup.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.areasofexpertise.list.ProfileAreasOfExpertiseViewModel";
}
