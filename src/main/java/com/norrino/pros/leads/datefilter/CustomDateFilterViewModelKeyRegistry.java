package com.norrino.pros.leads.datefilter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the ViewModel's class name used as a lazy class map key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CustomDateFilterViewModelKeyRegistry {
  /**
   * Holds the same name as CustomDateFilterViewModelKeys. Both must track the view model's fully
   * qualified class name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.leads.datefilter.CustomDateFilterViewModel";

  @KeepFieldType
  static CustomDateFilterViewModel keepViewModelType;
}
