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
public final class AllServicesViewModelKeyHolder {
  /**
   * This typed reference keeps AllServicesViewModel alive through shrinking, so the name below
   * stays valid.
   */
  @KeepFieldType
  static AllServicesViewModel keepFieldType;

  /**
   * Must match AllServicesViewModel's fully qualified name, because the lazy map key is looked up
   * by this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.allservices.AllServicesViewModel";
}
