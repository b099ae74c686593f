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
public final class AllLocationsViewModelKeyRegistry {
  /**
   * This typed field keeps AllLocationsViewModel referenced, so shrinking cannot drop the class
   * behind the name below.
   */
  @KeepFieldType
  static AllLocationsViewModel keepFieldType;

  /**
   * Must stay the exact fully qualified class name, because the lazy key is resolved from this
   * string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsViewModel";
}
