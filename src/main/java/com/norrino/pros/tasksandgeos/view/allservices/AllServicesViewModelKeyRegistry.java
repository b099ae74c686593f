package com.norrino.pros.tasksandgeos.view.allservices;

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
public final class AllServicesViewModelKeyRegistry {
  /**
   * This typed field keeps AllServicesViewModel referenced, so shrinking keeps the class the name
   * below points to.
   */
  @KeepFieldType
  static AllServicesViewModel keepFieldType;

  /**
   * Must stay the exact fully qualified class name, because the lazy key is resolved from this
   * string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.allservices.AllServicesViewModel";
}
