/*
 * Holds the lazy class-key name for this view model's key-set entry. The string follows the class
 * when code shrinkers rename it, and the typed field keeps the class itself.
 */
package com.norrino.pros.creditreport.adjacenttaskselection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AdjacentTaskSelectionViewModelKeyHolder {
  @KeepFieldType
  static AdjacentTaskSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norrino.pros.creditreport.adjacenttaskselection.AdjacentTaskSelectionViewModel";
}
