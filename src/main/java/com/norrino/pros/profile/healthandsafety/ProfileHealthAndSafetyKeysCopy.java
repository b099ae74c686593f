package com.norrino.pros.profile.healthandsafety;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;
import dagger.internal.m;

// Keeps the view model type and its class name for the class key when the app is shrunk.
@Instrumented
@e
@j
public final class ProfileHealthAndSafetyKeysCopy {
  @m
  static ProfileHealthAndSafetyViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; update it if the class moves or is renamed.
   */
  public static String lazyClassKeyName = "com.norrino.pros.profile.healthandsafety.ProfileHealthAndSafetyViewModel";
}
