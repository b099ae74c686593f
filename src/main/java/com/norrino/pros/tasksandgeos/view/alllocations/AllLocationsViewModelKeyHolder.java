package com.norrino.pros.tasksandgeos.view.alllocations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the view model's lazy map key.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AllLocationsViewModelKeyHolder {
  /**
   * This typed field keeps the view model class referenced, so shrinking keeps the class the name
   * below points to.
   */
  @KeepFieldType
  static AllLocationsViewModel keepFieldType;

  /**
   * Must equal AllLocationsViewModel's fully qualified name, because the lazy map key is matched
   * by this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsViewModel";
}
